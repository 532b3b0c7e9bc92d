/*
 * Holds a subtitle's text, vertical and horizontal position, alignment and line number in final
 * fields, with equality, hashing and a readable string all based on those five fields.
 */
package unnamed;

public final class SubtitleItem {

    public final CharSequence text;
    public final Float verticalPos;
    public final float horizontalPos;
    public final int alignment;
    public final Integer lineNumber;

    public SubtitleItem(CharSequence charsequence, Float fl, float fll, int n, Integer integer) {
        this.text = charsequence;
        this.verticalPos = fl;
        this.horizontalPos = fll;
        this.alignment = n;
        this.lineNumber = integer;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public SubtitleItem(CharSequence chars, Float fl, float fll, int n, Integer integer, int defaultsMask) {
        // Bit 1 is not tested, so text is always used as given. A mask of 6 gives a null
        // verticalPos and a horizontalPos of 0.5f, and keeps the alignment and lineNumber passed
        // in.
        this(chars,
            ((defaultsMask & 2) != 0)? null : fl,
            ((defaultsMask & 4) != 0)? 0.5f : fll,
            ((defaultsMask & 8) != 0)? 17 : n,
            ((defaultsMask & 16) != 0)? null : integer);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubtitleItem)) {
            return false;
        }
        SubtitleItem obj = (SubtitleItem) o;
        if (!Objects2.equals(this.text, obj.text)) {
            return false;
        }
        if (!Objects2.equals(this.verticalPos, obj.verticalPos)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.horizontalPos, obj.horizontalPos) != 0) {
            return false;
        }
        if (this.alignment != obj.alignment) {
            return false;
        }
        return Objects2.equals(this.lineNumber, obj.lineNumber);
    }

    @Override
    public final int hashCode() {
        // text must be non-null for hashCode; the other nullable fields count as 0 when null, and
        // each step multiplies by 31.
        int hashCode = this.text.hashCode() * 31;
        Float f = this.verticalPos;
        int withVertical = (hashCode + (f == null ? 0 : f.hashCode())) * 31;
        int withHorizontal = (Float.hashCode(this.horizontalPos) + withVertical) * 31;
        int withAlignment = (this.alignment + withHorizontal) * 31;
        Integer line = this.lineNumber;
        return withAlignment + (line != null ? line.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SubtitleItem(text=" + this.text + ", verticalPos=" + this.verticalPos + ", horizontalPos=" + this.horizontalPos + ", alignment=" + this.alignment + ", lineNumber=" + this.lineNumber + ")";
    }
}
