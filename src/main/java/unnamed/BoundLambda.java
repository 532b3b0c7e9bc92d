package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Writes one weighted person of the taste summary (kind 19) as EntryFormatter writes an entry,
 * "name=weight", the name being the label that the statistics keep for the person's id (the id
 * when they keep none).
 */
public final class BoundLambda implements Function1<Object, CharSequence> {
    public final int kind;
    public final TagWeightStats stats;

    public BoundLambda(int kind, TagWeightStats stats) {
        this.kind = kind;
        this.stats = stats;
    }

    @Override
    public final CharSequence invoke(Object item) {
        Map.Entry entry = (Map.Entry) item;
        String label = stats.partLabels.get(entry.getKey());
        return (label != null ? label : String.valueOf(entry.getKey())) + "=" + entry.getValue();
    }
}
