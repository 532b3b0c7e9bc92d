package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The first sort key of a failed load (kind 10, ContentLoader's main item): where its fix lies,
 * in SourceKind's order (network, provider, user's setup).
 */
public final class PriorityKey implements Function1<LoadItem, Comparable<?>> {
    public final int kind;

    public PriorityKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable<?> invoke(LoadItem item) {
        SourceKind source = item.getSource();
        return source != null ? source.ordinal() : Integer.MAX_VALUE;
    }
}
