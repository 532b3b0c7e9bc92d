package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility for launching app store pages from an Activity.
 * Tries multiple store URIs with graceful fallback.
 */
public final class StoreLauncher {

    /**
     * Opens a store page for the given package, trying each store link in turn.
     *
     * @param activity      starting Activity
     * @param packageName   target package; replaced by the calling app's package when bit 0x2 of flags is set
     * @param playMarket    also try the "market://" link and the Play Store web page
     * @param hasAppGallery also try the "appmarket://" link
     * @param flags         0x2: use the calling app's package, 0x4: clear playMarket,
     *                      0x8: clear hasAppGallery, 0x20: try only the links chosen by the flags above
     */
    public static void openMarketPage(
            Activity activity,
            String packageName,
            boolean playMarket,
            boolean hasAppGallery,
            int flags
    ) {
        if ((flags & 0x2) != 0) {
            packageName = activity.getApplicationInfo().packageName;
        }
        if ((flags & 0x4) != 0) {
            playMarket = false;
        }
        if ((flags & 0x8) != 0) {
            hasAppGallery = false;
        }
        boolean hasRuStore = (flags & 0x20) == 0;

        List<String> storeUrls = new ArrayList<>();

        if (hasRuStore || playMarket) {
            storeUrls.add("market://details?id=" + packageName);
        }
        if (hasRuStore || hasAppGallery) {
            storeUrls.add("appmarket://details?id=" + packageName);
        }
        if (hasRuStore) {
            storeUrls.add("https://apps.rustore.ru/app/" + packageName);
        }
        if (hasRuStore || playMarket) {
            storeUrls.add("https://play.google.com/store/apps/details?id=" + packageName);
        }

        // Build intents for each URL
        List<Intent> intents = new ArrayList<>(storeUrls.size());
        for (String url : storeUrls) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            );
            intents.add(intent);
        }

        // Try each intent — return on first success
        for (Intent intent : intents) {
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ignored) {
                // Try next
            }
        }
    }
}
