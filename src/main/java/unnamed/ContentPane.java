package unnamed;

import java.util.Collection;

/**
 * The content fragment of the VOD library screen (VodLibraryFragment hosts one per tab and drives
 * its header buttons, filter chips, back key and focus through this).
 */
public interface ContentPane {
    /** True when the pane handled the back key itself. */
    boolean onBack();

    /** Whether the pane supports jumping to a letter (the header's jump button shows). */
    boolean canJump();

    /** Whether the pane can be sorted and filtered (the header's sort button shows). */
    boolean canSortFilter();

    /** The pane's active filters, shown as chips in the header. */
    Collection<NamedCallback> getFilterChips();

    /** Moves focus into the pane's content; false when there is nothing to focus. */
    boolean focusContent();

    /** Called before another tab replaces the pane. */
    void onLeave();
}
