/*
 * Forwards every layout change of the view it is registered on to the callback, then has the host
 * MainController refresh its layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.MainController;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final SwitchLambda2 callback;
    public final MainController host;

    public LayoutChangeListener2(SwitchLambda2 callback, MainController host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The cast needs the listener to be registered on a ViewGroup.
        this.callback.invoke((ViewGroup) view);
        this.host.refreshLayout();
    }
}
