/*
 * Android version helpers. On API 30 and above, the static initializer queries the SDK extension
 * versions for R, S, Tiramisu and ad services and ignores the results. isAtLeastAndroid12 reports
 * whether the device runs API 31 or later, and on API 30 it decides from the preview codename.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public final class SdkVersion {

    static {
        int currentSdkVersion = Build.VERSION.SDK_INT;
        // SdkExtensions first appeared in API 30, so each query here is gated on R.
        if (currentSdkVersion >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(Build.VERSION_CODES.R);
        }
        if (currentSdkVersion >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(Build.VERSION_CODES.S);
        }
        if (currentSdkVersion >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(Build.VERSION_CODES.TIRAMISU);
        }
        if (currentSdkVersion >= Build.VERSION_CODES.R) {
            ExtensionHelper.checkExtension(SdkExtensions.AD_SERVICES);
        }
    }

    public static final class ExtensionHelper {
        public static void checkExtension(int extension) {
            // The returned version is not used; only the call itself is made.
            SdkExtensions.getExtensionVersion(extension);
        }
    }

    public static final boolean isAtLeastAndroid12() {
        boolean result = true;
        int sdkVersion = Build.VERSION.SDK_INT;
        // API 31 or later answers true without looking at the codename.
        if (sdkVersion >= Build.VERSION_CODES.S) {
            return result;
        } else {
            if (sdkVersion < Build.VERSION_CODES.R) {
                return false;
            }

            // From here on the device is exactly API 30, and its build codename decides the
            // answer.
            String codename = Build.VERSION.CODENAME;
            if ("".equals(codename)) {
                return false;
            }
            Integer codenameInt;
            // Locale.ROOT makes the upper-casing independent of the device locale, such as the
            // Turkish dotted and dotless i rules.
            String localeCodeName = codename.toUpperCase(Locale.ROOT);
            if (localeCodeName.equals("BAKLAVA")) {
                codenameInt = 0;
            } else {
                codenameInt = null;
            }
            String nullString = "";
            String localeNullString = nullString.toUpperCase(Locale.ROOT);
            Integer nullInt;
            if (localeNullString.equals("BAKLAVA")) {
                nullInt = 0;
            } else {
                nullInt = null;
            }

            // Codenames found in the local table (only BAKLAVA, which maps to 0) compare by
            // number. A known codename ranks above an unknown one, and two unknown codenames
            // compare as upper-cased strings.
            if ((codenameInt != null) && (nullInt != null)) {
                result = codenameInt.intValue() >= nullInt.intValue();
            } else if ((codenameInt != null) && (nullInt == null)) {
                result = true;
            } else if ((codenameInt == null) && (nullInt != null)) {
                result = false;
            } else {
                String upperCodename = codename.toUpperCase(Locale.ROOT);
                String upperNullCodename = "";
                String localeUpperNullCodename = upperNullCodename.toUpperCase(Locale.ROOT);
                result = upperCodename.compareTo(localeUpperNullCodename) >= 0;
            }
            return result;
        }
    }
}
