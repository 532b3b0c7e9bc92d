package unnamed;

/** The details action of a settings entry: runs the entry's details function for the page it is shown on. */
public final class MenuInfo implements Action<UnitObject> {
    public final AppLifecycle item;
    public final ActivityContext context;

    public MenuInfo(AppLifecycle item, ActivityContext context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public UnitObject invoke() {
        item.details.invoke(context);
        return UnitObject.instance;
    }
}
