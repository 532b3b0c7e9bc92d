package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/*
 * Stand-in for the URI data source of the ExoPlayer 1.x engine behind DashPlayer (not served, see
 * DashPlayer): each data source it makes reads files, assets, content and http(s) URLs (ExoPlayer
 * 2's default data source), sends the given user agent and reports its transfers to the bandwidth
 * meter when one is given.
 */
public final class DataSourceFactory {
    public final Context context;
    public final PlayerEventRelay transferListener;
    public final String userAgent;

    public DataSourceFactory(Context context, PlayerEventRelay transferListener, String userAgent) {
        this.context = context;
        this.transferListener = transferListener;
        this.userAgent = userAgent;
    }

    public final DataSource createDataSource() {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context, http);
        if (transferListener != null) {
            factory.setTransferListener(transferListener);
        }
        return factory.createDataSource();
    }
}
