package unnamed;

/**
 * Stand-in for the ad SDK's internals: the IOfflineUtilsCreator stub's class, whose tag a loader
 * reads before it unwraps the creator's binder; nothing compares it.
 */
public final class OfflineUtilsCreatorStub {
    public static int tag;

    private OfflineUtilsCreatorStub() {
    }
}
