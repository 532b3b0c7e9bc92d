package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.UUID;

/**
 * DASH manifest parser for ClearKey streams whose manifest only marks the content as encrypted
 * (a ContentProtection element without a DRM system's init data): such elements get ClearKey
 * init data listing the session's key ids, so the encrypted tracks are played through the
 * ClearKey session instead of being taken for clear ones.
 */
public final class DrmAwareManifestParser extends DashManifestParser {
    public final MultiKeyDrmSession session;

    public DrmAwareManifestParser(MultiKeyDrmSession session) {
        this.session = session;
    }

    @Override
    protected Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xpp)
            throws XmlPullParserException, IOException {
        Pair<String, DrmInitData.SchemeData> parsed = super.parseContentProtection(xpp);
        if (parsed.second != null || session.keyIds.isEmpty()) {
            return parsed;
        }
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, session.keyIds.toArray(new UUID[0]), null);
        return Pair.create(parsed.first, new DrmInitData.SchemeData(C.CLEARKEY_UUID, "video/mp4", pssh));
    }
}
