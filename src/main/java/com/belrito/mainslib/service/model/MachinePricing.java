/*
 * Maps pricing text to a constant: fromText walks the constants in declaration order and returns
 * the first whose text starts with the input, throwing IllegalArgumentException when none does.
 */
package com.belrito.mainslib.service.model;

public enum MachinePricing {

    FREE_NO_CODE("FREE"),
    FREE_WITH_CODE("FREEW/CODE"),
    CHARGE_WITH_CODE ("PAID");

    private final String text;

    private MachinePricing(final String text) {
        this.text = text;
    }

    public static MachinePricing fromText(final String text) {
        for (MachinePricing value : MachinePricing.values()) {
            // Prefix match: "FREE" returns FREE_NO_CODE first even though "FREEW/CODE" also starts
            // with it; null input throws NullPointerException.
            if (value.toString().startsWith(text))
                return value;
        }

        throw new IllegalArgumentException(text);
    }

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public final String toString() {
        return this.text;
    }
}
