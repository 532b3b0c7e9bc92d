package unnamed;

public final class PlaybackRunnable implements Runnable {
    public final int attempt;
    public final boolean preserveFocus;
    public final VodHomeScreen owner;
    public final VodHomeScreen.RowState item;

    public PlaybackRunnable(VodHomeScreen owner, VodHomeScreen.RowState item, boolean preserveFocus, int attempt) {
        this.owner = owner;
        this.item = item;
        this.preserveFocus = preserveFocus;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        VodHomeScreen vodHomeScreen = this.owner;
        if (vodHomeScreen.isAttached() && vodHomeScreen.scrollView != null) {
            if (Objects2.areEqual(vodHomeScreen.focusedKey, this.item.rowData.key)) {
                vodHomeScreen.scrollToRow(this.item, this.preserveFocus, this.attempt + 1);
            }
        }
    }
}
