package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The ThemeDialog's content delegate: it places the dialog's content in the dialog's own window,
 * themed by the dialog's context, and looks views up there.
 */
public class ContentHolder extends ThemeDelegate {
    public final Context context;
    public final Window window;
    public final DelegateCallback callback;
    public final Object host;
    public int themeResId;
    public boolean destroyed;
    public boolean stopped;
    /** The action mode bar whose top margin follows the status bar inset (null while none is shown). */
    public View marginView;
    /** The group the status guard is added to. */
    public ViewGroup decorGroup;
    /** The view behind the status bar while an action mode bar covers the top (made on first need). */
    public View topGuardView;
    /** Whether the action mode bar overlays the content instead of pushing it down. */
    public boolean overlayMode;
    public Rect tempRect1;
    public Rect tempRect2;

    public ContentHolder(Context context, Window window, DelegateCallback callback, Object host) {
        this.context = context;
        this.window = window;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void preCreate() {
        this.destroyed = false;
    }

    @Override
    public void setup() {
        // The dialog's context already carries themeResId (the dialog was made with it); its
        // window's views inflate with that theme.
        this.stopped = false;
    }

    @Override
    public void setContentView(int layoutResId) {
        this.window.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        this.window.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.window.setContentView(view, layoutParams);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.window.addContentView(view, layoutParams);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return this.window.findViewById(id);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.window.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        this.window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void stop() {
        this.stopped = true;
    }

    @Override
    public void dismiss() {
        this.destroyed = true;
    }
}
