package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * One piece of media to load (the ExoPlayer 1.x chunk role): the source it is read from and the
 * spec of what to read, its type, what triggered the load, the format it holds and its parent's
 * id; it loads, can be cancelled, and tells how many bytes it has read. A chunk source's listener
 * and the slot it is handed in (SlotState) refer to it.
 */
public abstract class BaseDownloader {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final int trigger;
    public final TrackFormat format;
    public final int parentId;

    public BaseDownloader(DataSource dataSource, DataSpec dataSpec, int type, int trigger, TrackFormat format, int parentId) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trigger = trigger;
        this.format = format;
        this.parentId = parentId;
    }

    public abstract void load() throws IOException, InterruptedException;

    public abstract void cancel();

    public abstract boolean isCancelled();

    public abstract long getBytesRead();
}
