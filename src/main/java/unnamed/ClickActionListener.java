/*
 * Routes a view click to one of six actions chosen by kind, each casting target to the type that
 * action expects, so kind and target must be paired correctly when the listener is built.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((OptionSheet) this.target).show();
                return;
            case 1:
                ((SearchResultsPanel) this.target).callbacks.onDismiss.invoke();
                return;
            // Kind 2 asks the owning screen's quick-switch view to update in the background.
            case 2:
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView = ((QuickSwitchHost) this.target).owner.screen.quickSwitchView;
                if (channelInfoQuickSwitchView == null) {
                    channelInfoQuickSwitchView = null;
                }
                channelInfoQuickSwitchView.updateInBackground(true);
                return;
            // Kind 3 selects the favourite tab first and refreshes the menu afterwards so it shows
            // that tab.
            case 3:
                FilterMenu filterMenu = (FilterMenu) this.target;
                filterMenu.navigator.select(((FilterMenu.Tab) null).FAVORITE);
                filterMenu.refresh();
                return;
            // Kind 4 sets RESULT_OK before finishing, because a result set after finish is not
            // delivered; each step is skipped when no host activity is attached.
            case 4:
                Activity activity = ((ThemeActivity) this.target).getHostActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }
                Activity activity2 = ((ThemeActivity) this.target).getHostActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            // Any kind other than 0 to 4 opens the tracks page of the player settings menu.
            default:
                ((PlayerSettingsMenu) this.target).navigator.select(((PlayerSettingsMenu.Page) null).TRACKS);
                return;
        }
    }
}
