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
}
