package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Runnable that shows an ErrorDialog with the menu_error_require_live_but_no_playlist_text message
 * on the menu's activity. Any exception while building or showing it goes to TaskUtils.logError,
 * so run returns normally.
 */
public final class ShowLiveErrorTask implements Runnable {
    public final ProviderMenu2 menu;

    public ShowLiveErrorTask(ProviderMenu2 menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        ProviderMenu2 providerMenu;

        providerMenu = menu;
        try {
            new ErrorDialog(null,
                    BaseApplication.instance.getString(R.string.menu_error_require_live_but_no_playlist_text),
                    new Action() {
                        @Override
                        public Object invoke() {
                            // The dialog's action calls showMenu with no summary line and returns
                            // the Unit value.
                            providerMenu.showMenu(null);
                            return UnitObject.instance;
                        }
                    }).show(providerMenu.activity);
        } catch (Exception e) {
            SynchronizedLazyImpl playlist_lazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
