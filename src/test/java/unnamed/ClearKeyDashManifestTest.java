/*
 * Checks two DASH manifest paths under Robolectric. The first test builds a multi-key DRM session
 * from one inline "keyId:key" pair, parses an in-memory MPD through the DRM-aware parser and
 * inspects the first representation's format for ClearKey init data. The second builds the unnamed
 * package's own DashManifest from two periods and checks the durations it derives from their start
 * times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearKeyDashManifestTest {

    /** A DASH track marked only as encrypted is given ClearKey init data with the playlist's key ids. */
    @Test
    public void bareContentProtectionGetsClearKeyInitData() throws Exception {
        // The only ContentProtection is the generic mp4protection scheme with value "cenc" and no
        // scheme data, so any ClearKey data on the parsed format has to come from the session.
        String mpd = "<?xml version=\"1.0\"?>"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT10S\">"
                + "<Period><AdaptationSet mimeType=\"video/mp4\">"
                + "<ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>"
                + "<Representation id=\"v\" bandwidth=\"1000\" codecs=\"avc1.4d401f\" width=\"640\" height=\"360\">"
                + "<BaseURL>v.mp4</BaseURL><SegmentBase indexRange=\"0-10\"/></Representation>"
                + "</AdaptationSet></Period></MPD>";
        // One 32-hex-digit key id and one key, joined by a colon; the same string feeds both the
        // local license and the key requests, so both describe the same key.
        String keyOption = "00112233445566778899aabbccddeeff:ffeeddccbbaa99887766554433221100";
        // LocalMediaDrmCallback answers every key request with the fixed bytes built from the key
        // option, so no license server is contacted.
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager.Builder()
                .build(new LocalMediaDrmCallback(DrmUtil.loadKeyData(keyOption, null)));
        MultiKeyDrmSession session = new MultiKeyDrmSession(manager,
                DrmUtil.keyRequests(keyOption, null, java.util.Collections.emptySet()), true);

        // The Uri only serves as the base for the relative BaseURL; the MPD bytes come from the
        // in-memory stream, and nothing is fetched.
        DashManifest manifest = new DrmAwareManifestParser(session).parse(Uri.parse("http://127.0.0.1/a.mpd"),
                new ByteArrayInputStream(mpd.getBytes(StandardCharsets.UTF_8)));
        Format format = manifest.getPeriod(0).adaptationSets.get(0).representations.get(0).format;
        DrmInitData initData = format.drmInitData;
        // Exactly one scheme entry is expected, and it must match the ClearKey UUID and carry
        // data.
        assertEquals(1, initData.schemeDataCount);
        DrmInitData.SchemeData clearKey = initData.get(0);
        assertTrue(clearKey.matches(C.CLEARKEY_UUID));
        assertTrue(clearKey.hasData());
        // The format already has init data now, so the session leaves it as it is.
        assertEquals(format, session.withKeyIds(format));
    }

    /** A period's length in milliseconds is the distance to the next period's start, or to the manifest's end. */
    @Test
    public void dashPeriodDurationsInMilliseconds() {
        java.util.ArrayList<Period> periods = new java.util.ArrayList<>();
        periods.add(new Period("a", 0, new java.util.ArrayList<>()));
        periods.add(new Period("b", 30000, new java.util.ArrayList<>()));
        // Period b starts at 30000 ms and the manifest's second argument is 100000, so period 0
        // runs 30000 - 0 = 30000 and the last period runs 100000 - 30000 = 70000.
        unnamed.DashManifest manifest = new unnamed.DashManifest(0, 100000, 0, false, 0, 0, 0, 0, null, null, null, null, periods);
        assertEquals(30000, manifest.getPeriodDurationMs(0));
        assertEquals(70000, manifest.getPeriodDurationMs(1));
    }
}
