/*
 * Action whose result is true only while SearchRequests.current still holds the version given at
 * construction.
 */
package unnamed;

public final class VersionMatchCheck implements Action {
    public final int expectedVersion;

    public VersionMatchCheck(int expectedVersion) {
        this.expectedVersion = expectedVersion;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(expectedVersion == SearchRequests.current.get());
    }
}
