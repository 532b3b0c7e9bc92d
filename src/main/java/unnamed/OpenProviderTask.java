/*
 * Runnable bound to one provider entry, its config and a menu; run shows a PlaylistHolder on the
 * menu's activity. Any exception from building or showing it is handed to TaskUtils.logError, so
 * run itself returns normally.
 */
package unnamed;

import unnamed.ProviderRegistry.ProviderEntry;

public final class OpenProviderTask implements Runnable {
    public final ProviderEntry entry;
    public final ProviderConfig config;
    public final ProviderMenu2 menu;

    public OpenProviderTask(ProviderEntry entry, ProviderConfig config, ProviderMenu2 menu) {
        this.entry = entry;
        this.config = config;
        this.menu = menu;
    }

    @Override
    public final void run() {
        ProviderMenu2 providerMenu;
        providerMenu = menu;
        try {
            // Opens the playlist for this entry and config; its action lists the host's providers
            // again (CastDialogHelper.rebuild). 0x32 is passed as given.
            new PlaylistHolder(entry, config, new Action() {
                @Override
                public Object invoke() {
                    providerMenu.host.rebuild();
                    // The action returns the Unit value once the host has been asked to rebuild.
                    return UnitObject.instance;
                }
            }, null, null, 0x32).show(providerMenu.activity);
        } catch (Exception e) {
            SynchronizedLazyImpl playlist_lazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }

    }
}
