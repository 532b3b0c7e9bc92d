/*
 * Writes two ad-rendering flags into a bundle from an MbsStateTracker, but only when a tracker is
 * set and the MBS_STATE_ENABLED flag reads false; writeExtras does nothing.
 */
package unnamed;

import android.os.BaseBundle;

public final class RenderFlagsListener implements BundleWriter {
public final MbsStateTracker adStateHolder;

public RenderFlagsListener(MbsStateTracker adStateHolder) {
this.adStateHolder = adStateHolder;
}

@Override
public final void writeBundle(Object resultHolder) {
BundleHolder bundleHolder = (BundleHolder) resultHolder;
if (this.adStateHolder != null) {
BooleanFlagDefinition flag = FlagKeys.MBS_STATE_ENABLED;
if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.read
(flag)).booleanValue()) {
BaseBundle bundle = bundleHolder.bundle;
MbsStateTracker tracker = this.adStateHolder;
boolean renderInBrowser;
// Each read takes the tracker's lock and expires stale state first. State 2 sets
// render_in_browser, and the second read below sets disable_ml for state 3.
synchronized (tracker.lock) {
tracker.expireIfStale();
renderInBrowser = tracker.state == 2;
}
bundle.putBoolean("render_in_browser", renderInBrowser);
BaseBundle bundle2 = bundleHolder.bundle;
MbsStateTracker tracker2 = this.adStateHolder;
boolean disableMl;
synchronized (tracker2.lock) {
tracker2.expireIfStale();
disableMl = tracker2.state == 3;
}
bundle2.putBoolean("disable_ml", disableMl);
return;
}
}
}

@Override
public final void writeExtras(Object obj) {
}
}
