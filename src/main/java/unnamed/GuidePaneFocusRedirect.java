/*
 * Listens to global focus changes and, when focus lands on the channel or schedule pane from a
 * view inside the guide root, moves it to the pane the model calls for: the schedule if an item is
 * selected, otherwise the channels. Focus that arrives from outside the guide, or with no previous
 * view, is left where it is.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public final class GuidePaneFocusRedirect implements ViewTreeObserver.OnGlobalFocusChangeListener {
	public final GuideFocusController controller;

	@Override
	public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
		if (oldFocus != null) {

			final GuideFocusController c = this.controller;
			final View fp = c.channelsView;
			final View fs = c.scheduleView;
			if (newFocus == fp || newFocus == fs) {

				GuideFocusController.Pane preferredPane = c.model.selection.item != null
						? GuideFocusController.Pane.SCHEDULE
						: GuideFocusController.Pane.CHANNELS;
				View intendedTarget = (preferredPane == GuideFocusController.Pane.SCHEDULE) ? fs : fp;
				View top = c.rootView;

				// redirect focus only when it came from inside the guide
				if (newFocus != intendedTarget) {
					View ancestor = oldFocus;
					// Walks up the parents of the old focus until it reaches the root or the chain
					// ends at a non-View parent.
					while (ancestor != null) {
						if (ancestor == top) {
							// For example, with an item selected and focus moving from a guide
							// view to the channels pane, the schedule pane takes focus instead.
							intendedTarget.requestFocus();
							break;
						}
						final ViewParent parent = ancestor.getParent();
						if (parent instanceof View) {
							ancestor = (View) parent;
						} else {
							ancestor = null;
						}
					}
				}
			}
		}
	}

	public GuidePaneFocusRedirect(GuideFocusController controller) {
		this.controller = controller;
	}
}
