/*
 * Callbacks for a view being attached or detached, and for resetting state.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {

    void onReset();

    void onViewAttached(View view);

    void onViewDetached(View view);
}
