/*
 * Tests the recharge page's packs under Robolectric. Each pack button shows its progress bar and
 * launches the card form for a result, with a client token and a customization carrying the
 * credits and price. The form, built from that intent, answers RESULT_CANCELED, which must give
 * the canceled toast and hide the bar. A second test hands back RESULT_OK with a payment method
 * carrying a unique nonce. It then waits for the payment service's error toast, checks that the
 * server output holds the nonce and the pack's values, and, once the user id is removed, checks
 * that a pack click launches nothing.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.braintreepayments.api.dropin.BraintreePaymentActivity;
import com.braintreepayments.api.dropin.Customization;
import com.braintreepayments.api.models.PaymentMethod;
import com.mainslib.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** A card the form accepted: only a test makes one. */
    static final class PaidCard extends PaymentMethod {
        /**
         * Sets the inherited nonce field directly, so the test can tag a payment with a value it
         * later looks for in the server output.
         */
        PaidCard(String nonce) {
            this.nonce = nonce;
        }
    }

    /** Creates and signs in a new user, stored as the app's log-in stores it, then opens the recharge page. */
    private static MainActivity openRechargeAsNewUser() {
        AccountTestSupport.newUser(2, true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) after each click runs the posted main-thread work, so the next page's views
        // exist before the test looks them up.
        activity.findViewById(R.id.btn_my_account).performClick();
        idle(0);
        // The recharge entry is a layout whose clickable part is its btn_big_white child.
        activity.findViewById(R.id.btn_my_account_recharge).findViewById(R.id.btn_big_white).performClick();
        idle(0);
        return activity;
    }

    private static ShadowActivity.IntentForResult waitForCardForm(MainActivity activity) {
        AtomicReference<ShadowActivity.IntentForResult> form = new AtomicReference<>();
        // updateAndGet keeps the first intent it finds, because getNextStartedActivityForResult
        // removes the entry it returns; polling again after a hit would give null and lose the
        // form.
        waitFor("the card form", () -> form.updateAndGet(f -> f != null ? f : shadowOf(activity).getNextStartedActivityForResult()) != null);
        return form.get();
    }

    @Test
    public void eachPackOpensTheCardFormWhichAnswersUnpaid() {
        MainActivity activity = openRechargeAsNewUser();
        // Each row holds the pack button id, its progress bar id, the credits and the price in
        // euros; for example, the first pack gives 26 credits for 20€.
        int[][] packs = {
                {R.id.my_account_recharge_carteforfait01, R.id.my_account_recharge_progress_bar_carteforfait01, 26, 20},
                {R.id.my_account_recharge_carteforfait02, R.id.my_account_recharge_progress_bar_carteforfait02, 12, 10}};
        for (int[] pack : packs) {
            activity.findViewById(pack[0]).performClick();
            // The bar must be visible right after the click, before the form has been launched.
            assertEquals(View.VISIBLE, activity.findViewById(pack[1]).getVisibility());

            ShadowActivity.IntentForResult form = waitForCardForm(activity);
            assertFalse(form.intent.getStringExtra(BraintreePaymentActivity.EXTRA_CLIENT_TOKEN).isEmpty());
            Customization texts = (Customization) form.intent.getSerializableExtra(BraintreePaymentActivity.EXTRA_CUSTOMIZATION);
            assertEquals(pack[2] + " crédits", texts.secondaryDescription);
            assertEquals(pack[3] + "€", texts.amount);
            assertEquals("Acheter " + pack[2] + " crédits", texts.submitButtonText);

            // Building the form runs its onCreate, which sets RESULT_CANCELED and finishes;
            // receiveResult hands that code and intent back to the recharge page.
            BraintreePaymentActivity card = Robolectric.buildActivity(BraintreePaymentActivity.class, form.intent).setup().get();
            shadowOf(activity).receiveResult(form.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
            assertEquals(activity.getString(R.string.my_account_recharge_action_canceled), ShadowToast.getTextOfLatestToast());
            // Hiding the bar again on cancel also makes the next pack's visible check meaningful.
            assertEquals(View.GONE, activity.findViewById(pack[1]).getVisibility());
        }
    }

    @Test
    public void paidResultPostsThePaymentMethodAndSignedOutNothingIsAsked() {
        MainActivity activity = openRechargeAsNewUser();
        activity.findViewById(R.id.my_account_recharge_carteforfait01).performClick();
        ShadowActivity.IntentForResult form = waitForCardForm(activity);

        // nanoTime makes the nonce differ on each run, so serverPrinted cannot match output left
        // by an earlier run.
        String nonce = "nonce-" + System.nanoTime();
        Intent paid = new Intent().putExtra(BraintreePaymentActivity.EXTRA_PAYMENT_METHOD, new PaidCard(nonce));
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, paid);
        assertEquals(activity.getString(R.string.my_account_recharge_action_in_progress), ShadowToast.getTextOfLatestToast());
        String error = activity.getString(R.string.my_account_recharge_action_error) + " : ";
        waitFor("the payment service's answer", () -> ShadowToast.getTextOfLatestToast().startsWith(error));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("PAYMENT_REQUIRED"));
        // The server must have received the nonce along with the first pack's 26 credits and 20
        // amount, both as strings.
        assertTrue(AccountTestSupport.serverPrinted(nonce, "\"credits\":\"26\"", "\"amount\":\"20\""));

        AppUtils.removePreference(MLApplication.PREF_USER_ID);
        activity.findViewById(R.id.my_account_recharge_carteforfait01).performClick();
        // Waits a full second so a form that was launched late would still be seen by the check
        // below.
        idle(1000);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
