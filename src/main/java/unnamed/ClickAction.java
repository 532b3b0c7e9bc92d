/*
 * Routes a view click either to a wrapped listener or to one of several fixed actions chosen by
 * actionId, and each action casts payload to the type its id expects. When a handler is set,
 * actionId is ignored. Ids 0 to 5 clear a search field, advance a reposition dialog, dismiss a
 * watch dialog, run an Action, show an EPG info dialog and run a premium-gated toggle on the
 * selected VOD item. Any other id reaches the default branch.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.HashMap;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public final class ClickAction implements View.OnClickListener {

	public final int actionId;
	public final Object payload;

	/** A tile's click handed on to the row's click handler, the tile's item as the view's tag (CatalogTileAdapter). */
	public final View.OnClickListener handler;

	/**
	 * Leaves handler null, so onClick always takes the actionId switch.
	 */
	public ClickAction(final int actionId, final Object payload) {
		this.actionId = actionId;
		this.payload = payload;
		this.handler = null;
	}

	public ClickAction(final View.OnClickListener handler, final int actionId, final Object item) {
		this.actionId = actionId;
		this.payload = item;
		this.handler = handler;
	}

	@Override
	public final void onClick(final View v) {
		// The payload goes into the view's tag before the call, so the handler reads the item from
		// the view it receives.
		if (handler != null) {
			v.setTag(payload);
			handler.onClick(v);
			return;
		}
		switch (actionId) {
			case 0:
				final SearchDialogPanel searchDialogPanel = (SearchDialogPanel) payload;
				// The field is cleared and the results refreshed only when the input holds text,
				// so a click on an empty field does nothing.
				if ((searchDialogPanel.searchInput == null ? null : searchDialogPanel.searchInput).getText().length() > 0) {
					final TextView searchInput = searchDialogPanel.searchInput;
					(searchInput != null ? searchInput : null).setText("");
					searchDialogPanel.updateResults(false);
				}
				return;
			case 1:
				((RepositionDialog) payload).advance();
				return;
			case 2:
				final WatchDialogHost watchDialogHost = (WatchDialogHost) payload;
				// The flag is set before dismiss() runs. The host's dialog must be non-null here.
				watchDialogHost.dismissRequested = true;
				final WatchDialog dialog = watchDialogHost.dialog;
				(dialog != null ? dialog : null).dismiss();
				return;
			case 3:
				final int defaultSize = StackedIconView.defaultSize;
				((Action) payload).invoke();
				return;
			case 4:
				final PlayerFocusHost playerFocusHost = (PlayerFocusHost) payload;
				final VodItem currentItem = playerFocusHost.currentItem;
				// currentItem must be non-null, because its info is read before the dialog is
				// built.
				final EpgInfoDialog epgInfoDialog = new EpgInfoDialog(currentItem, currentItem.info, false);
				epgInfoDialog.standalone = true;
				final Activity playerActivity = playerFocusHost.activity;
				epgInfoDialog.show(playerActivity != null ? playerActivity : null);
				return;
			case 5:
				// The VOD card (PlayerFocusHost), as DispatchTask4 kind 21's same toggle takes it.
				final PlayerFocusHost focusHost = (PlayerFocusHost) payload;
				final VodItem k = focusHost.selectedItem();
				// With no selected item, the click does nothing and the card is not refreshed.
				if (k == null) {
					break;
				}
				final BaseApplication instance = BaseApplication.instance;
				// When the feature is unsupported, the click is passed to the registered premium
				// sink if there is one. Otherwise the state is updated and the premium-required
				// message is shown, and neither case touches the navigator.
				if (!(instance == null ? null : instance).isSupported()) {
					final Activity hostActivity = focusHost.activity;
					final PremiumAction instance2 = ActionMenus.activeSink;
					if (instance2 != null) {
						instance2.invoke(hostActivity, null);
					} else {
						BaseApplication.Companion.state().update();
						final HashMap<String, String> stringMap = AppGlobals.stringMap;
						final UiUtils uiUtils = UiUtils.INSTANCE;
						final Activity noActivity = null;
						final BaseApplication instance3 = BaseApplication.instance;
						UiUtils.showMessage(uiUtils, noActivity, (instance3 == null ? null : instance3).getString(R.string.feature_requires_premium));
					}
					break;
				}
				Analytics.INSTANCE.getClass();
				final ActivityNavigator instance4 = Analytics.navigator;
				// If the navigator already holds the item under its key, a kind-11 task is
				// launched. Otherwise a kind-9 task is launched and the item is remembered. The
				// card is refreshed either way.
				if (instance4.contains(k, instance4.keyOf(k))) {
					instance4.launch(new ActionTask3(instance4, 11, k));
				} else {
					instance4.launch(new ItemAction(instance4, 9, k));
					instance4.remember(k);
				}
				focusHost.refresh();
				break;
			default:
				com.applovin.impl.y1.b((com.applovin.impl.y1) this.payload, v);
		}
	}
}
