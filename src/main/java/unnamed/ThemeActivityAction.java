package unnamed;

/**
 * An action on the provider editor (ThemeActivity) that its save hands to the PlaylistHolder
 * beside the on-loaded callback (kind 0): the save button takes the focus again while the editor
 * still stands.
 */
public final class ThemeActivityAction implements Action<UnitObject> {
    public final ThemeActivity editor;
    public final int kind;

    public ThemeActivityAction(ThemeActivity editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        if (this.editor.isActive()) {
            this.editor.primaryButton.requestFocus();
        }
        return UnitObject.instance;
    }
}
