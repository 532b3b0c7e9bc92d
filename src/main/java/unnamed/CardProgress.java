package unnamed;

/**
 * What a VOD card shows of an item's watch state (CardStatusViews.bindProgress): the watched
 * badge, the progress as a fraction (-2 for none, another negative value for unknown), the lock
 * and whether the card is dimmed.
 */
public final class CardProgress {
    public final boolean showBadge;
    public final float progress;
    public final boolean showLock;
    public final boolean dimmed;

    public CardProgress(boolean showBadge, float progress, boolean showLock, boolean dimmed) {
        this.showBadge = showBadge;
        this.progress = progress;
        this.showLock = showLock;
        this.dimmed = dimmed;
    }
}
