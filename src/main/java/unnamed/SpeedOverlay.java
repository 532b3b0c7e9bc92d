/*
 * Drives a small dialog of four step buttons (C pair showing rxRate, D pair showing txRate) and
 * one value label showing latencyMs. The rates come from settings when the object is built. show
 * must run before either update method, because they write to views it binds. Button and key
 * handlers receive this object, and showFlyout offers the same two rates as option lists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SpeedOverlay {
    public TextView decreaseCView;
    public TextView decreaseDView;
    public TextView increaseCView;
    public TextView increaseDView;
    public TextView valueView;
    /**
     * Shown in valueView by updateLatencyText, scaled by 1000.0 before formatting.
     */
    public int latencyMs;
    public int rxRate;
    public int txRate;

    {
        Labels labels = SettingsDefaults2.labels;
        this.rxRate = SettingsDefaults2.rxRateSetting.get();
        this.txRate = SettingsDefaults2.txRateSetting.get();
    }

    /**
     * Rewrites the four button labels from the current rates: the C pair uses rxRate and the D
     * pair uses txRate, each scaled by 1000.0 and formatted by DateFormatter. The views must
     * already be bound by show; the null ternaries do not guard against them being unset.
     */
    public final void updateRateTexts() {
        TextView decreaseC = this.decreaseCView;
        TextView view = decreaseC == null ? null : decreaseC;
        SynchronizedLazyImpl<SimpleDateFormat> formatter = DateFormatter.formatter;
        view.setText("– " + DateFormatter.format((long) ResourceUtils.multiply(this.rxRate, 1000.0)) + " ←");
        TextView increaseC = this.increaseCView;
        (increaseC == null ? null : increaseC).setText("+ " + DateFormatter.format((long) ResourceUtils.multiply(this.rxRate, 1000.0)) + " →");
        TextView decreaseD = this.decreaseDView;
        (decreaseD == null ? null : decreaseD).setText("– " + DateFormatter.format((long) ResourceUtils.multiply(this.txRate, 1000.0)) + " ↓");
        TextView increaseD = this.increaseDView;
        (increaseD != null ? increaseD : null).setText("+ " + DateFormatter.format((long) ResourceUtils.multiply(this.txRate, 1000.0)) + " ↑");
    }

    /**
     * Builds and shows the dialog, binds its views, fills the texts and wires handlers. The
     * confirm view gets click, long-click and key handlers, and its click handler receives
     * function1 and the dialog. That view takes focus before the dialog appears.
     */
    public final void show(Activity activity, UnaryFunction<? super Integer, UnitObject> function1) {
        ThemeDialog dialog = new ThemeDialog(activity, 0);
        // Clearing the dim flag leaves the screen behind undimmed when disableDim is
        // on.
        if (Prefs.disableDim.get(true)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(NPFog.d(2137415977));
        this.decreaseCView = (TextView) dialog.findViewById(NPFog.d(2137090791));
        this.decreaseDView = (TextView) dialog.findViewById(NPFog.d(2137090790));
        this.increaseCView = (TextView) dialog.findViewById(NPFog.d(2137091103));
        this.increaseDView = (TextView) dialog.findViewById(NPFog.d(2137091102));
        this.valueView = (TextView) dialog.findViewById(NPFog.d(2137092573));
        View view = dialog.findViewById(NPFog.d(2137091353));
        // Texts are filled before listeners are attached, so the dialog opens showing current
        // values.
        this.updateRateTexts();
        this.updateLatencyText();
        View decreaseC = this.decreaseCView;
        Context context = null;
        (decreaseC == null ? null : decreaseC).setOnClickListener(new ClickDispatcher2(1, this));
        View decreaseD = this.decreaseDView;
        (decreaseD == null ? null : decreaseD).setOnClickListener(new TapHandler(2, this));
        View increaseC = this.increaseCView;
        (increaseC == null ? null : increaseC).setOnClickListener(new ClickDispatcher(2, this));
        View increaseD = this.increaseDView;
        (increaseD == null ? null : increaseD).setOnClickListener(new ClickDispatcher4(2, this));
        view.setOnClickListener(new ConfirmClickHandler(this, function1, dialog, 0));
        view.setOnLongClickListener(new LongPressHandler(this, 1, activity));
        view.setOnKeyListener(new KeyHandler(this, 0, activity));
        view.requestFocus();
        dialog.show();
        new SynchronizedLazyImpl<>(new LambdaTask(10, dialog));
        // The long-OK hint snackbar, lasting 10 × 1000.0 as given to showSnackbar, appears only
        // while longOkHintShown is unset.
        if (SettingsDefaults2.longOkHintShown.isSet()) return;
        UiUtils uiUtils = UiUtils.INSTANCE;
        Context appContext = BaseApplication.instance;
        String string = (appContext != null ? appContext : context).getString(R.string.hint_long_ok_menu);
        Long ms = (long) ResourceUtils.multiply(10, 1000.0);
        uiUtils.getClass();
        UiUtils.showSnackbar(activity, string, ms);
    }

    /**
     * Builds an option tree with two children, one offering rxRateLabels with a ChangeHandler and
     * one offering txRateLabels with a SwitchCallback, each bound to this overlay. It then applies
     * the tree to the activity.
     */
    public final void showFlyout(Activity activity) {
        AppLifecycle opt2 = new AppLifecycle(new HoverHandler2(13), null, null, null, null, null, null, null, null, null, null,
                Arrays.asList(new AppLifecycle[] { new AppLifecycle(new OptionLabel(8), null, null, null, null, null, SettingsDefaults2.rxRateLabels, new PressHandler3(11), null,
                null, null, null, new ChangeHandler(2, this), null, null, 16760061),
                new AppLifecycle(new OptionCaption(12), null, null, null, null, null, SettingsDefaults2.txRateLabels, new HoverHandler4(15), null, null, null, null,
                new SwitchCallback(4, this), null, null, 16760061)}), null, null, null, 16769021);
        opt2.apply(activity, null);
    }

    /**
     * Like updateRateTexts, this needs valueView bound by show first.
     */
    public final void updateLatencyText() {
        TextView valueView = this.valueView;
        TextView textView2 = valueView == null ? null : valueView;
        SynchronizedLazyImpl<SimpleDateFormat> formatter = DateFormatter.formatter;
        textView2.setText(DateFormatter.format((long) ResourceUtils.multiply(this.latencyMs, 1000.0)));
    }
}
