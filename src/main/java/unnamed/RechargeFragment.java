/*
 * Shows two recharge buttons. A tap logs an analytics event, asks the host activity to start a
 * recharge with a fixed pair of numbers, and shows that button's progress bar. The bars are
 * static, so the host can call hideLoading without holding the fragment; they are cleared when the
 * view goes away.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.mainslib.app.R;

public class RechargeFragment extends Fragment {

	public static final String TAG = RechargeFragment.class.getSimpleName();

	// Views
	private ViewGroup rootView;
	private ImageButton rechargeButton1;
	private ImageButton rechargeButton2;

	// Callback
	OnRechargeButtonClickedListener mOnRechargeButtonClickedListener;

	// Loading bars.
	static ProgressBar loading1;
    static ProgressBar loading2;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Make sure the container Activity has implemented
		// the callback interface. If not, it throws an exception.
		try {
			// The cast is done on attach, so a host activity without the interface fails as soon
			// as the fragment is added, not on the first tap.
			mOnRechargeButtonClickedListener = (OnRechargeButtonClickedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnRechargeButtonClickedListener");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for fragment_my_account_recharge
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_account_recharge, container, false);
		
		// Setup fields
        rechargeButton1 = (ImageButton) rootView.findViewById(R.id.my_account_recharge_carteforfait01);
		rechargeButton2 = (ImageButton) rootView.findViewById(R.id.my_account_recharge_carteforfait02);

		// Loading
		loading1 = (ProgressBar) rootView.findViewById(R.id.my_account_recharge_progress_bar_carteforfait01);
		loading2 = (ProgressBar) rootView.findViewById(R.id.my_account_recharge_progress_bar_carteforfait02);


		// Setup listeners
		rechargeButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Analytics
				AppUtils.sendEvent(getActivity(), "my_account_recharge_interaction", "recharge_26_credits_button_pressed", "", -1);

				// The first argument equals the credit count in the event label, 26; the second is
				// passed through to the host unchanged.
				mOnRechargeButtonClickedListener.startRecharge(26, 20);

				// The bar stays visible until the host calls hideLoading.
				loading1.setVisibility(View.VISIBLE);
			}
		});
		
		rechargeButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Analytics
				AppUtils.sendEvent(getActivity(), "my_account_recharge_interaction", "recharge_12_credits_button_pressed", "", -1);

				// Same path as the first button, with 12 credits as the label states.
				mOnRechargeButtonClickedListener.startRecharge(12, 10);

				loading2.setVisibility(View.VISIBLE);
			}
		});


		// Analytics
		AppUtils.sendScreenView(getActivity(), "My Account - Profile - Recharge");
		AppUtils.reportLoginState(getActivity(), "My Account - Profile - Recharge");

		return rootView;
	}


	// The static bars go with the view, so that they keep no destroyed activity.
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		loading1 = null;
		loading2 = null;
	}

	// On recharge return, hide progress bar.
    public static void hideLoading() {
		// Hide the loading progress bars.
		if (loading1 != null) {
			loading1.setVisibility(View.GONE);
		}
		if (loading2 != null) {
			loading2.setVisibility(View.GONE);
		}
	}
}
