package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Turns a weighted entry of the taste profile into a RankedTerm: the entry's key, the label that
 * the map holds for it (the key itself when it holds none) and the entry's weight. RankingUtils
 * (kind 8) labels the profile's strongest brands with the names that the catalogues give them.
 */
public final class LookupTransform implements Function1 {
    public final int kind;
    public final Map labels;

    public LookupTransform(int kind, Map labels) {
        this.kind = kind;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        String label = (String) labels.get(key);
        if (label == null) {
            label = (String) key;
        }
        return new RankedTerm<>(key, label, ((Number) entry.getValue()).floatValue());
    }
}
