package unnamed;

/**
 * The layout of one timed-text region, as SubtitleCueBuilder reads it when it places a region's
 * cue: size and color are the line and its line type, anchor the line anchor, width the cue's
 * size, height a bitmap's height, bgSize and bgColor the text size and its type, orientation the
 * vertical type (the values of the player's Cue).
 */
public final class CueStyle {
    public final String id;
    public final float position;
    public final float size;
    public final int color;
    public final int anchor;
    public final float width;
    public final float height;
    public final int bgColor;
    public final float bgSize;
    public final int orientation;

    public CueStyle(String id, float position, float size, int color, int anchor, float width,
                    float height, int bgColor, float bgSize, int orientation) {
        this.id = id;
        this.position = position;
        this.size = size;
        this.color = color;
        this.anchor = anchor;
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        this.bgSize = bgSize;
        this.orientation = orientation;
    }
}
