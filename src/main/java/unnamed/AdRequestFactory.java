/*
 * Turns an AdRequestParams into a ServiceRequest, combining the request's own lists with the
 * global RequestConfiguration from MobileAdsManager. Along the way it works out whether this
 * device counts as a test device. It also inspects the current call stack to find the class that
 * called loadAd on one of the ad classes named in AdClientUtil. That caller's class name is passed
 * on only when it lies outside the app's own package prefix, and most other ServiceRequest slots
 * are fixed constants or null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import a8.AdRequestParams;
import a8.MobileAdsManager;
import v7.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Builds a {@link ServiceRequest} from an ad request's parameters ({@link AdRequestParams}).
 */
public final class AdRequestFactory {

  /**
   * Singleton instance.
   */
  public static final AdRequestFactory instance = new AdRequestFactory();

  /**
   * Creates a {@link ServiceRequest} from the given request data.
   */
  public static ServiceRequest createAdRequest(Context context, AdRequestParams gmsAdRequest) {
    // An empty keyword set becomes null rather than an empty list; otherwise the keywords are
    // copied into an unmodifiable list.
    List<String> testDevices =
        gmsAdRequest.keywords.isEmpty()
            ? null
            : Collections.unmodifiableList(new ArrayList<String>(gmsAdRequest.keywords));
    RequestConfiguration config = MobileAdsManager.e().h;
    // The device id is matched against both the request's and the configuration's testDeviceIds
    // below.
    String deviceId = AdClientUtil.getDeviceId(context);
    // True when this device is listed in the request or in the global configuration.
    boolean cookieOptOut =
        gmsAdRequest.testDeviceIds.contains(deviceId)
            || new ArrayList<>(config.testDeviceIds).contains(deviceId);

    // Extras stored under the AdMobAdapter class name; null when the request's networkExtras hold
    // none for that key.
    Bundle params = gmsAdRequest.networkExtras.getBundle(AdMobAdapter.class.getName());

    String isPublisherPackageOverride = null;
    Context applicationContext = context.getApplicationContext();
    if (applicationContext != null) {
      String appPackageName = applicationContext.getPackageName();
      // Walk up the stack looking for the loadAd call on one of the known ad classes and take
      // the class that made that call.
      StackTraceElement[] stackItems = Thread.currentThread().getStackTrace();
      // Stops one frame before the end so that stackItems[i + 1], the frame that called loadAd,
      // always exists.
      for (int i = 0; i + 1 < stackItems.length; i++) {
        StackTraceElement element = stackItems[i];
        String clazz = element.getClassName();
        String method = element.getMethodName();
        if ("loadAd".equalsIgnoreCase(method)
            && (AdClientUtil.adLoaderClass.equalsIgnoreCase(clazz)
                || AdClientUtil.adViewClass.equalsIgnoreCase(clazz)
                || AdClientUtil.interstitialClass.equalsIgnoreCase(clazz)
                || AdClientUtil.rewardedClass.equalsIgnoreCase(clazz)
                || AdClientUtil.appOpenClass.equalsIgnoreCase(clazz)
                || AdClientUtil.nativeAdClass.equalsIgnoreCase(clazz))) {
          isPublisherPackageOverride = stackItems[i + 1].getClassName();
          break;
        }
      }

      // Callers from the app's own package (its first three name parts) are not reported.
      if (appPackageName != null) {
        StringTokenizer firstThreeHostNamesTokenizer = new StringTokenizer(appPackageName, ".");
        StringBuilder firstThreeHostNames = new StringBuilder();
        if (firstThreeHostNamesTokenizer.hasMoreElements()) {
          firstThreeHostNames.append(firstThreeHostNamesTokenizer.nextToken());
          // Runs at most twice after the first token, so a.b.c.d becomes a.b.c while a.b stays
          // a.b.
          for (int i = 2; i > 0 && firstThreeHostNamesTokenizer.hasMoreElements(); i--) {
            firstThreeHostNames.append(".").append(firstThreeHostNamesTokenizer.nextToken());
          }
          appPackageName = firstThreeHostNames.toString();
        }

        // The match uses contains, so the prefix may appear anywhere in the caller's class name,
        // not only at its start.
        if (isPublisherPackageOverride != null && isPublisherPackageOverride.contains(appPackageName)) {
          isPublisherPackageOverride = null;
        }
      } else {
        // Without a package name there is nothing to compare against, so no caller is reported.
        isPublisherPackageOverride = null;
      }
    }

    boolean disableGamPreferredBannerSizeThreshold = gmsAdRequest.designedForFamilies;
    RequestConfiguration requestConfig = MobileAdsManager.e().h;

    // Values below -1 are raised to -1; -1 and above pass through unchanged.
    int filterOption = Math.max(gmsAdRequest.childDirectedTreatment, -1);

    toSortablePair toSortablePair = new toSortablePair(4);
    String resolvedContentUrl =
        Collections.max(Arrays.asList(null, ""), toSortablePair);

    // Copied into a new list so the request's own contentUrls collection is not shared with the
    // ServiceRequest.
    ArrayList contentUrls = new ArrayList<>(gmsAdRequest.contentUrls);
    return new ServiceRequest(
        8,
        -1L,
        params,
        -1,
        testDevices,
        cookieOptOut,
        filterOption,
        false,
        null,
        null,
        null,
        null,
        gmsAdRequest.networkExtras,
        gmsAdRequest.customTargeting,
        Collections.unmodifiableList(new ArrayList<>(gmsAdRequest.categoryExclusions)),
        null,
        isPublisherPackageOverride,
        disableGamPreferredBannerSizeThreshold,
        null,
        -1,
        resolvedContentUrl,
        contentUrls,
        gmsAdRequest.httpTimeoutMillis,
        null,
        Logger2.ordinal(1),
        gmsAdRequest.timestamp);
  }
}
