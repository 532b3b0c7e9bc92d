/*
 * Holds one row of a span grid: per-span positions (-1 when empty), the index and offset ranges
 * the row covers, its height, and spanCount+1 boundary offsets that split totalSize across the
 * spans. layout recomputes the boundaries, reset clears the row for reuse at a new offset, and
 * copyFrom copies every field except totalSize from a row with at least as many spans. equals and
 * hashCode ignore endOffset and the boundaries.
 */
package unnamed;

import java.util.Arrays;

public final class GridRow {
    public int endIndex;
    public int endOffset;
    public int height;
    public int startIndex;
    public int startOffset;
    public int totalSize;

    public final int spanCount;
    public final int[] offsets;
    public final int[] positions;

    public GridRow(int spanCount, int totalSize) {
        this.spanCount = spanCount;
        this.totalSize = totalSize;
        this.startIndex = -1;
        this.endIndex = -1;
        int[] initialPositions = new int[spanCount];
        for (int i = 0; i < spanCount; i++) {
            initialPositions[i] = -1;
        }
        this.positions = initialPositions;
        int[] initialOffsets = new int[spanCount + 1];
        for (int i = 0; i < spanCount + 1; i++) {
            initialOffsets[i] = 0;
        }
        this.offsets = initialOffsets;
        // The boundaries are filled at construction, so offsets can be used before any explicit
        // layout call.
        layout(this.totalSize);
    }

    // Splits the total size across the spans, spreading the remainder evenly.
    public final void layout(int totalSize) {
        this.totalSize = totalSize;
        int[] offsets = this.offsets;
        offsets[0] = 0;
        int spanCount = this.spanCount;
        // Each span gets baseSize, and error accumulates remainder to decide which spans get one
        // extra. For totalSize 11 and spanCount 3, base is 3 and remainder 2. error goes 2 (extra,
        // drops to -1), then 1 (no extra), then 3 (extra, drops to 0), giving offsets 0, 4, 7, 11.
        int baseSize = totalSize / spanCount;
        int remainder = totalSize % spanCount;
        int position = 0;
        int error = 0;
        int index = 1;
        if (1 > spanCount) {
            return;
        }
        while (true) {
            error += remainder;
            int extra = 0;
            if (error > 0) {
                // A span is widened once the accumulated error exceeds spanCount minus remainder,
                // and spanCount is then paid back from error.
                if (spanCount - error < remainder) {
                    extra = 1;
                    error -= spanCount;
                }
            }
            position += baseSize + extra;
            offsets[index] = position;
            if (index == spanCount) {
                return;
            }
            index++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GridRow) {
            GridRow gridRow = (GridRow) obj;
            int spanCount = this.spanCount;
            if (spanCount != gridRow.spanCount || this.totalSize != gridRow.totalSize) {
                return false;
            }
            // spanCount is already known to match, and both position arrays were created with that
            // length.
            for (int i = 0; i < spanCount; i++) {
                if (this.positions[i] != gridRow.positions[i]) {
                    return false;
                }
            }
            if (this.startIndex == gridRow.startIndex && this.endIndex == gridRow.endIndex && this.startOffset == gridRow.startOffset && this.height == gridRow.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields equals compares, so rows that are equal hash alike.
        return Arrays.hashCode(this.positions) + (((((((((((this.spanCount * 31) + this.totalSize) * 31) + this.startIndex) * 31) + this.endIndex) * 31) + this.height) * 31) + this.startOffset) * 31);
    }

    /**
     * After this call both offsets equal offset, every position and both indexes are -1, and
     * height is 0. totalSize and the boundaries are kept.
     */
    public final void reset(int offset) {
        this.startOffset = offset;
        this.endOffset = offset;
        for (int i = 0; i < this.spanCount; i++) {
            this.positions[i] = -1;
        }
        this.height = 0;
        this.startIndex = -1;
        this.endIndex = -1;
    }

    @Override
    public final String toString() {
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        int height = this.height;
        int startOffset = this.startOffset;
        int endOffset = this.endOffset;
        String arrays = Arrays.toString(this.positions);
        StringBuilder m = new StringBuilder("GridRow(startIndex=").append(startIndex).append(", endIndex=").append(endIndex).append(", height=");
        m.append(height).append(", startOffset=").append(startOffset).append(", endOffset=");
        m.append(endOffset);
        m.append(", positions=");
        m.append(arrays);
        m.append(")");
        return m.toString();
    }

    public final void copyFrom(GridRow other) {
        int[] otherOffsets = other.offsets;
        this.startIndex = other.startIndex;
        this.endIndex = other.endIndex;
        this.height = other.height;
        this.startOffset = other.startOffset;
        this.endOffset = other.endOffset;
        int i = 0;
        while (true) {
            int[] offsets = this.offsets;
            int spanCount = this.spanCount;
            if (i >= spanCount) {
                // offsets has spanCount+1 entries, so the last boundary is copied after the loop.
                offsets[spanCount] = otherOffsets[spanCount];
                return;
            } else {
                this.positions[i] = other.positions[i];
                offsets[i] = otherOffsets[i];
                i++;
            }
        }
    }
}
