/*
 * Takes a placement id and produces a new list of the tracker URIs in which each URI recognised as
 * a tracker is rewritten to carry that id. The other URIs pass through unchanged, and the list
 * keeps its order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class UriListRewriter implements Transformer {
    public final TrackingHost host;
    public final List<Uri> trackerUris;

    public UriListRewriter(TrackingHost host, ArrayList trackerUris) {
        super();
        this.host = host;
        this.trackerUris = trackerUris;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be a String. A null or empty id leaves every URI as it was, because of
        // the isEmpty check below.
        String placementId = (String) o;
        // A new list is built, so trackerUris itself is never modified and apply can run again on
        // the same instance.
        ArrayList<Uri> rewritten = new ArrayList<>();

        for (Uri uri : this.trackerUris) {
            TrackingHost currentHost = this.host;
            if (TrackingHost.isTrackerUri(uri, currentHost.context, currentHost.trackingConfig) && !TextUtils.isEmpty(placementId)) {
                final Uri rewrittenUri = TrackingHost.rewriteUri(uri, "", placementId);
                rewritten.add(rewrittenUri);
            } else {
                rewritten.add(uri);
            }
        }

        return rewritten;
    }
}
