/*
 * Tests the player's track filtering and its input helper. applyExclusions takes track groups, a
 * per-track support table, the allowed DRM schemes and the excluded format keys. It returns a
 * support table in which excluded tracks read as unsupported. DrmAwareTrackSelector is run through
 * ExoPlayer's selectTracks with a single fake video renderer. BufferedExtractorInput is read over
 * a five-byte stream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The DRM and key exclusions the player's track selector applies before it picks tracks, and the input its extractors read through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackFilterUtilTest {
    /**
     * Builds a 1280x720 H.264 format; when scheme is given it carries DRM init data for that one
     * scheme, otherwise no DRM data at all.
     */
    private static Format video(String id, UUID scheme) {
        Format.Builder b = new Format.Builder().setId(id).setSampleMimeType("video/avc").setWidth(1280).setHeight(720);
        if (scheme != null) {
            b.setDrmInitData(new DrmInitData(new DrmInitData.SchemeData(scheme, "video/mp4", new byte[] {1})));
        }
        return b.build();
    }

    /**
     * The tests write this value into every slot, so only the exclusions can change the results.
     */
    private static final int HANDLED = C.FORMAT_HANDLED;

    /** With ClearKey allowed, a Widevine-only video track is marked unsupported and a ClearKey one is kept. */
    @Test
    public void tracksOfDisallowedDrmAreMarkedUnsupported() {
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(video("wv", C.WIDEVINE_UUID), video("ck", C.CLEARKEY_UUID)));
        int[][] support = {{HANDLED, HANDLED}};
        Set<UUID> allowed = Collections.singleton(C.CLEARKEY_UUID);

        // The fourth argument is the set of excluded keys, empty here, so only the DRM rule
        // applies.
        int[][] filtered = TrackFilterUtil.applyExclusions(groups, support, allowed, Collections.emptySet());

        // Masking with 7 keeps the low bits that hold the format support value and drops the other
        // flags packed into the same int.
        assertEquals(C.FORMAT_UNSUPPORTED_DRM, filtered[0][0] & 7);
        assertEquals(HANDLED, filtered[0][1]);
        // The input table is left unchanged, so the marking is written into a separate array.
        assertEquals(HANDLED, support[0][0]);
    }

    /** When every video track would be excluded, none is: the original support is returned. */
    @Test
    public void aTypeWithoutAnyAllowedTrackKeepsItsTracks() {
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(video("wv", C.WIDEVINE_UUID)));
        int[][] support = {{HANDLED}};

        int[][] filtered = TrackFilterUtil.applyExclusions(groups, support, Collections.singleton(C.CLEARKEY_UUID), Collections.emptySet());

        // assertSame checks identity: the very same array comes back, not an equal copy.
        assertSame(support, filtered);
    }

    /** A track whose key was excluded after a key error is marked unsupported while another plays. */
    @Test
    public void excludedKeysAreMarkedUnsupported() {
        // These formats have no DRM data, so only the key exclusion can mark one unsupported.
        Format failed = video("a", null);
        TrackGroupArray groups = new TrackGroupArray(new TrackGroup(failed, video("b", null)));
        int[][] support = {{HANDLED, HANDLED}};

        int[][] filtered = TrackFilterUtil.applyExclusions(groups, support, Collections.emptySet(),
                Collections.singleton(TrackFilterUtil.formatKey(failed)));

        assertEquals(C.FORMAT_UNSUPPORTED_DRM, filtered[0][0] & 7);
        assertEquals(HANDLED, filtered[0][1]);
    }

    /** A channel's blocked video size ("bl-vt" label 1920x1080) leaves that track out of the video selection. */
    @Test
    public void aBlockedVideoSizeIsLeftOutOfTheSelection() throws Exception {
        DrmAwareTrackSelector selector = new DrmAwareTrackSelector(RuntimeEnvironment.getApplication(), new AdaptiveTrackSelection.Factory());
        // The label names the 1920x1080 size of the hd format built below.
        selector.setPreferredLabels(Collections.singleton("1920x1080"));
        // Both sets are assigned directly; empty sets keep the DRM and key exclusions out of this
        // test.
        selector.disabledTracks = Collections.emptySet();
        selector.excludedTracks = Collections.emptySet();
        // Clearing the viewport limits stops the screen size from filtering tracks, so only the
        // label can remove the hd format.
        selector.setParameters(selector.buildUponParameters().clearViewportSizeConstraints());
        // A track selector must be initialised before selectTracks; a no-op invalidation listener
        // and a bandwidth meter are supplied.
        selector.init(() -> { }, new DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build());
        // A fake renderer that reports every format as handled, with seamless adaptation and no
        // tunneling, so its capabilities never exclude a track.
        RendererCapabilities renderer = new RendererCapabilities() {
            public String getName() { return "video"; }
            public int getTrackType() { return C.TRACK_TYPE_VIDEO; }
            public int supportsFormat(Format format) { return RendererCapabilities.create(HANDLED, ADAPTIVE_SEAMLESS, TUNNELING_NOT_SUPPORTED); }
            public int supportsMixedMimeTypeAdaptation() { return ADAPTIVE_SEAMLESS; }
        };
        // sd stays 1280x720 at 1 Mbit/s peak, while hd becomes 1920x1080 at 3 Mbit/s.
        TrackGroup group = new TrackGroup(video("sd", null).buildUpon().setPeakBitrate(1000000).build(),
                video("hd", null).buildUpon().setWidth(1920).setHeight(1080).setPeakBitrate(3000000).build());

        ExoTrackSelection chosen = (ExoTrackSelection) selector.selectTracks(new RendererCapabilities[] {renderer},
                new TrackGroupArray(group), new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY).selections[0];

        // A single format in the selection means hd was left out, not merely ranked lower.
        assertEquals(1, chosen.length());
        assertEquals("sd", chosen.getFormat(0).id);
    }

    /** Skipping consumes bytes, so the next read starts after them; advancing the peek position consumes none. */
    @Test
    public void extractorInputSkipsAndPeeks() throws Exception {
        BufferedExtractorInput input = new BufferedExtractorInput(new java.io.ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5})::read, 0, 5);
        // Trace over bytes 1 to 5: skipFully(2) consumes 1 and 2, and advancePeekPosition(1) moves
        // only the peek point past 3. peekFully then copies 4 into out[0], and readFully reads
        // from position 2, putting 3 into out[1].
        input.skipFully(2);
        input.advancePeekPosition(1);
        byte[] out = new byte[2];
        input.peekFully(out, 0, 1, false);
        input.readFully(out, 1, 1, false);
        org.junit.Assert.assertArrayEquals(new byte[] {4, 3}, out);
        // The position counts consumed bytes only: 2 skipped plus 1 read gives 3, and the peeks
        // add nothing.
        assertEquals(3, input.getPosition());
    }
}
