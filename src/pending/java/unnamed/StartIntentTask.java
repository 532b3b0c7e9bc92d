/*
 * Task that, when run, starts the held intent from the given GoogleApiActivity for a result with
 * request code 2. A null intent makes run do nothing.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class StartIntentTask extends BaseTask {
    public final GoogleApiActivity activity;
    public final Intent intent;

    public StartIntentTask(Intent intent, GoogleApiActivity googleApiActivity) {
        this.intent = intent;
        this.activity = googleApiActivity;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
