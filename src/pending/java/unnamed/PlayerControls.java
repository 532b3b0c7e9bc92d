package unnamed;

public interface PlayerControls {


    void setRenderer(HomeEntry renderer);

    void bindSource(VodItem mediaSource);

    boolean isReady();

    void unbindSource(VodItem source);

    void prepare();

    void release();

    void setVolumeMuted(int volume, boolean muted);

    boolean isPlaying();

    /** Focuses the host's selected tab, so focus has a place when the content takes none. */
    boolean focusSelectedTab();
}
