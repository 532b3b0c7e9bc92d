package studio.daldefen.ottnavigator;

import java.util.Comparator;

import unnamed.BitOps;
import unnamed.PlaybackSpeeds;

/**
 * Comparator for playback speed indices, ordered by speed factor.
 */
public final class PlaybackSpeedComparator<T> implements Comparator {
    /**
     * Compares two playback speed indices based on their speed factors.
     *
     * @param it  The first playback speed index.
     * @param it2 The second playback speed index.
     * @return Negative, zero or positive as the first factor is less than, equal to or greater than the second.
     */
    @Override
    public final int compare(Object it, Object it2) {
        // Both arguments must be valid indices into PlaybackSpeeds.speedFactors. Ordering follows
        // factor value, not index.
        int index = ((Number) it).intValue();
        double[] factors = PlaybackSpeeds.speedFactors;
        return BitOps.compareValues(factors[index], factors[((Number) it2).intValue()]);
    }
}
