package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;

import java.util.Arrays;

/**
 * Three classes under one name, told apart by kind: 0 keeps an HLS chunk's extractor with the
 * playlist's format and its timestamp adjuster; 1 is ExoPlayer's ExtractorOutput (ey5, with
 * g/i/l for endTracks/seekMap/track) that wraps each text track in a SubtitleTrackOutput (k56);
 * 2 builds a toString of the form "Name{a, b}" from a chain of HolderNodes (ht2), the last of
 * which is tail.
 */
public final class ChannelWrapper implements ExtractorOutput {
    /** The position holder that kind 0 hands its extractor on each read (fi3). */
    public static final com.google.android.exoplayer2.extractor.PositionHolder FACTORY = new com.google.android.exoplayer2.extractor.PositionHolder();
    public final int kind;
    public Object extra;
    public Object tail;
    public final Object source;
    public final Object secondary;

    public ChannelWrapper(ExtractorOutput output, SubtitleDecoderFactory predicate) {
        this.kind = 1;
        this.source = output;
        this.secondary = predicate;
        this.extra = new SparseArray();
    }

    public ChannelWrapper(String treePath) {
        this.kind = 2;
        this.secondary = new HolderNode();
        this.tail = secondary;
        this.source = treePath;
    }

    public ChannelWrapper(Extractor sourceValue, ExoFormat secondaryValue, TimestampAdjuster extraValue) {
        this.kind = 0;
        this.source = sourceValue;
        this.secondary = secondaryValue;
        this.extra = extraValue;
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) this.source).endTracks();
    }

    @Override
    public void seekMap(SeekMap listener) {
        ((ExtractorOutput) this.source).seekMap(listener);
    }

    // Type 3 tracks are wrapped once per id and cached
    @Override
    public TrackOutput track(int id, int type) {
        SparseArray extras = (SparseArray) this.extra;
        ExtractorOutput delegate = (ExtractorOutput) this.source;
        if (type != 3) {
            return delegate.track(id, type);
        }

        SubtitleTrackOutput existing = (SubtitleTrackOutput) extras.get(id);
        if (existing != null) {
            return existing;
        }
        SubtitleTrackOutput wrapper = new SubtitleTrackOutput(delegate.track(id, type), (SubtitleDecoderFactory) this.secondary);
        extras.put(id, wrapper);
        return wrapper;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2: {
                StringBuilder items = new StringBuilder(32);
                items.append((String) this.source);
                items.append('{');
                String delimiter = "";
                HolderNode holder = ((HolderNode) this.secondary).next;
                while (holder != null) {
                    Object elementData = holder.value;
                    items.append(delimiter);
                    if (elementData != null && elementData.getClass().isArray()) {
                        Object[] list = new Object[]{elementData};
                        String results = Arrays.deepToString(list);
                        items.append(results, 1, results.length() - 1);
                    } else items.append(elementData);
                    holder = holder.next;
                    delimiter = ", ";
                }
                return items.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
