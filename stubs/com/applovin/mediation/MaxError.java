/*
 * Stand-in for the AppLovin MAX SDK's error type (com.applovin.mediation.MaxError), which is not
 * served: the stand-in SDK reports every load as failed with one of these.
 */
package com.applovin.mediation;

public interface MaxError {
    /** Code of a load that found no ad to show. */
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
