package unnamed;

public interface PlayerControls {


    void setRenderer(HomeEntry renderer);

    void bindSource(VodItem item);

    boolean isReady();

    void bindFolder(VodItem folder);

    void prepare();

    void onContentReset();

    void setVolumeMuted(int volume, boolean muted);

    boolean onNavigateUp();

    /** Focuses the host's selected tab, so focus has a place when the content takes none. */
    boolean focusSelectedTab();

    /** Focus leaves a pane upwards (ArchiveBrowser's pane, key FOCUS_UP): it goes to the selected tab. */
    default boolean onUpKey() {
        return focusSelectedTab();
    }
}
