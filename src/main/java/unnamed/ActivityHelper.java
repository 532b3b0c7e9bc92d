package unnamed;

/**
 * Redraws a settings page after a change: runs the page's onComplete, as the settings lambdas'
 * own redraw does.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void refresh(ActivityContext context) {
        if (context.onComplete != null) {
            context.onComplete.invoke();
        }
    }
}
