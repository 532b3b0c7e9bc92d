/*
 * Forwards both a component response and a media source timeline refresh to the registry's
 * dispatch, each time together with the fixed target given at construction.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class ActionAdapter implements ResponseListener, MediaSource.MediaSourceCaller {
    public final MediaSourceRegistry dispatcher;
    /**
     * Set once in the constructor and passed unchanged as the first argument of every dispatch.
     */
    public final Object target;

    public ActionAdapter(MediaSourceRegistry act, Object obj) {
        dispatcher = act;
        target = obj;
    }

    @Override
    public void onResponse(final ManagedComponent component, final Timeline value) {
        dispatcher.dispatch(target, component, value);
    }

    /** A child source that the registry prepared with this caller published a new timeline. */
    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        dispatcher.dispatch(target, source, timeline);
    }
}
