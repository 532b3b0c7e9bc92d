package unnamed;

public interface OverlayPopup {
    void dismiss();

    NavMeta getTrack();

    boolean isShowing();

    void show();
}
