/*
 * Callback tied to a name. A result is passed on as a failure for that name, errors are reported
 * with that name to the app's services, and success is ignored.
 */
package unnamed;

public final class TracerFeature implements FutureCallback, ThrowingConsumer {
    public final int kind;
    public final String name;

    public TracerFeature(String str, int i) {
        this.kind = i;
        this.name = str;
    }

    @Override
    public void onResult(Object obj) {
        ((SignalsCallback) obj).onFailure(this.name);
    }

    @Override
    public void onSuccess(Object obj) {}

    @Override
    public void onError(Throwable th) {
        App.INSTANCE.services.reportError(this.name, th);
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 0 gets the "TracerFeature::name" form; other kinds use Object's default text.
        switch (this.kind) {
            case 0:
                return "TracerFeature" + "::" + this.name;
            default:
                return super.toString();
        }
    }
}
