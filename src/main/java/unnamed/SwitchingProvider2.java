/*
 * Provides one of several objects chosen by a fixed kind code, building it from the stored source
 * on each get call.
 */
package unnamed;

public final class SwitchingProvider2 implements Provider2, NativeAdProvider {
    public final int kind;
    public MemoProvider source;

    public SwitchingProvider2(MemoProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public SwitchingProvider2() {
        // Kind 3 with no source falls to the default branch, where a null source takes the failure
        // path.
        this.kind = 3;
    }

    /** The native ad that the graph's tracker (TrackerFactory) asks for: the value it provides. */
    @Override
    public final Object getNativeAd() {
        return get();
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    // Each numbered kind casts the source to its expected module type, so a
                    // mismatched source throws ClassCastException.
                    ClientConfig config = BuilderFactory.create(((ProviderModule) this.source).source.provide()).build();
                    return new ConfiguredClient(config);
                }
            case 1:
                {
                    // Reads the module's stored settings directly and pairs the adapter with the
                    // shared fallback executor.
                    ModuleSettings settings = (ModuleSettings) ((InstanceModule) this.source).holder.value;
                    return new AdaptedService(new SettingsAdapter(settings), ServiceExecutors.fallback);
                }
            case 2:
                {
                    // Kind 2 unwraps the source's value and wraps it fresh on every call.
                    ProvidedDependency dependency = (ProvidedDependency) this.source.get();
                    return new DependencyWrapper(dependency);
                }
            default:
                {
                    // Any other kind delegates to the source provider.
                    ProviderBase provider = this.source;
                    Object o;
                    if (provider != null) {
                        o = provider.get();
                    } else {
                        Failures.fail();
                        o = null;
                    }
                    return o;
                }
        }
    }
}
