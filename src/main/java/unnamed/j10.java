package unnamed;

import appnovatica.stbp.R;

/**
 * The callback of a settings page's row that needs premium while premium is off
 * (ActionMenus.renderItems, kind 1, the only kind built): the entry does not open; the premium
 * notice shows instead, as OptionSheet shows it for its own premium rows.
 */
public final class j10 implements Action<UnitObject> {
    public final ActivityContext context;
    public final AppLifecycle group;
    public final AppLifecycle item;
    public final int kind;

    public j10(ActivityContext context, AppLifecycle group, AppLifecycle item, int kind) {
        this.context = context;
        this.group = group;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        UiUtils.showMessage(UiUtils.INSTANCE, context.activity,
                context.activity.getString(R.string.feature_requires_premium));
        return UnitObject.instance;
    }
}
