package unnamed;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

/**
 * One of several item actions chosen by kind; target and argument are of the types that the kind
 * casts them to. Kind 9 takes the item out of the navigator's stored sets (given the stored data),
 * kind 12 hands the picked category to the listener, kind 16 brings a cast back to this device.
 */
public final class ItemAction implements Action<Object>, UnaryFunction<Object, Object> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ItemAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12:
                // The category picker's listener is told which category was picked.
                ((UnaryFunction) this.target).invoke(this.argument);
                return UnitObject.instance;
            case 16: {
                // "Here": the renderer stops, the session ends and the host plays on this device.
                DlnaCast.Session session = (DlnaCast.Session) this.target;
                OptionSheet sheet = (OptionSheet) this.argument;
                session.stop();
                CastManager.setSession(null);
                CastManager.reset();
                CastManager.detachDialog(sheet);
                return UnitObject.instance;
            }
            default:
                throw new IllegalStateException("item action " + this.kind + " takes an argument");
        }
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind != 9) {
            return invoke();
        }
        // The counterpart of adding the item (ActionTask3 kind 11): its id, or its title when it
        // has no id, leaves the stored sets.
        ActivityNavigator navigator = (ActivityNavigator) this.target;
        VodItem item = (VodItem) this.argument;
        DataStore.Data data = (DataStore.Data) value;
        String resolvedId = navigator.resolveId(item);
        String title = item.info.title;
        return resolvedId == null
                ? DataStore.Data.copy(data, null, kotlin.collections.SetsKt.minus(data.titles, title),
                        kotlin.collections.SetsKt.minus(data.legacyTitles, title), 0L, 9)
                : DataStore.Data.copy(data, kotlin.collections.SetsKt.minus(data.ids, resolvedId), null,
                        kotlin.collections.SetsKt.minus(data.legacyTitles, title), 0L, 10);
    }
}
