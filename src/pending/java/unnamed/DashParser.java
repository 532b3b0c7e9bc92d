package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/*
 * Stand-in for the media presentation description parser of the ExoPlayer 1.x engine behind
 * DashPlayer (not served, see DashPlayer): ExoPlayer 2's DASH manifest parser reads the document,
 * and its manifest's values are handed to the app's DashManifest in the same order.
 */
public final class DashParser implements ParsingLoader.Parser<DashManifest> {
    public final DashManifestParser parser = new DashManifestParser();

    @Override
    public final DashManifest parse(String connectionUrl, InputStream inputStream) throws IOException {
        com.google.android.exoplayer2.source.dash.manifest.DashManifest parsed = parser.parse(Uri.parse(connectionUrl), inputStream);
        ArrayList<Period> periods = new ArrayList<>();
        for (int i = 0; i < parsed.getPeriodCount(); i++) {
            periods.add(parsed.getPeriod(i));
        }
        return new DashManifest(parsed.availabilityStartTimeMs, parsed.durationMs, parsed.minBufferTimeMs, parsed.dynamic,
                parsed.minUpdatePeriodMs, parsed.timeShiftBufferDepthMs, parsed.suggestedPresentationDelayMs, parsed.publishTimeMs,
                parsed.utcTiming, parsed.programInformation, parsed.serviceDescription, parsed.location, periods);
    }
}
