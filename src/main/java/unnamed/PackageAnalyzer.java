/*
 * Signal source of type 26 that builds its signal asynchronously. getSignal submits a
 * SignalBuildTask with code 2, given this object, on the listening executor and returns its
 * future. The task can read the kept request options, package info and consent setter through this
 * object.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PackageAnalyzer implements SignalSource {

    public final ListeningExecutor base;

    public final ConsentSetter deviceInfo;

    public final PackageInfo packageInfo;

    public final AdRequestOptions settings;

    public PackageAnalyzer(ListeningExecutor environment2, AdRequestOptions adRequestOptions, PackageInfo packageInfo, ConsentSetter consentSetter) {
        this.base = environment2;
        this.settings = adRequestOptions;
        this.packageInfo = packageInfo;
        this.deviceInfo = consentSetter;
    }

    @Override public final int getSignalType() {
        return 26;
    }

    @Override public final ListenableFuture2 getSignal() {
        return base.submit(new SignalBuildTask(this, 2));
    }
}
