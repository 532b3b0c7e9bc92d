/*
 * Callback taking a row key, a start and end time, and a text. When the session's startTime falls
 * inside that range, it rewrites the matching row's label in labelMap as the formatted start time
 * in brackets, two spaces, then the text. It always returns the unit instance.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TimedLabelUpdater implements kotlin.jvm.functions.Function4 {
    public final SessionState timeInfo;
    public final LinkedHashMap labelMap;

    public TimedLabelUpdater(SessionState timeInfo, LinkedHashMap labelMap) {
        this.timeInfo = timeInfo;
        this.labelMap = labelMap;
    }

    @Override
    public final Object invoke(Object key, Object from, Object to, Object text) {
        SessionState state = timeInfo;
        LinkedHashMap linkedHashMap =labelMap;
        String label = (String) key;
        long headerSize = ((Long) from).longValue();
        long payloadSize = ((Long) to).longValue();
        String timeLabel = (String) text;
        long currentTime = state.startTime;
        // Both bounds are inclusive: with from 100, to 200 and startTime 200, the row is updated.
        if (headerSize <= currentTime && currentTime <= payloadSize) {
            ProviderMatcher.Candidate row = (ProviderMatcher.Candidate) linkedHashMap.get(label);
            // Keys with no row in the map are ignored.
            if (row != null) {
                // The time shown is from, not startTime, formatted according to
                // DateFormats.useAltFormat.
                row.label = StringJoiner.concatFour("[", DateFormats.formatTimeFlag(headerSize, DateFormats.useAltFormat), "]  ", timeLabel);
            }
        }
        return UnitObject.instance;
    }
}
