package unnamed;

import java.util.Collections;

/**
 * Tells a sink (kind 11) that a paged listing ended, by an empty last chunk.
 */
public final class CompletionNotifier implements Action<Object> {
    public final int kind;
    public final ItemSink sink;

    public CompletionNotifier(int kind, ItemSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        sink.accept(Collections.<VodItem>emptyList());
        return UnitObject.instance;
    }
}
