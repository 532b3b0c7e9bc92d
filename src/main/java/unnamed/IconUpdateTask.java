package unnamed;

import android.app.Dialog;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class IconUpdateTask implements Runnable {
	//region Fields
	public final MaterialIconView icon;
	public final PlayerPanelDialog host;
	//endregion

	//region Creator
	public IconUpdateTask(PlayerPanelDialog host, MaterialIconView icon) {
		this.host = host;
		this.icon = icon;
	}
	//endregion

	//region Operations
	@Override
	public final void run() {
		// A null dialog throws at isShowing. That exception, like any other here, is logged rather
		// than escaping run.
		try {
			//refresh the icon only while the dialog is showing
			Dialog dialog = host.dialog;
			if ((dialog == null ? null : dialog).isShowing()) {
				icon.setIcon(host.activity.player.isPlaying() ? 1033 : 995);
			}
		} catch (Exception e) {
			TaskUtils.logError(e, null);
		}
	}
	//endregion
}
