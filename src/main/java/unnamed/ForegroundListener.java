package unnamed;

/** Told when the app goes to the background (false) or comes back to the foreground (true). */
public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
