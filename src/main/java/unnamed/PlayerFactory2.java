/*
 * Subclass of AppLifecycle that adds no behaviour: its constructor passes all sixteen arguments,
 * in the same order, straight to the superclass constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PlayerFactory2 extends AppLifecycle {
    /**
     * The parameter names only label the values; each one is handed on unchanged, so AppLifecycle
     * alone decides how they are used.
     */
    public PlayerFactory2(Function1 context, Function1 args, Function1 kodein, Function1 client, SettingsOption validator, Prefs vodDatabase, Labels hlsDownloader, Function1 videoDownloader, Function1 yuczDownloader, Function1 rinoxDownloader, Function1 downloadManager, List playlistLoaders, Function1 addonClient, Function1 stremioServerAddon, Function1 sharedPreferences, int immutableFlags) {
        super(context, args, kodein, client, validator, vodDatabase, hlsDownloader, videoDownloader, yuczDownloader, rinoxDownloader, downloadManager, playlistLoaders, addonClient, stremioServerAddon, sharedPreferences, immutableFlags);
    }
}
