package unnamed;

import android.os.IInterface;

/**
 * Stand-in for a listener binder interface of the Google Mobile Ads SDK (not served, not rebuilt):
 * what the ad manager's binder interface (IMediaSessionRemote.setVolumeListener) takes. The stand-in client
 * API hands out no ad manager, so nothing calls through it and it declares no members.
 */
public interface VolumeListener extends IInterface {
}
