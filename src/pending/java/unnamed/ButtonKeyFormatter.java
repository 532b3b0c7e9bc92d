package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The key text of one item in a joined key. Kind 22 (ProgrammeDetailDialog's buttons) gives what
 * a button shows: its id, icon, selection and label, so that the buttons are rebuilt only when one
 * of them changes. It is the only kind created.
 */
public final class ButtonKeyFormatter implements Function1<Object, CharSequence> {
    public final int kind;

    public ButtonKeyFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object item) {
        ProgrammeDetailDialog.ButtonItem button = (ProgrammeDetailDialog.ButtonItem) item;
        return button.id + ":" + button.icon + ":" + button.selected + ":" + button.label;
    }
}
