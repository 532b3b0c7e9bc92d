package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracer's own state in this process (TraceContextDecorator holds it): the application
 * context, the tags that go with its reports, and how far it has loaded. TaskRunner3 kind 6 marks
 * it LOADED and saves a copy of the tags, taken under the list's lock, in the tracer's cache folder.
 */
public final class Resource {
    public enum State { LOADED }

    public final Context context;
    public final List<Object> tags = new ArrayList<>();
    public volatile State state;

    public Resource(Context context) {
        this.context = context;
    }

    public final void setState(State state) {
        this.state = state;
    }
}
