package unnamed;

import appnovatica.stbp.R;

/**
 * The callback of a choice that needs premium while premium is off (ActionMenus.renderSubmenu,
 * kind 0, the only kind built): the choice is not stored; the premium notice shows instead, as
 * OptionSheet shows it for its own premium rows.
 */
public final class hd0 implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle item;
    public final AppLifecycle original;
    public final int kind;

    public hd0(ActivityContext context, AppLifecycle item, AppLifecycle original, int kind) {
        this.context = context;
        this.item = item;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        UiUtils.showMessage(UiUtils.INSTANCE, context.activity,
                context.activity.getString(R.string.feature_requires_premium));
        return UnitObject.instance;
    }
}
