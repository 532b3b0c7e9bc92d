package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Smooth Streaming manifest parser for ClearKey streams (the key ids, in UUID form, come from the
 * channel's key-id option; the list is empty for other schemes): a manifest without a protection
 * header gets a ClearKey one listing those key ids, with the first as the tracks' default key id,
 * so that the encrypted fragments are decrypted through the ClearKey session instead of being
 * taken for clear ones. A manifest with its own protection header is left as it is
 * (MultiKeyDrmSession gives its formats the ClearKey init data), as DrmAwareManifestParser does
 * for DASH.
 */
public final class KeyedSsParser extends SsManifestParser {
    /** The per-sample IV size of Smooth Streaming fragments, as the library's parser sets it. */
    private static final int IV_SIZE = 8;

    public final List<UUID> keyIds = new ArrayList<>();

    public KeyedSsParser(List<?> keyIds) {
        for (Object id : keyIds) {
            try {
                this.keyIds.add(UUID.fromString(String.valueOf(id)));
            } catch (IllegalArgumentException ignored) {
                // an id that is not a UUID is skipped, as MediaSourceFactory skips it for HLS
            }
        }
    }

    @Override
    public SsManifest parse(Uri uri, InputStream inputStream) throws IOException {
        SsManifest manifest = super.parse(uri, inputStream);
        if (manifest.protectionElement != null || keyIds.isEmpty()) {
            return manifest;
        }
        UUID first = keyIds.get(0);
        byte[] defaultKeyId = ByteBuffer.allocate(16).putLong(first.getMostSignificantBits()).putLong(first.getLeastSignificantBits()).array();
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, keyIds.toArray(new UUID[0]), null);
        SsManifest.ProtectionElement protection = new SsManifest.ProtectionElement(C.CLEARKEY_UUID, pssh,
                new TrackEncryptionBox[]{new TrackEncryptionBox(true, null, IV_SIZE, defaultKeyId, 0, 0, null)});
        DrmInitData drmInitData = new DrmInitData(new DrmInitData.SchemeData(C.CLEARKEY_UUID, "video/mp4", pssh));
        for (SsManifest.StreamElement element : manifest.streamElements) {
            if (element.type == C.TRACK_TYPE_VIDEO || element.type == C.TRACK_TYPE_AUDIO) {
                Format[] formats = element.formats;
                for (int i = 0; i < formats.length; i++) {
                    formats[i] = formats[i].buildUpon().setDrmInitData(drmInitData).build();
                }
            }
        }
        // Times are given in microseconds (timescale 1000000); 0 stands for an unset duration.
        long duration = manifest.durationUs == C.TIME_UNSET ? 0 : manifest.durationUs;
        long dvrWindow = manifest.dvrWindowLengthUs == C.TIME_UNSET ? 0 : manifest.dvrWindowLengthUs;
        return new SsManifest(manifest.majorVersion, manifest.minorVersion, C.MICROS_PER_SECOND, duration, dvrWindow,
                manifest.lookAheadCount, manifest.isLive, protection, manifest.streamElements);
    }
}
