/*
 * Value object holding an activity, an optional ad overlay, a label and a URI, with getters.
 * Equality and hashing cover all four values, so two params built from the same inputs match, as
 * map keys or otherwise.
 */
package unnamed;

import android.app.Activity;

public final class OfflineUtilsParams extends OfflineUtilsParamsBase {
  public final Activity activity;
  public final AdOverlay adOverlay;
  public final String label;
  public final String uri;

  public OfflineUtilsParams(
      Activity activity, AdOverlay adOverlay,
      String label, String uri) {
    this.activity = activity;
    this.adOverlay = adOverlay;
    this.label = label;
    this.uri = uri;
  }

  @Override
  public final Activity getActivity() {
    return this.activity;
  }

  @Override
  public final AdOverlay getAdOverlay() {
    return this.adOverlay;
  }

  @Override
  public final String getLabel() {
    return this.label;
  }

  @Override
  public final String getUri() {
    return this.uri;
  }

  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject != this) {
      // Any OfflineUtilsParamsBase can be equal to this one, because its values are read through
      // the getters. activity is compared with equals, so it must not be null.
      if (paramObject instanceof OfflineUtilsParamsBase) {
        OfflineUtilsParamsBase other = (OfflineUtilsParamsBase) paramObject;
        if (this.activity.equals(other.getActivity())) {
          AdOverlay overlay = this.adOverlay;
          if (overlay != null ? overlay.equals(other.getAdOverlay()) : other.getAdOverlay() == null) {
            String label = this.label;
            if (label != null ? label.equals(other.getLabel()) : other.getLabel() == null) {
              String uri = this.uri;
              if (uri != null ? uri.equals(other.getUri()) : other.getUri() == null)
                return true;
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each value is folded in with XOR and then multiplied by 1000003, and a null counts as 0. For
    // example, with a null overlay, label and URI, the result is ((activity.hashCode() ^ 1000003)
    // * 1000003) * 1000003 * 1000003.
    int i = this.activity.hashCode() ^ 1000003;
    AdOverlay overlay = this.adOverlay;
    int j = (i * 1000003 ^ (overlay == null ? 0 : overlay.hashCode())) * 1000003;
    String label = this.label;
    int k = (j ^ (label == null ? 0 : label.hashCode())) * 1000003;
    String uri = this.uri;
    return k ^ (uri != null ? uri.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "OfflineUtilsParams{activity=" + this.activity.toString() + ", adOverlay=" + String.valueOf(this.adOverlay) + this.label + ", uri=" + this.uri + "}";
  }
}
