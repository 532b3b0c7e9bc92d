package unnamed;

import java.util.Comparator;

/**
 * Orders a guide source's channel candidates. Kind 1: best score first (the matches MultiAction
 * caches for a source, and the best matches ProviderMenu lists), as OrderComparator's kind 1 orders
 * ranked entries.
 */
public final class EpgEntryComparator implements Comparator<Object> {
    public final int kind;

    public EpgEntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(((ProviderMatcher.Candidate) second).getScore(), ((ProviderMatcher.Candidate) first).getScore());
    }
}
