/*
 * Adds a pvid string and its type to a nested "pii" bundle inside the holder's bundle. This
 * happens only when the string is non-empty and the type isn't -1. Writing extras does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class PiiExtrasWriter implements BundleWriter {
  public final String pvid;
  public final int pvidType;

  public PiiExtrasWriter(String pvid, int pvidType) {
    this.pvid = pvid;
    this.pvidType = pvidType;
  }

  @Override
  public final void writeExtras(Object obj) {
  }

  @Override
  public final void writeBundle(Object obj) {
    Bundle bundle = ((BundleHolder)obj).bundle;
    String pvid = this.pvid;
    if (!TextUtils.isEmpty(pvid)) {
      int pvidType = this.pvidType;
      if (pvidType != -1) {
        Bundle piiBundle = BundleUtils.getOrCreateBundle(bundle, "pii");
        bundle.putBundle("pii", piiBundle);
        piiBundle.putString("pvid", pvid);
        piiBundle.putInt("pvid_s", pvidType);
      }
    }
  }
}
