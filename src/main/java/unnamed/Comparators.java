package unnamed;

import java.util.Comparator;

/**
 * Comparators by kind: 2 orders the VOD card's episodes (PlayerFocusHost's ListScreen) by season,
 * episode and part, the numbers that ActionCallback2's kind 14 tells episodes apart by; 3 orders
 * TitleUtils.sortByTitle's indexed items. As a two-argument function (ComparatorAdapter takes one)
 * it answers compare's result. Kind 0 is a channel cache's reader (CacheStore's specs, target the
 * spec): a channel read back in the one channel form, ChannelSerializer.read, with the spec's categories.
 */
public final class Comparators implements Comparator, BinaryFunction {
    public final int kind;
    public final Object target;

    public Comparators(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.kind == 0) {
            CacheStore.CacheSpec spec = (CacheStore.CacheSpec) this.target;
            return ChannelSerializer.read((MessageUnpacker) first, spec instanceof CacheStore.CustomCacheSpec
                    ? ((CacheStore.CustomCacheSpec) spec).entries : CacheStore.DefaultCacheSpec.entries, (Byte) second);
        }
        return Integer.valueOf(compare(first, second));
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 2: {
                ProgramEntry a = ((VodItem) first).info;
                ProgramEntry b = ((VodItem) second).info;
                int result = Integer.compare(a.seasonNumber, b.seasonNumber);
                if (result == 0) {
                    result = Integer.compare(a.episodeNumber, b.episodeNumber);
                }
                return result != 0 ? result : Integer.compare(a.part, b.part);
            }
            case 3: {
                // TitleUtils.sortByTitle: the items in the base comparator's order, equal ones in
                // their list order (the TreeSet keeps both).
                TitleUtils.IndexedItem a = (TitleUtils.IndexedItem) first;
                TitleUtils.IndexedItem b = (TitleUtils.IndexedItem) second;
                int result = ((Comparator) this.target).compare(a.item, b.item);
                return result != 0 ? result : Integer.compare(a.index, b.index);
            }
            default:
                throw new IllegalArgumentException("Comparators kind " + this.kind);
        }
    }
}
