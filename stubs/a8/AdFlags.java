/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 * Flag values come from the ad service; without one, no flag has a value.
 */
package a8;

import com.google.android.gms.internal.ads.Flag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdFlags {
    public static final AdFlags d = new AdFlags();
    public final Values c = new Values();

    private AdFlags() {
    }

    public static final class Values {
        private final Map<Flag, Object> values = new ConcurrentHashMap<>();

        /** The flag's value, or null when none was set. */
        public Object a(Flag flag) {
            return values.get(flag);
        }

        public void set(Flag flag, Object value) {
            values.put(flag, value);
        }
    }
}
