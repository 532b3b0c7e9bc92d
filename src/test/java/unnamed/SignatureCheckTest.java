/*
 * Exercises the start-up signature check against Robolectric's package manager. The check runs
 * first with the package as installed, then again after one made-up certificate is placed in the
 * package's signing info. Each code array passed in is compared against that certificate's
 * hashCode.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureCheckTest {

    /**
     * The start-up's integrity check passes only for a package signed by a certificate whose code
     * the build names; unknown codes (0) and other certificates fail it.
     */
    @Test
    public void onlyTheNamedCertificatePasses() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any signing info is set up, the check fails.
        assertFalse(XmlParserFactory.verify(app, new int[]{0, 0}));

        Signature signature = new Signature(new byte[]{0x30, 0x01, 0x02, 0x03});
        // Robolectric returns the package manager's own PackageInfo here, so assigning signingInfo
        // below changes what the app's package manager reports.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The shadow builds an empty SigningInfo, and its ShadowSigningInfo is then given the
        // single signature.
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ShadowSigningInfo shadow = Shadow.extract(signingInfo);
        shadow.setSignatures(new Signature[]{signature});
        info.signingInfo = signingInfo;

        assertFalse(XmlParserFactory.verify(app, new int[]{0, 0}));
        // A code one away from the certificate's hashCode fails, so the comparison is exact.
        assertFalse(XmlParserFactory.verify(app, new int[]{signature.hashCode() + 1}));
        // matchesVersion accepts an array whose second entry is the hashCode, even with a 0 in
        // front of it.
        assertTrue(XmlParserFactory.matchesVersion(app, new int[]{0, signature.hashCode()}));
    }
}
