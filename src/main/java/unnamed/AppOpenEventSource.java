/*
 * Provider whose get returns the app-open ad format constant on each call.
 */
package unnamed;

public final class AppOpenEventSource implements Provider2 {
    @Override
    public final Object get() {
        return AdFormat.APP_OPEN;
    }
}
