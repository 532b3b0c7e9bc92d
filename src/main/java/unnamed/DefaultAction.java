package unnamed;

/**
 * A callback left at its default: it does nothing. LiveChannelAdapter(activity) hands kind 6 in as
 * the onStart of its BaseItemBinder when its caller gives none; the kind only tells the defaults
 * apart.
 */
public final class DefaultAction implements Action<UnitObject> {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        return UnitObject.instance;
    }
}
