package unnamed;

/**
 * The callback of a settings page's value row backed by a Labels setting with no options
 * (ActionMenus.renderItems, kind 2, the only kind built; the row shows the raw value): the value is
 * edited in a text input titled as the row, digits only when the setting holds a number; the text
 * entered is stored, the entry's change handler (slot 13) runs, and the page is shown again with
 * the entry selected.
 */
public final class LabelsTextInputAction implements Action<UnitObject> {
    public final AppLifecycle item;
    public final ActivityContext context;
    public final AppLifecycle group;
    public final AppLifecycle selected;
    public final int kind;

    public LabelsTextInputAction(AppLifecycle item, ActivityContext context, AppLifecycle group, AppLifecycle selected, int kind) {
        this.item = item;
        this.context = context;
        this.group = group;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        Labels labels = item.getLabels();
        String title = item.title != null ? item.title.invoke(context) : labels.key;
        TextInputDialog dialog = new TextInputDialog(title, false, null, null, 14);
        dialog.setInputText(labels.currentText(), null);
        dialog.buildDialog(context.activity, () -> UnitObject.instance, text -> {
            labels.write(text);
            if (item.onChanged != null) {
                item.onChanged.invoke(context);
            }
            ActionMenus.renderItemsDefaults(context, group, item, null, 8);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
