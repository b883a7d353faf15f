// Stand-in for Braintree 1.x (billing): the texts that the card form shows.
package com.braintreepayments.api.dropin;

import java.io.Serializable;

/**
 * Builder setters fill one shared instance; build() hands back that same object, so later setter
 * calls still change it.
 */
public final class Customization implements Serializable {
    public String primaryDescription;
    public String secondaryDescription;
    public String amount;
    public String submitButtonText;

    public static final class CustomizationBuilder {
        private final Customization customization = new Customization();

        public CustomizationBuilder primaryDescription(String text) {
            customization.primaryDescription = text;
            return this;
        }

        public CustomizationBuilder secondaryDescription(String text) {
            customization.secondaryDescription = text;
            return this;
        }

        public CustomizationBuilder amount(String text) {
            customization.amount = text;
            return this;
        }

        public CustomizationBuilder submitButtonText(String text) {
            customization.submitButtonText = text;
            return this;
        }

        public Customization build() {
            return customization;
        }
    }
}
