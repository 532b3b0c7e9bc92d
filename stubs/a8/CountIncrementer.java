/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package a8;

import java.util.function.BiFunction;

/** For Map.compute: counts one more, starting from one. */
public final class CountIncrementer implements BiFunction<Object, Integer, Integer> {
    @Override
    public Integer apply(Object key, Integer count) {
        return count == null ? 1 : count + 1;
    }
}
