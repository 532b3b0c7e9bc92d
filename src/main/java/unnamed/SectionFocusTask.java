package unnamed;

import android.view.View;

/**
 * Posted on the sports screen's scroll view once a section's list took focus (kind 4): scrolls
 * so that the section's row is in view.
 */
public final class SectionFocusTask implements Runnable {
    public final SportsScreen screen;
    public final int kind;
    public final SportsScreen.SectionRow section;

    public SectionFocusTask(SportsScreen screen, int kind, SportsScreen.SectionRow section) {
        this.screen = screen;
        this.kind = kind;
        this.section = section;
    }

    @Override
    public final void run() {
        View row = this.section.container;
        if (this.screen.scrollView == null || row == null) {
            return;
        }
        this.screen.scrollView.smoothScrollTo(0, row.getTop());
    }
}
