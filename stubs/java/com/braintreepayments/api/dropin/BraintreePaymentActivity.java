// Stand-in for Braintree 1.x (billing): the card form. Billing can't be had here, so it answers
// unpaid: it shows the pack it was given, then gives RESULT_CANCELED and closes.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class BraintreePaymentActivity extends Activity {
    public static final String EXTRA_CLIENT_TOKEN = "com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN";
    public static final String EXTRA_CUSTOMIZATION = "com.braintreepayments.api.dropin.EXTRA_CUSTOMIZATION";
    public static final String EXTRA_PAYMENT_METHOD = "com.braintreepayments.api.dropin.EXTRA_PAYMENT_METHOD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Customization customization = (Customization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);
        TextView text = new TextView(this);
        if (customization != null) {
            text.setText(customization.primaryDescription + "\n" + customization.secondaryDescription
                    + "\n" + customization.amount);
        }
        setContentView(text);
        setResult(RESULT_CANCELED);
        finish();
    }
}
