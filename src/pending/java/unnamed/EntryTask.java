package unnamed;

/**
 * A choice in an Xtream provider's stream format sheet (ConfigTask2): stored as the provider's
 * "stt" attribute, which XtreamProvider.getItemUrl reads ("auto", as when unset, removes it), then
 * every provider is saved and the settings menu rebuilt, as a picker's choice (PickerClickAction).
 */
public final class EntryTask implements Action<UnitObject> {
    public final String key;
    public final String selectedKey;
    public final XtreamProvider provider;
    public final ItemEditor host;
    public final int kind;

    public EntryTask(String key, String selectedKey, XtreamProvider provider, ItemEditor host, int kind) {
        this.key = key;
        this.selectedKey = selectedKey;
        this.provider = provider;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        provider.settings.attributes.put("stt", Objects2.areEqual(key, "auto") ? null : key);
        ItemEditor.runAndSave(null);
        host.buildMenu();
        return UnitObject.instance;
    }
}
