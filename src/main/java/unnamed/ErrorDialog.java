/*
 * Shows an error dialog using the w_error layout, with a title, a details line and one button. The
 * title falls back to the app's error_occurred string when no error text was given. The button is
 * wired to a ClickDispatcher bound to this dialog and gets focus. onAttached runs the optional
 * retry action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import appnovatica.stbp.R;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ErrorDialog extends BaseDialog {
    public final String errorText;
    public final String detailsText;
    /**
     * May be null; onAttached then does nothing.
     */
    public final Action<UnitObject> retryAction;

    public ErrorDialog(String errorText, String detailsText, Action<UnitObject> retryAction) {
        super(24);
        this.errorText = errorText;
        this.detailsText = detailsText;
        this.retryAction = retryAction;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.w_error;
    }

    @Override
    public final void onAttached() {
        Action<UnitObject> action = this.retryAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final void show(Activity activity) {
        // The base show runs first, and the views below are then looked up in dialog.
        super.show(activity);
        TextView titleView = (TextView) dialog.findViewById(NPFog.d(2137089886));
        // Each lookup may return null, and a missing view is simply skipped.
        if (titleView != null) {
            String text = this.errorText;
            if (text == null) {
                // The fallback string is read from the application instance at show time, not at
                // construction.
                Context context = BaseApplication.instance;
                text = (context == null ? null : context).getString(R.string.error_occurred);
            }
            titleView.setText(text);
        }
        TextView detailsView = (TextView) dialog.findViewById(NPFog.d(2137089887));
        if (detailsView != null) {
            // detailsText is set as given, even when it is null.
            detailsView.setText(this.detailsText);
        }
        View button = dialog.findViewById(NPFog.d(2137088697));
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(0, this));
            // Focus goes to the button so it can be activated at once.
            button.requestFocus();
        }
        // The dialog is shown only after all text and the click listener are in place.
        dialog.show();
    }
}
