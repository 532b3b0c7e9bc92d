/*
 * Shows a small dialog with a typed channel number and, once a background lookup reports back, the
 * matching channel's logo, name and subtitle. Each refreshNumber call bumps requestId and starts a
 * CacheLoadAction, so a ShowChannelTask carrying an older id is dropped; the current one records
 * pendingChannel and schedules a DismissDialogTask on handler, which closes the dialog and passes
 * the channel to onSelected. cancelAutoDismiss withdraws that scheduled task.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelNumberOverlay {
    public DismissDialogTask dismissTask;
    /**
     * Id of the latest lookup; only a result carrying this exact value may update the views.
     */
    public int requestId;
    /**
     * Number and channel from the last accepted lookup; the channel is null when nothing matched.
     */
    public KotlinPair<Integer, Channel> pendingChannel;
    public final Activity activity;
    public final Category provider;
    public int channelNumber;
    public final Callback1<Channel, UnitObject> onSelected;
    public final Handler handler;

    public final ThemeDialog dialog;

    public final TextView numberText;

    public final View container;

    public final TextView nameText;

    public final TextView subtitleText;

    public final ChannelIconView channelIcon;

    public ChannelNumberOverlay(Activity activity, Category category,
             int channelNumber,
             Callback1<? super Channel, UnitObject> onSelected) {
        this.activity = activity;
        this.provider = category;
        this.channelNumber = channelNumber;
        this.onSelected = (Callback1<Channel, UnitObject>) onSelected;
        // Bound to the main looper, so the dismiss task runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.dialog = new ThemeDialog(activity, 0);
        this.dialog.setOnKeyListener(new KeypadKeyListener(this));
        // In fullscreen mode the content behind the dialog is not dimmed.
        if (Prefs.fullscreen.getBoolean(true)) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        Window window2 = this.dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window3 = this.dialog.getWindow();
        if (window3 != null) {
            window3.setGravity(Gravity.END);
        }
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCancelable(true);
        this.dialog.setContentView(NPFog.d(2137416168));
        this.numberText = (TextView) this.dialog.findViewById(NPFog.d(2137091532));
        this.container = this.dialog.findViewById(NPFog.d(2137089485));
        this.nameText = (TextView) this.dialog.findViewById(NPFog.d(2137089476));
        this.subtitleText = (TextView) this.dialog.findViewById(NPFog.d(2137091609));
        this.channelIcon = (ChannelIconView) this.dialog.findViewById(NPFog.d(2137090095));
        // Views are looked up before the first refresh, because it writes to numberText at once.
        refreshNumber();
        this.dialog.show();
    }

    public final void cancelAutoDismiss() {
        DismissDialogTask task = this.dismissTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            // Cleared so the overlay no longer refers to a task that was withdrawn.
            this.dismissTask = null;
        }
    }

    public final void refreshNumber() {
        String valueOf = String.valueOf(this.channelNumber);
        this.numberText.setText(valueOf);
        int currentRequestId = ++this.requestId;
        int number = this.channelNumber;
        TaskUtils.execute(new CacheLoadAction(number, this, currentRequestId));
    }
}
