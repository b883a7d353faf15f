/*
 * Maps status text to OPEN or CLOSED by the same first-prefix lookup, so "CL" yields CLOSED, while
 * text matching neither throws IllegalArgumentException.
 */
package com.belrito.mainslib.service.model;

public enum MachineStatus {

    OPEN("OPEN"),
    CLOSED ("CLOSED");

    private final String text;

    private MachineStatus(final String text) {
        this.text = text;
    }

    public static MachineStatus fromText(final String text) {
        for (MachineStatus value : MachineStatus.values()) {
            // A null argument throws NullPointerException from startsWith.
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
