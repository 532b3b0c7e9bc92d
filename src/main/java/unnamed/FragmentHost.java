package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The screen that shows home rows (VOD, archive, recordings): the rows' tiles reach their
 * activity through it, and tell it which item the user is on.
 */
public interface FragmentHost {
    /** The activity the screen is in, or null once it has left. */
    FragmentActivity getActivity();

    /** True while the screen is added and has its views. */
    boolean isAttached();

    /**
     * Whether the screen still holds its content (ActionLambda 3, the guard ArchiveUi's delayed
     * airing lookup gets): true while it is attached.
     */
    default Boolean getContent() {
        return isAttached();
    }

    /** The user moved onto item: the screen's header shows it. */
    void onItemSelected(VodItem item);

    /** Shows item in the screen, when no player or details page takes it. */
    default void show(VodItem item) {
        if (isAttached()) {
            onItemSelected(item);
        }
    }
}
