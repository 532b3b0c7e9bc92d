package unnamed;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/** Builds the content (clip and its source, 3 for a drop) a view receives (androidx ContentInfoCompat). */
public final class Payload {
    private Payload() {
    }

    public interface Builder {
        ContentInfoCompat build();
    }

    /** From API 31 the clip and source are given to the constructor. */
    public static final class Api31Builder implements Builder {
        public final ClipData clip;
        public final int source;

        public Api31Builder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat.Builder(clip, source).build();
        }
    }

    /** Below API 31 the clip and source are set as fields. */
    public static final class LegacyBuilder implements Builder {
        public ClipData clip;
        public int source;

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat.Builder(clip, source).build();
        }
    }
}
