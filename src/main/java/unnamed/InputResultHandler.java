package unnamed;

/**
 * What a settings entry's text dialog does with the typed text (kind 3, the only kind its caller
 * builds): stores it in the entry's setting and runs the entry's change callback.
 */
public final class InputResultHandler implements UnaryFunction<String, UnitObject> {
    public final AppLifecycle entry;
    public final int kind;
    public final ActivityContext context;

    public InputResultHandler(AppLifecycle entry, int kind, ActivityContext context) {
        this.entry = entry;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public UnitObject invoke(String text) {
        Prefs prefs = entry.pref;
        if (prefs != null) {
            prefs.setting.set(text);
        }
        if (entry.onChanged != null) {
            entry.onChanged.invoke(context);
        }
        return UnitObject.instance;
    }
}
