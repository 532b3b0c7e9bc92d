package unnamed;

/**
 * When the studio's one-time prompt was last shown (wall clock plus TaskUtils.retryDelay, as
 * StudioActivity stamps it); 0 until it is first shown in this process.
 */
public final class PromptState {
    public static long lastShownAt;

    private PromptState() {
    }
}
