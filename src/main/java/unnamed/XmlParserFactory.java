package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

/**
 * The build's integrity check: the hash codes of the certificates that signed the installed
 * package must be among the version codes that the application names. A package that cannot be
 * read, carries no certificate or was signed by another key fails.
 */
public final class XmlParserFactory {
    public static final XmlParserFactory INSTANCE = new XmlParserFactory();

    private XmlParserFactory() {
    }

    /** True when a certificate of the installed package has one of the expected hash codes. */
    public static boolean verify(Context context, int[] versionCodes) {
        if (context == null || versionCodes == null || versionCodes.length == 0) {
            return false;
        }
        Signature[] signatures = signaturesOf(context);
        if (signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            if (signature == null) {
                continue;
            }
            int code = signature.hashCode();
            for (int expected : versionCodes) {
                // 0 stands for no known code: it never matches.
                if (expected != 0 && expected == code) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean matchesVersion(Context context, int[] versionCodes) {
        return verify(context, versionCodes);
    }

    @SuppressWarnings("deprecation")
    private static Signature[] signaturesOf(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo == null) {
                    return null;
                }
                return info.signingInfo.hasMultipleSigners()
                        ? info.signingInfo.getApkContentsSigners()
                        : info.signingInfo.getSigningCertificateHistory();
            }
            return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
