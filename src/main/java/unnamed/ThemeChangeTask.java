package unnamed;

import studio.daldefen.ottnavigator.MainController;

/**
 * Posted when the dark theme was switched while the main screen lived: its current page is made
 * again, so that its views take the colours of the new theme.
 */
public final class ThemeChangeTask implements Runnable {
    public final MainController controller;

    public ThemeChangeTask(MainController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MainController.refresh(this.controller);
    }
}
