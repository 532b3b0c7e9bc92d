/*
 * Builds a fresh Policy on each get() call from a context, the app's package name, version info,
 * key material and a token, each taken from one of five injected providers. The version is packed
 * into an SdkVersionMessage. That message, the key, the package name and the token then go into
 * one HmacKeyBuilder registered on the policy.
 */
package unnamed;

import android.content.Context;

public final class ProviderBackedTask implements Provider2 {
    public final DependencyProvider2 contextProvider;
    public final DependencyProvider2 packageNameProvider;
    public final DependencyProvider2 settingsProvider;
    public final DependencyProvider2 keyProvider;
    public final EventProvider tokenProvider;

    public ProviderBackedTask(DependencyProvider2 contextProvider, ScopeTracker packageNameProvider, DependencyProvider2 settingsProvider, DependencyProvider2 keyProvider, EventProvider tokenProvider) {
        this.contextProvider = contextProvider;
        this.packageNameProvider = packageNameProvider;
        this.settingsProvider = settingsProvider;
        this.keyProvider = keyProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider2) this.contextProvider).getContext();
        // The package name comes from the provider nested inside the ScopeTracker passed as the
        // second argument, not from contextProvider.
        String packageName = ((ContextProvider2) ((ScopeTracker) this.packageNameProvider).provider).getContext().getPackageName();
        TinkKeyHelper.requireReturn(packageName);
        VersionInfo version = ((TimeSourceProvider) this.settingsProvider).getVersion();
        KeyMaterial keyMaterial = (KeyMaterial) this.keyProvider.get();
        String str = (String) this.tokenProvider.get();
        Policy policy = new Policy(new ContextAdapter(context));
        BaseHolder newBuilder = SdkVersionMessage.newBuilder();
        int i = version.major;
        // Each setter is preceded by ensureMutable on the same builder; keep that pairing for any
        // field added.
        newBuilder.ensureMutable();
        SdkVersionMessage.setMajor((SdkVersionMessage) newBuilder.instance, i);
        int minor = version.minor;
        newBuilder.ensureMutable();
        SdkVersionMessage.setMinor((SdkVersionMessage) newBuilder.instance, minor);
        // Stage is 0 for a release version and 2 otherwise; for example, isRelease=false gives 2.
        int i2 = true != version.isRelease ? 2 : 0;
        newBuilder.ensureMutable();
        SdkVersionMessage.setStage((SdkVersionMessage) newBuilder.instance, i2);
        SdkVersionMessage config = (SdkVersionMessage) newBuilder.build();
        policy.register(new HmacKeyBuilder(keyMaterial, packageName, config, str));
        return policy;
    }
}
