package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The click-signal session that ClickUrlDecorator appends signals from (Session is the app's
 * other session): its generator gives the signal string for a click.
 */
public final class ClickSignalSession {
    public interface Generator {
        String getSignals(Context context, String query, View view, Activity activity);
    }

    public final Generator generator;

    public ClickSignalSession(Generator generator) {
        this.generator = generator;
    }
}
