package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Reads one line of a recording's track index (v.idx, a.idx): the part number, the byte offset
 * and length of a segment in that part, its duration in ms and its flags ('I' for an init section,
 * 'D' for a discontinuity before it), separated by spaces, as JoinFormatter writes them. A blank
 * line gives null.
 */
public final class LineMapper implements Function1<String, LineMerger.Line> {

    @Override
    public LineMerger.Line invoke(String line) {
        String text = line.trim();
        if (text.isEmpty()) {
            return null;
        }
        String[] fields = text.split(" ");
        if (fields.length < 4) {
            throw new IllegalArgumentException("bad index line: " + line);
        }
        return new LineMerger.Line(Integer.parseInt(fields[0]), Long.parseLong(fields[1]), Long.parseLong(fields[2]),
                Long.parseLong(fields[3]), fields.length > 4 ? fields[4] : "");
    }
}
