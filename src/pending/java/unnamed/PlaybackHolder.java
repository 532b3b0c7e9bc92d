package unnamed;

/**
 * The offer the premium account's request is made for (ActionRunner4 kind 0 sends its key with the
 * account's name). Only read in the tree: nothing sets it, and its request runs only with a signed-in
 * account (Session3.current), which the licence server's stand-in never gives.
 */
public class PlaybackHolder {
    public static volatile PlaybackRequest current;

    PlaybackHolder() {
    }
}
