package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearKeyOptionsTest {
    private static final String KID = "00112233445566778899aabbccddeeff";
    private static final String KEY = "ffeeddccbbaa99887766554433221100";

    /** Inline "keyId:key" pairs become the ClearKey license a local DRM callback hands out. */
    @Test
    public void inlineKeyPairsBecomeAJwkLicense() throws Exception {
        byte[] license = DrmUtil.loadKeyData(KID + ":" + KEY, "https://license.example/x");
        JSONObject jwk = new JSONObject(new String(license, StandardCharsets.UTF_8))
                .getJSONArray("keys").getJSONObject(0);
        assertArrayEquals(DrmUtil.parseHex(KID), Base64.decode(jwk.getString("kid"), Base64.URL_SAFE));
        assertArrayEquals(DrmUtil.parseHex(KEY), Base64.decode(jwk.getString("k"), Base64.URL_SAFE));
        // A license server URL holds no keys, so the license is fetched instead.
        assertNull(DrmUtil.loadKeyData(null, "https://license.example/x"));
        assertEquals(Collections.singletonList("00112233-4455-6677-8899-aabbccddeeff"),
                DrmUtil.keyIdList(KID + ":" + KEY));
        // The license request names each key id once: from the id option and the inline pairs.
        assertEquals(Collections.singletonList(java.util.UUID.fromString("00112233-4455-6677-8899-aabbccddeeff")),
                DrmUtil.keyRequests(KID + ":" + KEY, KID, Collections.emptySet()));
    }

    /** A license wrapped in a JSON answer is taken out at the configured response path. */
    @Test
    public void licenseIsTakenFromTheJsonAnswer() throws Exception {
        byte[] raw = {1, 2, 3, (byte) 250};
        String answer = "{\"data\":{\"licenses\":[\"" + Base64.encodeToString(raw, Base64.NO_WRAP) + "\"]}}";
        assertArrayEquals(raw, HttpRequestConfig.transformResponse("data.licenses[0]",
                answer.getBytes(StandardCharsets.UTF_8)));
        assertEquals("a b+c", HttpRequestConfig.Codec.percentDecode("a%20b+c"));
        assertNull(HttpRequestConfig.Codec.percentDecode("bad%2"));
        assertEquals(true, Arrays.asList("a=1&b=2").stream().allMatch(s -> HttpRequestConfig.formPattern.matcher(s).find()));
    }

    /** A clear media playlist read through the SAMPLE-AES source gets the key line after each discontinuity, on its own line. */
    @Test
    public void discontinuityIsFollowedByTheKeyLine() throws Exception {
        byte[] playlist = "#EXTM3U\n#EXTINF:4,\na.ts\n#EXT-X-DISCONTINUITY\n#EXTINF:4,\nb.ts\n".getBytes(StandardCharsets.UTF_8);
        SampleAesDataSource source = new SampleAesDataSource(new com.google.android.exoplayer2.upstream.ByteArrayDataSource(playlist), KID);
        byte[] read = new byte[(int) source.open(new com.google.android.exoplayer2.upstream.DataSpec(android.net.Uri.parse("http://127.0.0.1/a.m3u8")))];
        source.read(read, 0, read.length);
        String text = new String(read, StandardCharsets.UTF_8);
        String key = Base64.encodeToString(DrmUtil.parseHex(KID), Base64.NO_WRAP | Base64.URL_SAFE);
        org.junit.Assert.assertTrue(text, text.contains("#EXT-X-DISCONTINUITY\n#EXT-X-KEY:METHOD=SAMPLE-AES,"
                + "KEYFORMAT=\"urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e\",URI=\"data:text/plain;base64," + key + "\"\n#EXTINF:4,\nb.ts"));
    }
}
