/*
 * Splices one list of Lines into another at a point chosen by cumulative duration. mergeLines
 * walks the base list summing the durations of lines whose flags don't start with 'I' and splits
 * where the target time falls. It then rebuilds the list from the base prefix, the inserted lines
 * through appendLines, a repeat of the last 'I' line seen, and the base suffix through
 * appendLines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LineMerger {
    /**
     * Immutable entry whose equality covers all five fields.
     */
    public static final class Line {
        public final int part;
        public final long offset;
        public final long length;
        public final long duration;
        public final String flags;

        public Line(int part, long offset, long length, long duration, String flags) {
            this.part = part;
            this.offset = offset;
            this.length = length;
            this.duration = duration;
            this.flags = flags;
        }

        /**
         * Bit 1 of i2 keeps the original part, otherwise i is used; bit 16 keeps the original
         * flags, otherwise str is used. Offset, length and duration always come from line.
         */
        public static Line copy(Line line, int i, String str, int i2) {
            int i3 = (i2 & 1) != 0 ? line.part : i;
            long j = line.offset;
            long j2 = line.length;
            long j3 = line.duration;
            String flags = (i2 & 16) != 0 ? line.flags : str;
            return new Line(i3, j, j2, j3, flags);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Line)) {
                return false;
            }
            Line line = (Line) obj;
            if (this.part != line.part || this.offset != line.offset || this.length != line.length || this.duration != line.duration) {
                return false;
            }
            if (Objects2.equal(this.flags, line.flags)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int hash = HashCodes.mix(HashCodes.mix(HashCodes.mix(Integer.hashCode(this.part) * 31, this.offset, 31), this.length, 31), this.duration, 31);
            return this.flags.hashCode() + hash;
        }

        @Override
        public final String toString() {
            StringBuilder m = new StringBuilder("Line(part=");
            m.append(this.part);
            m.append(", offset=");
            m.append(this.offset);
            StringBuilders.appendField(m, ", length=", this.length, "");
            m.append(this.duration);
            m.append(", flags=");
            m.append(this.flags);
            m.append(")");
            return m.toString();
        }
    }

    /**
     * Copies list into arrayList. Leading lines whose flags start with 'I' pass unchanged. The
     * first other line is the boundary: one starting with 'D' passes as is, and any other is
     * replaced by a copy with the new flags string. Every later line passes unchanged.
     */
    public static void appendLines(ArrayList arrayList, List list) {
        boolean z = false;
        for (Line line : (List<Line>) list) {
            if (z || StringUtils.startsWithChar(line.flags, 'I')) {
                arrayList.add(line);
            } else {
                if (!StringUtils.startsWithChar(line.flags, 'D')) {
                    line = Line.copy(line, 0, line.flags + "", 15);
                }
                arrayList.add(line);
                z = true;
            }
        }
    }

    public static ArrayList mergeLines(List list, long j, ArrayList arrayList) {
        Line line;
        int size = list.size();
        Line line2 = null;
        long j2 = 0;
        int i2 = 0;
        for (Object obj : list) {
            int i3 = i2 + 1;
            Line line3 = (Line) obj;
            if (StringUtils.startsWithChar(line3.flags, 'I')) {
                i2 = i3;
                line2 = line3;
            } else {
                if ((line3.duration / 2) + j2 >= j) {
                    size = i2;
                    break;
                }
                j2 += line3.duration;
                i2 = i3;
            }
        }
        // keep a leading 'I' line together with the part that follows it
        if (1 <= size && size < list.size() && StringUtils.startsWithChar(((Line) list.get(size - 1)).flags, 'I')) {
            size--;
        }
        int size2 = list.size();
        // The capacity leaves room for one repeated 'I' line.
        int size3 = arrayList.size() + size2 + 1;
        ArrayList arrayList2 = new ArrayList(size3);
        arrayList2.addAll(list.subList(0, size));
        appendLines(arrayList2, arrayList);
        List subList = list.subList(size, list.size());
        if (!subList.isEmpty()) {
            // The last 'I' line seen is repeated before the suffix, unless none was seen or the
            // suffix ends with an 'I' line.
            if (line2 == null || StringUtils.startsWithChar(((Line) CollectionUtils.last(subList)).flags, 'I')) {
                line = null;
            } else {
                line = line2;
            }
            if (line != null) {
                arrayList2.add(line);
            }
            appendLines(arrayList2, subList);
        }
        return arrayList2;
    }
}
