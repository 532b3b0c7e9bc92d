package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/*
 * Plain stand-in for ExoPlayer 1.x's media presentation description parser (that engine is not
 * served; see DashPlayer), no engine: the parser DashSourceLoader hands the manifest fetcher. Were
 * it called, ExoPlayer 2's served DASH manifest parser would read the document, and its values go
 * to the app's DashManifest constructor in that constructor's order. The fetcher loads nothing, so
 * nothing calls it here.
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
