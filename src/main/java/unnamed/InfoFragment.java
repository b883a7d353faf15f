/*
 * Info screen that inflates six buttons, gives each a style and a click listener, and subscribes
 * to the info data with InfoDataListener. That listener writes into this fragment's
 * package-private fields, and each click listener reads them to decide whether to open its screen
 * or link, or to report that the data is not ready. The subscription starts in onCreateView and is
 * removed in onDestroyView, so data arrives only while the view exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.component.BigWhiteButton;
import com.firebase.client.ValueEventListener;
import com.mainslib.app.R;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends Fragment {
    /**
     * Fragment tag
     */
    public final static String TAG = InfoFragment.class.getSimpleName();

    /**
     * CGU and About elements
     */
    private BigWhiteButton cguButton;
    private BigWhiteButton aboutButton;
    private BigWhiteButton helpButton;
    private BigWhiteButton feedbackButton;
    private BigWhiteButton faqButton;
    private BigWhiteButton howButton;
    String cguTitle;
    String cguLink;
    /**
     * The assistance number, About map and FAQ entries are static, so every instance shares them
     * and they outlive the view, while the other data fields belong to one instance.
     */
    static String assistanceTel;
    static HashMap<String, String> aboutDic;
    static HashMap<String, String> faqList;

    /**
     * Data for Feedback button
     */
    String recipient;
    String subject;
    String body;

    /**
     * Others
     */
    Context mContext;
    private boolean isLast = true;
    /**
     * Registered with the view, removed with it.
     */
    private ValueEventListener infoListener;

    /**
     * Static accessors let the click listeners read the shared data without going through an
     * instance.
     */
    public static String getAssistanceTel() {
        return assistanceTel;
    }

    public static Map<String,String> getAboutDic() {
        return aboutDic;
    }

    public static Map<String,String> getFaqList() {
        return faqList;
    }

    /**
     * Inflates the info screen and wires its buttons
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Draw
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main_info, container, false);
        cguButton = (BigWhiteButton) rootView.findViewById(R.id.btn_info_cgu);
        aboutButton = (BigWhiteButton) rootView.findViewById(R.id.btn_info_about);
        helpButton = (BigWhiteButton) rootView.findViewById(R.id.btn_info_help);
        feedbackButton = (BigWhiteButton) rootView.findViewById(R.id.btn_info_feedback);
        faqButton = (BigWhiteButton) rootView.findViewById(R.id.btn_info_faq);
        howButton = (BigWhiteButton) rootView.findViewById(R.id.btn_info_how);
        cguButton.setStyle(false, R.string.info_cgu_button, -1);
        aboutButton.setStyle(false, R.string.info_about_button, -1);
        feedbackButton.setStyle(false, R.string.info_feedback_button, -1);
        helpButton.setStyle(false, R.string.info_help_button, -1);
        faqButton.setStyle(false, R.string.info_faq_button, -1);
        howButton.setStyle(false, R.string.info_how_button, -1);

        // A fresh map is made before the listener is added, so InfoDataListener can put FAQ
        // entries into it and entries from a previous view are dropped.
        faqList = new HashMap<String, String>();

        // The activity is kept as the context used for the CGU link and the feedback strings.
        mContext = getActivity();

        // Firebase listener
        infoListener = MLApplication.FIREBASE_REF.child("info").addValueEventListener(new InfoDataListener(InfoFragment.this));

        // Click listeners
        cguButton.setOnClickListener(new CguClickListener(InfoFragment.this));
        aboutButton.setOnClickListener(new AboutClickListener(InfoFragment.this));
        helpButton.setOnClickListener(new HelpClickListener(InfoFragment.this));
        feedbackButton.setOnClickListener(new FeedbackClickListener(InfoFragment.this));
        faqButton.setOnClickListener(new FaqClickListener(InfoFragment.this));
        howButton.setOnClickListener(new HowItWorksClickListener(InfoFragment.this));

        AppUtils.sendScreenView(getActivity(), "Info - Root");
        AppUtils.reportLoginState(getActivity(), "Info - Root");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the same listener object stops updates from writing into a fragment whose view
        // is gone.
        MLApplication.FIREBASE_REF.child("info").removeEventListener(infoListener);
    }
}
