/*
 * Zero-argument lambda that, when invoked rather than when created, builds "fail to load:", a
 * newline and the failure's message.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class LoadFailureMessage extends Lambda implements Action {
    public final UpnpDevice.Builder failure;

    public LoadFailureMessage(UpnpDevice.Builder failure) {
        super(0);
        this.failure = failure;
    }

    @Override
    public Object invoke() {
        return "fail to load:\n" + this.failure.message;
    }
}
