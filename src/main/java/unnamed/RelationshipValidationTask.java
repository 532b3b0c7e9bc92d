/*
 * Runnable that captures one relationship-validation outcome at construction: result code, URI,
 * verified flag and extras. When run, it hands them unchanged to its owner's provider, on
 * whichever thread runs it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final Bundle extras;
    public final int validationResult;
    public final boolean verified;
    public final Uri uri;
    public final CustomTabsCallbackImpl owner;

    public RelationshipValidationTask(CustomTabsCallbackImpl customTabsCallbackImpl, int validationResult, Uri uri, boolean verified, Bundle extras) {
        this.owner = customTabsCallbackImpl;
        this.validationResult = validationResult;
        this.uri = uri;
        this.verified = verified;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The provider is read from the owner when the task runs, not when it is built.
        this.owner.provider.onRelationshipValidationResult(this.validationResult, this.uri, this.verified, this.extras);
    }
}
