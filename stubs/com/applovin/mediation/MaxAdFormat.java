/*
 * Stand-in for the AppLovin MAX SDK's ad formats (com.applovin.mediation.MaxAdFormat), which is not
 * served.
 */
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label=" + label + "}";
    }
}
