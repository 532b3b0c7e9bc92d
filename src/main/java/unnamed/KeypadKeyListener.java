/*
 * Handles keys for the channel-number dialog: digits build a number in the shared
 * ChannelNumberOverlay, delete drops the last digit, back closes the dialog, and a confirm key
 * closes it and picks a channel. All of these act on key up. On key down, only the digit keys are
 * consumed, and only while the application reports itself supported; other key-down events return
 * false. A confirm picks the overlay's pending channel directly when its number matches the typed
 * number; otherwise it schedules TaskRunnable8 with that number.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import studio.daldefen.ottnavigator.BaseApplication;

public final class KeypadKeyListener implements android.content.DialogInterface.OnKeyListener {
    public final ChannelNumberOverlay dialogState;

    public KeypadKeyListener(ChannelNumberOverlay dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        KotlinPair pair;
        int action = event.getAction();
        ChannelNumberOverlay dialogState = this.dialogState;
        if (action != KeyEvent.ACTION_DOWN) {
            if (action != KeyEvent.ACTION_UP) {
                return false;
            }
            // Every handled key first cancels the dialog's auto-dismiss timer.
            if (KeyCodes.backKeys.contains(keyCode)) {
                dialogState.cancelAutoDismiss();
                dialog.dismiss();
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                dialogState.cancelAutoDismiss();
                // Integer division drops the last digit, so 123 becomes 12 and a single digit
                // becomes 0.
                dialogState.channelNumber = dialogState.channelNumber / 10;
                dialogState.refreshNumber();
            } else if (KeyCodes.confirmKeys.contains(keyCode)) {
                dialogState.cancelAutoDismiss();
                // requestId is increased before the dialog is dismissed.
                dialogState.requestId = dialogState.requestId + 1;
                dialog.dismiss();
                int i = dialogState.channelNumber;
                pair = dialogState.pendingChannel;
                // The pending pair is used only when its first value equals the typed number;
                // otherwise it is treated as absent.
                if (!(pair != null && ((Number) pair.first).intValue() == i)) {
                    pair = null;
                }
                if (pair == null) {
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    TaskUtils.schedule2(new TaskRunnable8(i, dialogState));
                } else {
                    Channel channel = (Channel) pair.second;
                    if (channel != null) {
                        dialogState.onSelected.invoke(channel);
                    }
                }
            } else if (7 > keyCode || keyCode >= 17) {
                return false;
            } else {
                dialogState.cancelAutoDismiss();
                int i2 = dialogState.channelNumber;
                // Appends the digit, so 12 followed by key 3 (code 10) gives 123.
                dialogState.channelNumber = i2 == 0 ? keyCode - 7 : (keyCode - 7) + (i2 * 10);
                // A fifth digit starts over with only the new digit: 9999 followed by 5 gives
                // 99995, which becomes 5.
                if (dialogState.channelNumber > 9999) {
                    dialogState.channelNumber = dialogState.channelNumber % 10;
                }
                dialogState.refreshNumber();
            }
        } else {
            if (7 > keyCode || keyCode >= 17) {
                return false;
            }
            BaseApplication baseApplication = BaseApplication.instance;
            if (baseApplication == null) {
                baseApplication = null;
            }
            // A digit key-down is consumed only when the application reports itself supported.
            if (!baseApplication.isSupported()) {
                return false;
            }
        }
        return true;
    }
}
