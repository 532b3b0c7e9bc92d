package unnamed;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

/**
 * ExoPlayer's Id3Frame under the name ParcelableBytes extends: a frame known by its tag (the
 * frame's id), which the subclass writes first, then its own data.
 */
public abstract class TaggedParcelable extends Id3Frame {
    public final String tag;

    public TaggedParcelable(String tag) {
        super(tag);
        this.tag = tag;
    }
}
