/*
 * Shows the saved machine name and a four-digit code read from preferences, one ImageView per
 * digit. On the first entry (DropOffFragment.getFirst() is true) the needle swings out and back,
 * and each digit flickers between two frames before it settles. On later entries the digits appear
 * at once. animateDigit drives the flicker by chaining short animations: each one's end callback
 * starts the next step. The screen view and login state are reported each time the view is
 * created.
 */
package com.belrito.mainslib.ui.dropoff;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mainslib.app.R;

import unnamed.DropOffFragment;
import unnamed.AppUtils;

public class DropOffCodeFragment extends Fragment {

    public static final String TAG = DropOffCodeFragment.class.getSimpleName();

    String machineNameString;

    private ImageView digit_1;
    private ImageView digit_2;
    private ImageView digit_3;
    private ImageView digit_4;

    ImageView needle;

    /**
     * iteration is the number of flicker steps left; at 0 the final digit drawable is set. Steps
     * chain through animation end callbacks instead of a loop, so each step lasts at least one
     * drawn frame and the UI thread is not held.
     */
    final void animateDigit(final ImageView view, final int iteration, final int codeDigit) {

        if (iteration == 0) {
            // A codeDigit outside 0–9 leaves this at 0, and setImageResource(0) clears the image.
            int drawableFile = 0;

            switch (codeDigit) {
                case 0:
                    drawableFile = R.drawable.digit_0010;
                    break;
                case 1:
                    drawableFile = R.drawable.digit_0001;
                    break;
                case 2:
                    drawableFile = R.drawable.digit_0002;
                    break;
                case 3:
                    drawableFile = R.drawable.digit_0003;
                    break;
                case 4:
                    drawableFile = R.drawable.digit_0004;
                    break;
                case 5:
                    drawableFile = R.drawable.digit_0005;
                    break;
                case 6:
                    drawableFile = R.drawable.digit_0006;
                    break;
                case 7:
                    drawableFile = R.drawable.digit_0007;
                    break;
                case 8:
                    drawableFile = R.drawable.digit_0008;
                    break;
                case 9:
                    drawableFile = R.drawable.digit_0009;
                    break;
            }
            view.setImageResource(drawableFile);

        } else {
            // An alpha change from 1 to 1 has no visible effect; the 1 ms animation only serves as
            // a timer that fires the start and end callbacks.
            AlphaAnimation anim = new AlphaAnimation(1, 1);
            anim.setDuration(1);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public final void onAnimationStart(Animation animation) {
                    // Parity swaps the frame order: with iteration 30 the step starts on
                    // digit_0013 and ends on digit_0012, and with 29 it starts on digit_0012 and
                    // ends on digit_0013, so the image alternates within each step and across
                    // steps.
                    view.setImageResource((iteration % 2 == 0)?R.drawable.digit_0013:R.drawable.digit_0012);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {

                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    view.setImageResource((iteration % 2 == 0)?R.drawable.digit_0012:R.drawable.digit_0013);
                    // Each step counts down by one until the call with 0 sets the final digit.
                    animateDigit(view, (iteration - 1), codeDigit);
                }
            });

            view.startAnimation(anim);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_main_dropoff_code, container, false);
        TextView machineNameTextView = root.findViewById(R.id.drop_off_on_machine_name);

        digit_1 = root.findViewById(R.id.digit_1);
        digit_2 = root.findViewById(R.id.digit_2);
        digit_3 = root.findViewById(R.id.digit_3);
        digit_4 = root.findViewById(R.id.digit_4);

        // The defaults are "" for the name and "-1" for the code, and "-1" is then treated as
        // meaning no code.
        String savedMachineName = AppUtils.getPreferenceString("MainsLibPreferences.savedMachineName", "");
        String savedCode = AppUtils.getPreferenceString("MainsLibPreferences.savedCode", "-1");
        needle = root.findViewById(R.id.speedometer_needle);

        machineNameString = savedMachineName;
        machineNameTextView.setText(machineNameString);

        if (!DropOffFragment.getFirst()) {
            // Each digit is taken from one of the first four characters, so the stored code needs
            // at least four characters; a shorter code makes substring throw a
            // StringIndexOutOfBoundsException. Reading the code as a string keeps leading zeros:
            // "0385" shows 0, 3, 8, 5.
            if (!savedCode.contentEquals("-1") && AppUtils.isInteger(savedCode)) {
                // An iteration of 0 sets the final digit images straight away, with no flicker.
                animateDigit(digit_1, 0, Integer.valueOf(savedCode.substring(0,1)));
                animateDigit(digit_2, 0, Integer.valueOf(savedCode.substring(1,2)));
                animateDigit(digit_3, 0, Integer.valueOf(savedCode.substring(2,3)));
                animateDigit(digit_4, 0, Integer.valueOf(savedCode.substring(3,4)));
            }
        } else {
            if (!savedCode.contentEquals("-1") && AppUtils.isInteger(savedCode)) {
                // The needle turns about its own centre from 0° to 160° in 200 ms, and the second
                // rotation starts only when this one ends.
                RotateAnimation anim = new RotateAnimation(0f, 160f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(200);
                anim.setRepeatCount(0);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The return from 160° to 0° takes 1500 ms and starts after a 1000 ms
                        // offset.
                        RotateAnimation anim = new RotateAnimation(160f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(1500);
                        anim.setRepeatCount(0);
                        anim.setStartOffset(1000);
                        needle.startAnimation(anim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                needle.startAnimation(anim);

                // Rising step counts of 30, 40, 50 and 60 make the digits settle one after another
                // from left to right, since each one has more steps to run than the one before.
                animateDigit(digit_1, 30, Integer.valueOf(savedCode.substring(0,1)));
                animateDigit(digit_2, 40, Integer.valueOf(savedCode.substring(1,2)));
                animateDigit(digit_3, 50, Integer.valueOf(savedCode.substring(2,3)));
                animateDigit(digit_4, 60, Integer.valueOf(savedCode.substring(3,4)));
            }
        }

        // This reporting runs on every view creation, whether or not a code was shown.
        AppUtils.sendScreenView(getActivity(), "Drop Off - Code");
        AppUtils.reportLoginState(getActivity(), "Drop Off - Code");

        return root;
    }
}
