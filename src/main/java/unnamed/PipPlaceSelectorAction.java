/*
 * Opens a sheet for choosing which player the picture-in-picture view is placed on. After
 * refreshing the activity's overlays, the action builds one option per player and shows the sheet,
 * returning the shared unit instance.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.StudioActivity;

public final class PipPlaceSelectorAction implements Action {
	public final StudioActivity activity;
	public final int pipPlace;
	public final StudioVideoView items;

	public PipPlaceSelectorAction(final StudioActivity activity, final int pipPlace, final StudioVideoView items) {
		this.activity = activity;
		this.pipPlace = pipPlace;
		this.items = items;
	}

	@Override
	public final Object invoke() {
		final StudioActivity activity = this.activity;
		final int pipPlace = this.pipPlace;
		activity.refreshOverlays();

		final Context instance = BaseApplication.instance;

		final OptionSheet optionSheet = new OptionSheet(12,
			new UiActionTask(activity, pipPlace, this.items), (instance == null ? null : instance).getString(appnovatica.stbp.R.string.change_pip_place), false);
		// The sheet gets one option per player, with 1-based labels. For example, index 0 shows
		// "1". The option whose index equals the current pipPlace is marked selected. If there are
		// no players, the sheet is shown empty.
		final int size = activity.players.size();
		int i = 0;
		while (true) {
			if (i >= size) {
				optionSheet.show(activity);
				return UnitObject.instance;
			}
			OptionSheet.addOption$default(optionSheet, String.valueOf(i + 1), null, null, false, false, null, null, null, null, null, pipPlace == i, false, null, null, false, null, null, null, new PipPlaceSelection(activity, pipPlace, i), 523262);
			++i;
		}
	}
}
