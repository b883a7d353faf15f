/*
 * Receives the info data for InfoFragment and copies each field present into it: feedback, CGU
 * link and CGU title go into instance fields, while the assistance number, About map and FAQ
 * entries go into static fields. The click listeners read these fields to decide whether their
 * data is ready, and a cancelled read shows a general error toast.
 */
package unnamed;

import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.mainslib.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class InfoDataListener implements ValueEventListener {
    final InfoFragment infoFragment;

    InfoDataListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onCancelled(FirebaseError firebaseError) {
        Toast.makeText(infoFragment.getActivity(), infoFragment.getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // The snapshot is expected to be a map; absent keys are skipped, so values stored by an
        // earlier call stay in place.
        Map map = (Map) dataSnapshot.getValue();
        if (map != null) {
            // Feedback data
            if (map.get("feedback") != null) {
                Map feedback = (Map) map.get("feedback");
                infoFragment.recipient = (String) feedback.get("recipient");
                infoFragment.subject = (String) feedback.get("subject");
                infoFragment.body = (String) feedback.get("body");
            }
            // CGU data
            if (map.get("cguLink") != null) {
                infoFragment.cguLink = map.get("cguLink").toString();
            }
            // CGU data
            if (map.get("cguTitle") != null) {
                infoFragment.cguTitle = map.get("cguTitle").toString();
                // Loading ends only when cguTitle is present; if it is missing, this call does not
                // clear the loading state.
                UiHelper.setLoading(false);
            }
            // Assistance telephone
            if (map.get("assistanceTel") != null) {
                InfoFragment.assistanceTel = map.get("assistanceTel").toString();
            }

            // About
            if (map.get("about") != null) {
                InfoFragment.aboutDic = (HashMap<String, String>) map.get("about");
            }

            // Faq
            if (map.get("faqList") != null) {
                List listQA = (List) map.get("faqList");
                // Index 0 is skipped, so for a list of three entries only indexes 1 and 2 are
                // read.
                for (int i = 1; i < listQA.size(); i++) {
                    Map questionAnswer = (Map) listQA.get(i);
                    String question = (String) questionAnswer.get("question");
                    String answer = (String) questionAnswer.get("answer");
                    // A repeated question replaces the earlier answer; faqList must already exist,
                    // which onCreateView ensures before adding this listener.
                    InfoFragment.faqList.put(question, answer);
                }
            }
        }
    }
}
