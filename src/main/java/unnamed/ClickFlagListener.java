/*
 * Records a click by setting owner.flags.clicked to true; nothing here sets it back.
 */
package unnamed;

import android.view.View;

public final class ClickFlagListener implements View.OnClickListener {
    public final ClickFlagHost owner;

    public ClickFlagListener(ClickFlagHost interactor) {
        owner = interactor;
    }

    @Override
    public final void onClick(View view) {
        owner.flags.clicked = true;
    }
}
