/*
 * A no-argument function that shuts down the held ServiceHandle and returns the Kotlin Unit value.
 */
package unnamed;

public final class ShutdownAction extends kotlin.jvm.internal.Lambda implements KtFunction0 {
    public final ServiceHandle owner;

    public ShutdownAction(ServiceHandle owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.shutdown();
        return KotlinUnit.INSTANCE;
    }
}
