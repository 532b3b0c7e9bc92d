/*
 * Builds a value on demand, choosing the branch by the id fixed at construction and casting the
 * single stored object to the type that branch expects. There is a case for each id from 0 to 7
 * and a default for every other id. create keeps nothing between calls, so branches that construct
 * an object make a new one each time. Pairing an id with the wrong object type fails with a
 * ClassCastException when create runs, not at construction.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProducerSupplier implements Provider2 {
    public final int $id;
    /**
     * Holds the same object as source; create reads only this field.
     */
    public final Object listener;
    /** The object handed in, as the graph's bindings read it. */
    public final Object source;

    public ProducerSupplier(int i, Object obj) {
        this.$id = i;
        this.listener = obj;
        this.source = obj;
    }

    @Override
    public final Object create() {
        int i = this.$id;
        Object obj = this.listener;
        switch (i) {
            case 0:
                ActivityHolder activityHolder = (ActivityHolder) obj;
                return new ActivityScope(activityHolder.activity);
            case 1:
                RawConfig config = ((ClockHolder2) obj).getClock();
                JSONObject object = null;
                try {
                    object = new JSONObject(config.json);
                } catch (JSONException e) {
                    // unparsable content yields null
                }
                return object;
            case 2:
                OptionalHolder ox = (OptionalHolder) obj;
                ConfigValue value = (ConfigValue) ox.value;
                // A null value is replaced by a NullSource2, so the Adapter always receives a
                // non-null source.
                return value != null ? new Adapter(value, ServiceExecutors.defaultAuthority) : new Adapter(new NullSource2(), ServiceExecutors.defaultAuthority);
            case 3:
                return (String) ((PromptRequest) obj).requestId;
            case 4:
                return ((SetHolder) obj).resumedKeys;
            case 5:
                ContextProvider2 contextProvider = (ContextProvider2) obj;
                return new ContextHolder(contextProvider.getContext());
            case 6:
                EventPayload eventPayload = (EventPayload) ((EventProvider) obj).get();
                ListeningExecutor authority = ServiceExecutors.authority;
                NullChecks.requireReturn(authority);
                return new Adapter(eventPayload, authority);
            case 7:
                return new ExtrasWrapper(1, ((AdRequestModule) ((IndexedSupplier) obj).source).config);
            // Reached by every id outside 0 to 7, including negative ids.
            default:
                return ((LaunchInfo) ((LaunchHolder) obj).source).enabled;
        }
    }
}
