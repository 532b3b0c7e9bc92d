package unnamed;

import android.os.IInterface;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so an image asset only hands back the wrapper it was made with. */
public final class AdImageAsset {
    public final IInterface wrapped;

    public AdImageAsset(IInterface wrapped) {
        this.wrapped = wrapped;
    }

    public IInterface getWrapped() {
        return this.wrapped;
    }
}
