package unnamed;

import kotlin.jvm.functions.Function1;

/** Writes one line of a track index, ending in a line break, as LineMapper reads it. */
public final class JoinFormatter implements Function1<LineMerger.Line, CharSequence> {

    @Override
    public CharSequence invoke(LineMerger.Line line) {
        return line.part + " " + line.offset + " " + line.length + " " + line.duration + " " + line.flags + "\n";
    }
}
