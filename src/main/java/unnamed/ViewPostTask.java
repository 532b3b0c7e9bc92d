package unnamed;

import android.view.View;

/**
 * Work on the player panel's views once they are laid out, posted on a view. Kind 3 centres the
 * touch transport row (the second view) in the panel's wrapper (the first); kind 4 shifts the
 * panel's HUD wrapper (the second view) by its recent-channels row (the first), as
 * PlayerPanelDialog.animateTranslation does, without animation.
 */
public final class ViewPostTask implements Runnable {
    public final View view;
    public final int kind;
    public final View other;

    public ViewPostTask(View view, int kind, View other) {
        this.view = view;
        this.kind = kind;
        this.other = other;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                this.other.setY((this.view.getHeight() - this.other.getHeight()) / 2.0f);
                return;
            default:
                PlayerPanelDialog.animateTranslation(this.view, this.other, false);
        }
    }
}
