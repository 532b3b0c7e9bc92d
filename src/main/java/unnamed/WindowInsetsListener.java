/*
 * Adapts View.OnApplyWindowInsetsListener to a static call, passing the stored listener, the view
 * and the insets to com.applovin.impl.l8.b and returning its result.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final com.applovin.impl.sdk.l listener;

    public WindowInsetsListener(com.applovin.impl.sdk.l listener) {
        this.listener = listener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return com.applovin.impl.l8.b(this.listener, view, windowInsets);
    }
}
