/*
 * Collects cue fields one at a time and turns them into an ExoPlayer Cue in a single call. Every
 * field starts at Cue's unset marker, so any field a decoder leaves alone reaches the Cue as
 * unset.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;

/**
 * A cue under construction, field by field, as the subtitle decoders fill it (PgsSubtitleDecoder2,
 * SubtitleCueBuilder); build() hands the values on to the player's Cue.Builder.
 */
public final class CueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Cue.TYPE_UNSET;
    public int lineAnchor = Cue.TYPE_UNSET;
    public float position = Cue.DIMEN_UNSET;
    public int positionAnchor = Cue.TYPE_UNSET;
    public float size = Cue.DIMEN_UNSET;
    public float bitmapHeight = Cue.DIMEN_UNSET;
    public float textSize = Cue.DIMEN_UNSET;
    public int textSizeType = Cue.TYPE_UNSET;
    public int verticalType = Cue.TYPE_UNSET;

    public Cue build() {
        Cue.Builder builder = new Cue.Builder();
        // Text and bitmap are passed on only when set; otherwise the built Cue keeps the builder's
        // null for them.
        if (text != null) {
            builder.setText(text);
        }
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        // Line and text size go in as pairs with their types, so each value always travels with
        // the type that says how to read it.
        return builder.setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setTextSize(textSize, textSizeType)
                .setVerticalType(verticalType)
                .build();
    }
}
