package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Functions that fill the slots of settings entries (AppLifecycle), one per kind; each kind works
 * on the setting of the entry it is handed to (the Prefs or Labels setting beside it), as its slot
 * implies: a title gives the setting's key, since the function captures nothing (an entry without a
 * setting shows the function's own name, as a hidden string shows its own name); a description the
 * stored value; an icon the glyph ActionMenus gives that kind of row (24 group, 23 plain, 22 action);
 * options the default and the stored value; a visibility test hides the entry in the page's compact
 * form (as ContextActionFunction's test does); a change or a tap reads the setting afresh and
 * redraws the page (ActivityContext.onComplete).
 */
public final class EntryFunction implements Function1, Action {
    public final int kind;
    /** The provider entry whose playlist address a provider's uri supplier gives (kinds 1, 10, 16); else null. */
    public final ProviderRegistry.ProviderEntry entry;

    public EntryFunction(int kind) {
        this.kind = kind;
        this.entry = null;
    }

    public EntryFunction(int kind, ProviderRegistry.ProviderEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    public EntryFunction(ProviderRegistry.ProviderEntry entry, int kind) {
        this(kind, entry);
    }

    /**
     * As a playlist provider's uri supplier (SwitchFunction3 19, SwitchFunction5 14, PlayerLambda
     * 14): the entry's address, normalized as PlaylistSource reads its settings' url; null without one.
     */
    @Override
    public final android.net.Uri invoke() {
        switch (this.kind) {
            case 1:
            case 10:
            case 16: {
                String url = entry == null ? null : entry.url;
                return url == null ? null : android.net.Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(url, false));
            }
            default:
                // A settings slot's function holds no provider entry, so it has no address.
                return null;
        }
    }

    @Override
    public final Object invoke(Object payload) {
        switch (this.kind) {
            case 5: // title of PlayerDefaults.java's Prefs.GROUP_FIVE_FIRST plain entry
                return Prefs.GROUP_FIVE_FIRST.key;
            default:
                throw new IllegalStateException("EntryFunction has no kind " + this.kind);
        }
    }
}
