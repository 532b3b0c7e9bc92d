package unnamed;

public final class NamedCallback {
    public final String name;
    public final Action<UnitObject> callback;

    public NamedCallback(String str, Action<UnitObject> callback) {
        this.name = str;
        this.callback = callback;
    }
}
