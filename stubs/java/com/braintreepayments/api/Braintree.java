// Stand-in for Braintree 1.x (billing, not served at this version): the listener interfaces that
// the app implements. No payment is ever made here.
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.models.PaymentMethod;

public final class Braintree {
    private Braintree() {
    }

    public interface ErrorListener {
        void onUnrecoverableError(Throwable throwable);

        void onRecoverableError(ErrorWithResponse error);
    }

    public interface PaymentMethodCreatedListener {
        void onPaymentMethodCreated(PaymentMethod paymentMethod);
    }
}
