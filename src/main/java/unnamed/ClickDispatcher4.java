/*
 * Sends a view click to one stored target, chosen by the action code given at construction. Each
 * branch casts the target to the type that code expects, so a mismatched pair fails with
 * ClassCastException when the view is clicked. Codes 0 to 6 each have a branch, and any other
 * value goes to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ClickDispatcher4 implements View.OnClickListener {
	public final int action;
	public final Object target;

	public ClickDispatcher4(int action, Object target) {
		this.action = action;
		this.target = target;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = action;
		Object obj = target;
		switch (i) {
			case 0:
				ChannelManageDialog manageDialog = (ChannelManageDialog) obj;
				manageDialog.confirm();
				return;
			case 1:
				((GuideDialog) obj).showOptionsMenu();
				return;
			case 2:
				// Each click adds txRate to latencyMs before the text is updated. For example,
				// with latencyMs at 100 and txRate at 20, it becomes 120 on one click and 140 on
				// the next.
				SpeedOverlay overlay = (SpeedOverlay) obj;
				overlay.latencyMs += overlay.txRate;
				overlay.updateLatencyText();
				return;
			case 3:
				((ListenerHolder) obj).head.post(((ListenerHolder.Entry) null).CAST);
				return;
			case 4:
				Activity activity = (Activity) obj;
				ProviderRegistry registry = ProviderRegistry.instance;
				// The first visible provider, or null when none is visible, seeds the
				// PlaylistHolder that is shown on the clicked activity.
				ProviderRegistry.ProviderEntry firstOrNull = ListUtils.firstOrNull(ProviderRegistry.visibleProviders);
				new PlaylistHolder(firstOrNull, null, null, null, null, 60).show(activity);
				return;
			case 5:
				Dialog dialog = ((ChannelPickerDialog) obj).dialog;
				(dialog == null ? null : dialog).dismiss();
				return;
			case 6:
				Action action = (Action) obj;
				action.invoke();
				return;
			default:
				((EventHolder) obj).head.post(((EventHolder.Entry) null).CAST);
				return;
		}
	}
}
