// Stand-in for Braintree 1.x (billing): an error answered by the payment gateway.
package com.braintreepayments.api.exceptions;

public class ErrorWithResponse extends Exception {
    public ErrorWithResponse(String message) {
        super(message);
    }
}
