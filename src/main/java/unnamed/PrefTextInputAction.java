package unnamed;

/**
 * The callback of a settings page's value row backed by a preference with no options
 * (ActionMenus.renderItems, kind 1, the only kind built; the row shows the raw value): the value is
 * edited in a text input titled as the row, digits only when the setting holds a number; the text
 * entered is stored, the entry's change handler (slot 13) runs, and the page is shown again with
 * the entry selected.
 */
public final class PrefTextInputAction implements Action<UnitObject> {
    public final AppLifecycle item;
    public final ActivityContext context;
    public final AppLifecycle group;
    public final AppLifecycle selected;
    public final int kind;

    public PrefTextInputAction(AppLifecycle item, ActivityContext context, AppLifecycle group, AppLifecycle selected, int kind) {
        this.item = item;
        this.context = context;
        this.group = group;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        Prefs pref = item.getPref();
        Object fallback = pref.getDefault();
        boolean number = fallback instanceof Long || fallback instanceof Integer;
        String title = item.title != null ? item.title.invoke(context) : pref.key;
        TextInputDialog dialog = new TextInputDialog(title, number, null, null, 12);
        dialog.setInputText(Prefs.readStringNow(pref), null);
        dialog.buildDialog(context.activity, () -> UnitObject.instance, text -> {
            if (number && text.isEmpty()) {
                // Nothing entered for a number: the setting goes back to its default.
                pref.setting.set(fallback);
            } else if (fallback instanceof Long) {
                try {
                    pref.setting.set(Long.valueOf(text));
                } catch (NumberFormatException e) {
                    // Too many digits for the setting: the stored value stays as it was.
                }
            } else if (fallback instanceof Integer) {
                try {
                    pref.setting.set(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    // Too many digits for the setting: the stored value stays as it was.
                }
            } else {
                pref.setting.set(text);
            }
            if (item.onChanged != null) {
                item.onChanged.invoke(context);
            }
            ActionMenus.renderItemsDefaults(context, group, item, null, 8);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
