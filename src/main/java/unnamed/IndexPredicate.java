package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Several one-argument functions in one class; kind picks the one that invoke runs. Kind 22 tests a
 * VOD item for adult content (its adult flag set), the test that MediaDetailsMenus.anyAncestor
 * runs on an item and its parents before the restricted-content check (DialogHelper kind 1).
 * 14 is the title of the VOD page's provider entry (ThunkRunner 4); 17 sets the tick of the
 * profile sheet's external player row from its setting once the row has toggled it (as
 * CheckStateLambda does); 19 makes the provider of the secondary built-in type (ProviderConfig's
 * secondaryProviders), which is added through the playlist address dialog (capability 16), a
 * playlist read from the entry's address; 24 is the title of the VOD sort menu's descriptions
 * entry (its setting's key, as TitleFunction 27 gives the poster size entry's).
 */
public final class IndexPredicate implements Function1<Object, Object> {
    public final int kind;

    public IndexPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 14:
                return studio.daldefen.ottnavigator.BaseApplication.instance.getString(appnovatica.stbp.R.string.menu_qs_provider);
            case 17:
                ((OptionSheet.Item) value).setChecked(SettingsDefaults2.optionBigZ.isEnabled());
                return UnitObject.instance;
            case 19:
                return new PlaylistSource(null, null, null, 15);
            case 22:
                return Boolean.TRUE.equals(((VodItem) value).adult);
            case 24:
                return Prefs.vodDescriptions.key;
        }
        throw new IllegalStateException("IndexPredicate: unknown kind " + this.kind);
    }
}
