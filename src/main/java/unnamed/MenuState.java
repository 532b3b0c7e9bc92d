package unnamed;

/**
 * What the VOD details menu knows of an item when it picks its entries: the kind of item, the
 * list it was opened from, and the item's state (favourite, watched, in progress, in the continue
 * list, hidden) with what the screen allows (sorting, rating, opening, the path line, a provider
 * link, the modern folder layout, moving among siblings).
 */
public final class MenuState {
    public final ItemKind itemKind;
    public final ListMode mode;
    public final boolean sortEnabled;
    public final boolean supported;
    public final boolean favorite;
    public final boolean watched;
    public final boolean inProgress;
    public final boolean ratingEnabled;
    public final boolean inContinueList;
    public final boolean hidden;
    public final boolean canOpen;
    public final boolean showPath;
    public final boolean hasLink;
    public final boolean isModernFolder;
    public final boolean hasSiblings;

    public MenuState(ItemKind itemKind, ListMode mode, boolean sortEnabled, boolean supported, boolean favorite,
                     boolean watched, boolean inProgress, boolean ratingEnabled, boolean inContinueList, boolean hidden,
                     boolean canOpen, boolean showPath, boolean hasLink, boolean isModernFolder, boolean hasSiblings) {
        this.itemKind = itemKind;
        this.mode = mode;
        this.sortEnabled = sortEnabled;
        this.supported = supported;
        this.favorite = favorite;
        this.watched = watched;
        this.inProgress = inProgress;
        this.ratingEnabled = ratingEnabled;
        this.inContinueList = inContinueList;
        this.hidden = hidden;
        this.canOpen = canOpen;
        this.showPath = showPath;
        this.hasLink = hasLink;
        this.isModernFolder = isModernFolder;
        this.hasSiblings = hasSiblings;
    }
}
