/*
 * A dialog that hands content views, view lookup, titles, menu invalidation and lifecycle steps to
 * a ContentHolder delegate. The delegate is created on first use and themed with the given theme
 * id or, when the id is 0, with the current theme's dialogTheme. Content calls first make the
 * window's decor, and key events go through KeyEventHelper back to the plain dialog handling.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import appnovatica.stbp.R;

public class ThemeDialog extends ComponentDialogBase implements DelegateCallback {
    /**
     * Null until getDelegate first runs; the constructor calls it, so the field is set once
     * construction finishes.
     */
    public ContentHolder delegate;
    /**
     * As a field initializer, this is assigned only after the super constructor returns, which is
     * why dispatchKeyEvent checks it for null.
     */
    public final KeyEventHelper keyEventHelper = new KeyEventHelper(this);

    public ThemeDialog(Context context, int themeResId) {
        super(context, resolveThemeResId(context, themeResId));
        // Creates the delegate now and gives it the same resolved theme id the dialog was built
        // with, before setting it up.
        ThemeDelegate themeDelegate = getDelegate();
        ((ContentHolder) themeDelegate).themeResId = resolveThemeResId(context, themeResId);
        themeDelegate.setup();
    }

    // Falls back to the theme's dialogTheme attribute when no theme id is given.
    private static int resolveThemeResId(Context context, int i) {
        if (i != 0) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.dialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        prepareContentView();
        getDelegate().addContentView(view, layoutParams);
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final void dismiss() {
        // The dialog is dismissed before the delegate is told.
        super.dismiss();
        getDelegate().dismiss();
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        getWindow().getDecorView();
        KeyEventHelper helper = this.keyEventHelper;
        if (helper == null) {
            return false;
        }
        // Goes through the helper to superDispatchKeyEvent, which calls Dialog's own handling, so
        // this override is not entered again.
        return helper.dialog.superDispatchKeyEvent(keyEvent);
    }

    public final ThemeDelegate getDelegate() {
        if (this.delegate == null) {
            ThemeDelegate.DelegateType delegateType = ThemeDelegate.DELEGATE_TYPE;
            // The dialog is passed both as the owner and as the DelegateCallback.
            this.delegate = new ContentHolder(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    @Override // android.app.Dialog
    public final <T extends View> T findViewById(int i) {
        return getDelegate().findViewById(i);
    }

    @Override // unnamed.ComponentDialogBase
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public void onCreate(Bundle bundle) {
        // preCreate must run before the framework's onCreate, and setup after it.
        getDelegate().preCreate();
        super.onCreate(bundle);
        getDelegate().setup();
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final void onStop() {
        super.onStop();
        getDelegate().stop();
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final void setContentView(int i) {
        prepareContentView();
        getDelegate().setContentView(i);
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final void setContentView(View view) {
        prepareContentView();
        getDelegate().setContentView(view);
    }

    @Override // unnamed.ComponentDialogBase, android.app.Dialog
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        prepareContentView();
        getDelegate().setContentView(view, layoutParams);
    }

    @Override // android.app.Dialog
    public void setTitle(int i) {
        super.setTitle(i);
        // The Dialog superclass gets the resource id, while the delegate gets the resolved text.
        getDelegate().setTitle(getContext().getString(i));
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        getDelegate().setTitle(charSequence);
    }

    // Makes the window's decor before content goes in, so the content lands in the dialog's frame.
    private void prepareContentView() {
        getWindow().getDecorView();
    }

    // Plain dialog key handling, used by the key event helper.
    private boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }
}
