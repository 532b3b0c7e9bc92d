package unnamed;

import java.util.Map;

/**
 * A provider's picker row (ItemEditor.showPicker): lists the options (stored value to label), the
 * stored one checked when isChecked; a choice is stored (the "none" key, which an unset attribute
 * shows as, removes the attribute), every provider saved and the sheet rebuilt.
 */
public final class PickerClickAction implements Action<UnitObject> {
    public final String title;
    public final Map options;
    public final boolean isChecked;
    public final ItemEditor editor;
    public final String value;
    public final boolean dismiss;
    public final String attrKey;

    public PickerClickAction(String title, Map options, boolean isChecked, ItemEditor editor, String value, boolean dismiss,
            String attrKey) {
        this.title = title;
        this.options = options;
        this.isChecked = isChecked;
        this.editor = editor;
        this.value = value;
        this.dismiss = dismiss;
        this.attrKey = attrKey;
    }

    @Override
    public UnitObject invoke() {
        final ItemEditor editor = this.editor;
        final String attrKey = this.attrKey;
        final String noneKey = PackedStringTableAlt.decodeString(3);
        OptionSheet sheet = new OptionSheet(12, null, title, false);
        for (Object item : options.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            final String optionKey = (String) entry.getKey();
            Boolean checked = isChecked ? Boolean.valueOf(Objects2.areEqual(optionKey, value)) : null;
            // Label, check state and action given; every other argument takes its default.
            OptionSheet.addOption$default(sheet, (CharSequence) entry.getValue(), null, null, false, false, null, null, null,
                    null, null, checked, false, null, null, false, null, null, null, new Action<UnitObject>() {
                        @Override
                        public UnitObject invoke() {
                            editor.config.attributes.put(attrKey, Objects2.areEqual(optionKey, noneKey) ? null : optionKey);
                            ItemEditor.runAndSave(null);
                            editor.buildMenu();
                            return UnitObject.instance;
                        }
                    }, 523262);
        }
        sheet.show(editor.activity);
        return UnitObject.instance;
    }
}
