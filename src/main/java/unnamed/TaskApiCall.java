package unnamed;

import com.google.android.gms.common.Feature;

/** One call that an ApiClient runs on its connected client: the features it needs, its body, its key. */
public final class TaskApiCall {
    public final Feature[] features;
    public final RemoteConsumer method;
    public final boolean autoResolve;
    public final int methodKey;

    public TaskApiCall(Builder builder) {
        this.features = builder.features;
        this.method = builder.method;
        this.autoResolve = builder.autoResolve;
        this.methodKey = builder.methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Feature[] features;
        public RemoteConsumer method;
        public boolean autoResolve = true;
        public int methodKey;

        public TaskApiCall build() {
            return new TaskApiCall(this);
        }
    }
}
