/*
 * Immutable set of track selection options: seven boolean switches plus per-renderer overrides and
 * disabled flags, copied from a TrackSelectionParamsBuilder on top of the base parameters. equals
 * compares the base, the booleans, the disabled renderers by index and the overrides map by map.
 * hashCode mixes only the base hash and the booleans, so objects that differ only in overrides or
 * disabled renderers share a hash; equal objects still always hash alike.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class TrackSelectionParams extends BaseSelectionParams {
    public static final int DEFAULT_FLAGS;
    public final boolean exceedAudioChannels;
    public final boolean exceedVideoConstraints;
    public final boolean allowMultipleAdaptive;
    public final boolean allowVideoNonSeamless;
    public final boolean allowAudioMixedChannelCounts;
    public final boolean allowVideoMixedMimeTypes;
    public final boolean allowMultipleVideo;
    /**
     * Keyed by renderer index; each value is a Map compared entry by entry in equals.
     */
    public final SparseArray selectionOverrides;
    /**
     * Keyed by renderer index; equals compares only which indices are present.
     */
    public final SparseBooleanArray rendererDisabledFlags;

    public TrackSelectionParams(TrackSelectionParamsBuilder builder) {
        super(builder);
        this.exceedAudioChannels = builder.exceedAudioChannels;
        this.exceedVideoConstraints = builder.exceedVideoConstraints;
        this.allowMultipleAdaptive = builder.allowMultipleAdaptive;
        this.allowVideoNonSeamless = builder.allowVideoNonSeamless;
        this.allowAudioMixedChannelCounts = builder.allowAudioMixedChannelCounts;
        this.allowVideoMixedMimeTypes = builder.allowVideoMixedMimeTypes;
        this.allowMultipleVideo = builder.allowMultipleVideo;
        // The builder's arrays are stored as they are, so the builder and this object refer to the
        // same array objects.
        this.selectionOverrides = builder.selectionOverrides;
        this.rendererDisabledFlags = builder.rendererDisabledFlags;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TrackSelectionParams.class == obj.getClass()) {
                TrackSelectionParams other = (TrackSelectionParams) obj;
                // Cheap field checks run first; the sparse arrays are walked only when the base
                // and every boolean match.
                if (super.equals(other) && this.exceedAudioChannels == other.exceedAudioChannels && this.exceedVideoConstraints == other.exceedVideoConstraints && this.allowMultipleAdaptive == other.allowMultipleAdaptive && this.allowVideoNonSeamless == other.allowVideoNonSeamless && this.allowAudioMixedChannelCounts == other.allowAudioMixedChannelCounts && this.allowVideoMixedMimeTypes == other.allowVideoMixedMimeTypes && this.allowMultipleVideo == other.allowMultipleVideo) {
                    SparseBooleanArray thisRendererDisabledFlags = this.rendererDisabledFlags;
                    SparseBooleanArray otherRendererDisabledFlags = other.rendererDisabledFlags;
                    int thisSize = thisRendererDisabledFlags.size();
                    // Equal sizes plus every key of this array being found in the other means both
                    // hold the same key set. For example, {0, 2} against {0, 3} fails because key
                    // 2 is missing from the other array.
                    if (otherRendererDisabledFlags.size() == thisSize) {
                        for (int i = 0; i < thisSize; i++) {
                            if (otherRendererDisabledFlags.indexOfKey(thisRendererDisabledFlags.keyAt(i)) < 0) {
                                return false;
                            }
                        }
                        SparseArray thisSelectionOverrides = this.selectionOverrides;
                        SparseArray otherSelectionOverrides = other.selectionOverrides;
                        int thisOverridesSize = thisSelectionOverrides.size();
                        if (otherSelectionOverrides.size() == thisOverridesSize) {
                            overrides:
                            for (int i = 0; i < thisOverridesSize; i++) {
                                // Keys may sit at different positions in the two arrays, so the
                                // other's value is located by key rather than by i.
                                int keyIndex = otherSelectionOverrides.indexOfKey(thisSelectionOverrides.keyAt(i));
                                if (keyIndex < 0) {
                                    return false;
                                }
                                Map thisOverride = (Map) thisSelectionOverrides.valueAt(i);
                                Map otherOverride = (Map) otherSelectionOverrides.valueAt(keyIndex);
                                int thisOverrideSize = thisOverride.size();
                                if (otherOverride.size() != thisOverrideSize) {
                                    return false;
                                }
                                Iterator iterator = thisOverride.entrySet().iterator();
                                Object thisValue;
                                Object otherValue;
                                // Loops while entries match; running out of entries jumps to the
                                // next renderer, and the first missing key or value unequal under
                                // Objects.equals returns false.
                                do {
                                    if (!iterator.hasNext()) {
                                        continue overrides;
                                    }
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    Object key = entry.getKey();
                                    if (!otherOverride.containsKey(key)) {
                                        return false;
                                    }
                                    thisValue = entry.getValue();
                                    otherValue = otherOverride.get(key);
                                    int limitValue = com.google.android.exoplayer2.util.Util.SDK_INT;
                                } while (Objects.equals(thisValue, otherValue));
                                return false;
                            }
                            // Reached only after every renderer's override map matched.
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 31 + super.hashCode();
        result = 31 * result + (this.exceedAudioChannels ? 1 : 0);
        // 961 is 31 squared and 28629151 below is 31 to the fifth power, so each such step equals
        // several plain times-31 steps with zero terms added between fields.
        result = 961 * result + (this.exceedVideoConstraints ? 1 : 0);
        result = 961 * result + (this.allowMultipleAdaptive ? 1 : 0);
        result = 28629151 * result + (this.allowVideoNonSeamless ? 1 : 0);
        result = 31 * result + (this.allowAudioMixedChannelCounts ? 1 : 0);
        result = 31 * result + (this.allowVideoMixedMimeTypes ? 1 : 0);
        result = 961 * result + (this.allowMultipleVideo ? 1 : 0);
        // Multiplies by 31 with nothing added, the same as folding in a final zero term.
        result = 31 * result;
        return result;
    }

    static {
        DEFAULT_FLAGS = 0;
        new TrackSelectionParams(new TrackSelectionParamsBuilder());
        int limitValue = com.google.android.exoplayer2.util.Util.SDK_INT;
        Integer.toString(1000, 36);
        Integer.toString(1001, 36);
        Integer.toString(1002, 36);
        Integer.toString(1003, 36);
        Integer.toString(1004, 36);
        Integer.toString(1005, 36);
        Integer.toString(1006, 36);
        Integer.toString(1007, 36);
        Integer.toString(1008, 36);
        Integer.toString(1009, 36);
        Integer.toString(1010, 36);
        Integer.toString(1011, 36);
        Integer.toString(1012, 36);
        Integer.toString(1013, 36);
        Integer.toString(1014, 36);
        Integer.toString(1015, 36);
        Integer.toString(1016, 36);
        Integer.toString(1017, 36);
        Integer.toString(1018, 36);
    }
}
