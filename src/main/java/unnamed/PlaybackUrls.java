package unnamed;

/**
 * The address a VOD item plays from: its provider's answer (BaseProvider.getDisplayName, which a
 * provider overrides when the address must be built or looked up), or, for an item no provider
 * holds, the address the item keeps itself (its subtitle field, as ActivityNavigator hands it to
 * the player). Null when there is none.
 */
public final class PlaybackUrls {
    private PlaybackUrls() {
    }

    public static String resolve(VodItem item) {
        BaseProvider handler = ProviderRegistry.findHandlerByRef(item);
        return handler != null ? handler.getDisplayName(item) : item.subtitle;
    }
}
