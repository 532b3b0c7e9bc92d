package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The source SessionFactoryProvider makes: local URIs (file, asset, content, raw resource, data)
 * are read through the app's context and all others through the given source. It hands on to
 * ExoPlayer's DefaultDataSource, which picks the source by the URI's scheme.
 */
public final class ContextDataSource implements DataSource2 {
    public final DataSource2 base;
    private final DefaultDataSource delegate;

    public ContextDataSource(Context context, DataSource2 base) {
        this.base = base;
        this.delegate = new DefaultDataSource(context, new BaseSource(base));
    }

    /** Transfers are reported by the given source, the one that goes over the network. */
    @Override
    public void addTransferListener(TransferListener2 listener) {
        base.addTransferListener(listener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return delegate.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return delegate.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return delegate.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /** The given source as ExoPlayer's DataSource, for DefaultDataSource's other schemes. */
    private static final class BaseSource implements DataSource {
        private final DataSource2 source;

        BaseSource(DataSource2 source) {
            this.source = source;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            // the given source takes its listeners through ContextDataSource.addTransferListener
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            return source.open(dataSpec);
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return source.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return source.getUri();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return source.getResponseHeaders();
        }

        @Override
        public void close() throws IOException {
            source.close();
        }
    }
}
