package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Cast SDK's CastMediaOptions (play-services-cast-framework, not served): the
 * receiver of the media buttons' intents and whether a media session is kept for a cast.
 */
public class CastMediaOptions {
    /**
     * Only two options are kept here, while the Cast SDK's CastMediaOptions also carries
     * notification options and an expanded controller activity, which this stub leaves out.
     */
    private final String mediaIntentReceiverClassName;
    private final boolean mediaSessionEnabled;

    CastMediaOptions(String mediaIntentReceiverClassName, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public boolean getMediaSessionEnabled() {
        return mediaSessionEnabled;
    }

    public static final class Builder {
        private String mediaIntentReceiverClassName = "com.google.android.gms.cast.framework.media.MediaIntentReceiver";
        private boolean mediaSessionEnabled = true;

        public Builder setMediaIntentReceiverClassName(String className) {
            this.mediaIntentReceiverClassName = className;
            return this;
        }

        public Builder setMediaSessionEnabled(boolean mediaSessionEnabled) {
            this.mediaSessionEnabled = mediaSessionEnabled;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(mediaIntentReceiverClassName, mediaSessionEnabled);
        }
    }
}
