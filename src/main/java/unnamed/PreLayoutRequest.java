/*
 * Mutable holder of first and last positions, start and end offsets, extra layout space and the
 * first and last child views, with a readable toString.
 */
package unnamed;

import android.view.View;

public final class PreLayoutRequest {
    public int firstPosition;
    public int lastPosition;
    public int startOffset;
    public int endOffset;
    public int extraLayoutSpace;
    public View firstChildView;
    public View lastChildView;

    @Override
    public final String toString() {
        int firstPosition = this.firstPosition;
        int lastPosition = this.lastPosition;
        int startOffset = this.startOffset;
        int endOffset = this.endOffset;
        int extraLayoutSpace = this.extraLayoutSpace;
        // Only the five int fields appear in the text; the two child views are left out.
        StringBuilder builder = ReportTypeHelper.concat2("PreLayoutRequest(firstPosition=", firstPosition, ", lastPosition=", lastPosition, ", startOffset=");
        builder.append(startOffset).append(", endOffset=").append(endOffset).append(", extraLayoutSpace=");
        return StringConcat.concat(builder, extraLayoutSpace, ")");
    }
}
