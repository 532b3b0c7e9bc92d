package com.google.android.gms.cast.framework;

/** Stand-in for the Cast SDK's CastStateListener (play-services-cast-framework, not served). */
public interface CastStateListener {
    /** state is one of the CastState values. */
    void onCastStateChanged(int state);
}
