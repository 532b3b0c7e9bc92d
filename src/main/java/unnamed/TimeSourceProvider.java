package unnamed;

/**
 * Provides the SDK version of the component graph: the version that its holder carries (the
 * holder is a version or a provider of one), else the SDK's own current version.
 */
public final class TimeSourceProvider extends ProviderBase {

    public TimeSourceProvider(Object holder) {
        super(holder);
    }

    @Override
    public VersionInfo get() {
        Object value = valueOf(source);
        return value instanceof VersionInfo ? (VersionInfo) value : VersionInfo.current();
    }

    @Override
    public VersionInfo create() {
        return get();
    }

    @Override
    public VersionInfo supplyValue() {
        return get();
    }

    public VersionInfo provide() {
        return get();
    }

    public VersionInfo versionInfo() {
        return get();
    }

    public VersionInfo getVersion() {
        return get();
    }

    public VersionInfo getVersionInfo() {
        return get();
    }

    public VersionInfo provideVersionInfo() {
        return get();
    }

    public VersionInfo timeSource() {
        return get();
    }

    public VersionInfo getTimeOfDay() {
        return get();
    }
}
