package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The content delegate of a ThemeDialog: the dialog hands its content, title, menu and lifecycle
 * calls on to it. ContentHolder is the one kind the dialogs create.
 */
public abstract class ThemeDelegate {
    /** The kinds of owner a delegate serves; the dialogs make only the dialog kind. */
    public enum DelegateType { DIALOG }

    public static final DelegateType DELEGATE_TYPE = DelegateType.DIALOG;

    public abstract void preCreate();

    public abstract void setup();

    public abstract void setContentView(int layoutResId);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract <T extends View> T findViewById(int id);

    public abstract void setTitle(CharSequence title);

    public abstract void invalidateOptionsMenu();

    public abstract void stop();

    public abstract void dismiss();
}
