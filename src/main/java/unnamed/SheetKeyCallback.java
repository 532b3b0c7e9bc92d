package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

/**
 * Keys an {@link OptionSheet}'s window gets before its list does (kind 3), or that the list left
 * unhandled (any other kind). Back keys are consumed on press and cancel the sheet on release, so
 * its enabled check and onAction still run; a D-pad or confirm press while nothing in the sheet
 * holds focus puts focus back on the list.
 */
public final class SheetKeyCallback implements Function1<KeyEvent, Boolean> {
    public final int kind;
    public final OptionSheet sheet;

    public SheetKeyCallback(int kind, OptionSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Boolean invoke(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (KeyCodes.backKeys.contains(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                sheet.cancel();
            }
            return Boolean.TRUE;
        }
        boolean navigation = keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT
                || KeyCodes.confirmKeys.contains(keyCode);
        if (!navigation || event.getAction() != KeyEvent.ACTION_DOWN || sheet.views == null) {
            return Boolean.FALSE;
        }
        // kind 3 sees the key before the list: it acts only when focus has left the sheet.
        if (kind == 3 && sheet.views.root.findFocus() != null) {
            return Boolean.FALSE;
        }
        sheet.focusList();
        return Boolean.TRUE;
    }
}
