/*
 * Holds one platform AudioAttributes, built on first request for media usage with unknown content
 * type and no flags, plus a capture policy on Android Q and later. Every instance equals every
 * other and all share one hash code, so all instances act as one default configuration.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesWrapper {
    public static final AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper(0);
    public AudioAttributes audioAttributes;

    public AudioAttributesWrapper() {
    }

    public final AudioAttributes getAudioAttributes() {
        // Built only once; later calls return the cached object.
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setFlags(0)
                    .setUsage(AudioAttributes.USAGE_MEDIA);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // The capture policy setter exists only from API level Q, so older devices skip
                // it.
                builder.setAllowedCapturePolicy(1);
            }

            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AudioAttributesWrapper.class == obj.getClass()) {
            AudioAttributesWrapper other = (AudioAttributesWrapper) obj;
            return true;
        }
        return false;
    }

    public int hashCode() {
        return 15699889;
    }

    public AudioAttributesWrapper(int i) {
    }
}
