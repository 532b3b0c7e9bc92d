package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** What the image memory caches hold: a key made of the data's key and its extras, and a value. */
public final class CacheModel {
    private CacheModel() {
    }

    /** The data's key, and extras (such as the transformations and the size) that tell its variants apart. */
    public static final class Key {
        public final String key;
        public final Map<String, String> extras;

        public Key(String key, Map<String, String> extras) {
            this.key = key;
            this.extras = extras;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Key)) {
                return false;
            }
            Key that = (Key) other;
            return key.equals(that.key) && extras.equals(that.extras);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + extras.hashCode();
        }

        @Override
        public String toString() {
            return "Key(key=" + key + ", extras=" + extras + ")";
        }
    }

    /** A cached bitmap and the extras stored beside it. */
    public static final class Value {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;

        public Value(Bitmap bitmap, Map<String, Object> extras) {
            this.bitmap = bitmap;
            this.extras = extras;
        }
    }
}
