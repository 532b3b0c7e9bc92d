/*
 * Part of the AppLovin MAX SDK stand-in (not served): the error that every load of the stand-in
 * reports, since no ad network can be reached from here.
 */
package com.applovin.mediation;

public final class NoFillError implements MaxError {
    private final String adUnitId;

    public NoFillError(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No ad for " + adUnitId + ": ads are not served here";
    }
}
