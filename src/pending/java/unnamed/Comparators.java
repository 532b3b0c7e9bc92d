package unnamed;

import java.util.Comparator;

/**
 * Comparators by kind: 2 orders the VOD card's episodes (PlayerFocusHost's ListScreen) by season,
 * episode and part, the numbers that ActionCallback2's kind 14 tells episodes apart by.
 */
public final class Comparators implements Comparator {
    public final int kind;
    public final Object target;

    public Comparators(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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
            default:
                throw new IllegalArgumentException("Comparators kind " + this.kind);
        }
    }
}
