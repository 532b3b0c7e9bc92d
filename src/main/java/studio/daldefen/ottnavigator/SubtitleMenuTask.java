package studio.daldefen.ottnavigator;

import unnamed.TaskUtils;

/**
 * A task that shows the track menu with subtitles highlighted.
 */
public final class SubtitleMenuTask implements Runnable {
    public final VodPlayMenu menu;

    /**
     * Constructs a SubtitleMenuTask for the specified menu.
     * @param menu The menu to show.
     */
    public SubtitleMenuTask(VodPlayMenu menu) {
		this.menu = menu;
    }

    /**
     * Runs the task to show the track menu.
     */
    @Override
    public final void run() {
        try {
            // Param 2 leaves bit 0 clear, so the menu opens with subtitles highlighted. Exceptions
            // are logged, not thrown.
            VodPlayMenu.showTrackMenu(menu, 3, 2);
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }
}
