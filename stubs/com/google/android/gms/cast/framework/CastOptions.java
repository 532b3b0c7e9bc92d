package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Stand-in for the Cast SDK's CastOptions (play-services-cast-framework, not served): the receiver
 * application, whether a saved session is resumed, and the media options.
 */
public class CastOptions {
    /**
     * Only three settings are kept here, while the Cast SDK's CastOptions also holds others, such
     * as supported namespaces, launch options and whether the receiver stops when a session ends.
     */
    private final String receiverApplicationId;
    private final boolean resumeSavedSession;
    private final CastMediaOptions castMediaOptions;

    CastOptions(String receiverApplicationId, boolean resumeSavedSession, CastMediaOptions castMediaOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public boolean getResumeSavedSession() {
        return resumeSavedSession;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static final class Builder {
        private String receiverApplicationId = "";
        private boolean resumeSavedSession = true;
        private CastMediaOptions castMediaOptions = new CastMediaOptions.Builder().build();

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setResumeSavedSession(boolean resumeSavedSession) {
            this.resumeSavedSession = resumeSavedSession;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId, resumeSavedSession, castMediaOptions);
        }
    }
}
