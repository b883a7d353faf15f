/*
 * Wraps a single inflated Button in a LinearLayout and routes both click handling and styling to
 * that inner button. setStyle picks the left drawable, sets the label from a string resource, and
 * chooses padding, which depends on whether an image was given and whether the label is all caps.
 */
package com.belrito.mainslib.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mainslib.app.R;

public class BigWhiteButton extends LinearLayout {

    private Button btn;

    public BigWhiteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.component_button_big_white, this);
        btn = (Button) findViewById(R.id.btn_big_white);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is attached to the inner button rather than to this layout, because the
        // clickable button takes the touch before the layout would see it.
        findViewById(R.id.btn_big_white).setOnClickListener(listener);
    }

    public void setStyle(boolean isTextAllCaps, int textResource, int imgResource) {
        // Set image
        int paddingLeft = R.dimen.big_white_button_padding_left;
        // Only a positive id counts as an image; 0 or a negative value takes the placeholder
        // branch and switches to the no-drawable left padding.
        if (imgResource > 0) {
            btn.setCompoundDrawablesWithIntrinsicBounds(imgResource, 0, 0, 0);
        } else {
            paddingLeft = R.dimen.big_white_button_padding_left_no_drawable;
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_launcher, null);
            // Zero bounds give the left drawable no size, so the button keeps a left drawable that
            // shows nothing.
            drawable.setBounds(0,0,0,0);
            btn.setCompoundDrawables(drawable, null, null, null);
        }

        // Set text label
        btn.setText(getResources().getString(textResource));

        // Set padding
        if (isTextAllCaps) {
            // All-caps labels also get top and bottom padding; the right padding is always 0.
            btn.setPadding(getResources().getDimensionPixelOffset(paddingLeft),
                    getResources().getDimensionPixelOffset(R.dimen.big_white_button_padding_top_bottom),
                    0,
                    getResources().getDimensionPixelOffset(R.dimen.big_white_button_padding_top_bottom));
        } else {
            // Mixed-case labels get no vertical padding, only the left padding chosen above.
            btn.setPadding(getResources().getDimensionPixelOffset(paddingLeft), 0, 0, 0);
        }
    }
}
