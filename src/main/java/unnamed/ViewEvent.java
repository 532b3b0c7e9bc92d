package unnamed;

import android.view.View;

/** An event on a view, handed to a listener. */
public final class ViewEvent {
    public final View view;

    public ViewEvent(View view) {
        this.view = view;
    }
}
