package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/** Stand-in for the ad SDK's internals: adds the click signals to an ad's click URL (as ClickUrlDecorator.appendSignals does). */
public interface ClickSignalDecorator {
    Uri appendSignals(Uri uri, Context context, View view, Activity activity) throws DataException;
}
