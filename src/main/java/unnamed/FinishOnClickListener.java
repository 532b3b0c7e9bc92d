/*
 * Click handler that sets the delegate's state to 2 and only then asks the delegate's activity to
 * finish, so the state is already set when finishing begins.
 */
package unnamed;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {

    public final ActivityDelegate delegate;

    public FinishOnClickListener(final ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(final View view) {
        this.delegate.state = 2;
        this.delegate.activity.finish();
    }

}
