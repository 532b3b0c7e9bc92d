package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import appnovatica.stbp.R;

import kotlin.jvm.functions.Function1;

/**
 * The window an {@link OptionSheet} shows in. Once the window is up, onCreate gets it to find its
 * views and bind the items; every key the window receives goes to onKey first. With sync set,
 * both callbacks run with {@link UiFlags#syncMode} on, as the sheet's own callbacks do.
 */
public final class OptionDialog extends BaseDialog {
    public final boolean dismissOnBack;
    public final boolean sync;
    public final Function1<? super WatchDialog, ?> onCreate;
    public final Function1<? super KeyEvent, Boolean> onKey;
    /** Set when the sheet shows in a compact (phone-sized) window. */
    public boolean compact;

    public OptionDialog(boolean dismissOnBack, boolean sync, Function1<? super WatchDialog, ?> onCreate,
            Function1<? super KeyEvent, Boolean> onKey) {
        // The dialog id keeps one option window per activity at a time.
        super(3);
        this.dismissOnBack = dismissOnBack;
        this.sync = sync;
        this.onCreate = onCreate;
        this.onKey = onKey;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bottom_sheet;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    /** Back and a touch outside close the window by themselves only with dismissOnBack set. */
    @Override
    public final boolean isCancelable() {
        return dismissOnBack;
    }

    @Override
    public final void show(Activity activity) {
        compact = shouldUseFullScreen(activity);
        super.show(activity);
        WatchDialog shown = this.dialog;
        shown.setCanceledOnTouchOutside(dismissOnBack);
        if (onKey != null) {
            shown.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    return Boolean.TRUE.equals(runSynced(onKey, event));
                }
            });
        }
        // The window goes up (it was built but never shown), then onCreate binds it.
        shown.show();
        if (onCreate != null) {
            runSynced(onCreate, shown);
        }
    }

    private <T, R> R runSynced(Function1<? super T, R> block, T arg) {
        if (!sync) {
            return block.invoke(arg);
        }
        boolean previous = UiFlags.syncMode;
        UiFlags.syncMode = true;
        try {
            return block.invoke(arg);
        } finally {
            UiFlags.syncMode = previous;
        }
    }
}
