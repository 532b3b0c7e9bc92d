/*
 * Fetches a DASH manifest for a player and, once it arrives, builds video, audio and text
 * renderers and hands them to the player. onPlayerCreated starts the fetch through a
 * ManifestCallback, passing the player handler's looper. For a dynamic manifest with a UTC timing
 * element, the callback first resolves a clock offset, either parsed from the element itself or
 * loaded over HTTP, and builds sources afterwards. cancel only raises a flag; each entry point on
 * the callback checks it, so results that arrive later are dropped instead of reaching the player.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;

import com.google.android.exoplayer2.source.dash.manifest.Period;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.ParseException;

public final class DashSourceLoader implements DashPlayer.PlayerListener {
    public ManifestCallback callback;
    public final Context context;
    public final String userAgent;
    public final String manifestUrl;

    public DashSourceLoader(String userAgent, String manifestUrl, Context context) {
        this.context = context;
        this.userAgent = userAgent;
        this.manifestUrl = manifestUrl;
    }

    @Override
    public final void onPlayerCreated(DashPlayer player) {
        ManifestCallback cb = new ManifestCallback(this.context, this.userAgent, this.manifestUrl, player);
        // The fetcher is given the same looper the player's handler runs on.
        Looper looper = player.handler.getLooper();
        cb.manifestFetcher.load(looper, cb);
        this.callback = cb;
    }

    @Override
    public final void cancel() {
        ManifestCallback cb = this.callback;
        // The load itself keeps going. Only the flag changes, so the callback still fires later
        // and has to return early.
        if (cb != null) cb.cancelled = true;
        this.callback = null;
    }

    /**
     * Holds the state of one load attempt: the fetched manifest and the clock offset, both read by
     * buildSources.
     */
    public static final class ManifestCallback implements ManifestFetcher.Callback {
        public boolean cancelled;
        public DashManifest manifest;
        /**
         * Stays 0 unless a timing offset is delivered, and is passed to every chunk source built
         * afterwards.
         */
        public long offsetMs;
        public final Context context;
        public final String userAgent;
        public final DashPlayer sourceHolder;
        public final DataSourceFactory dataSourceFactory;
        public final ManifestFetcher<DashManifest> manifestFetcher;

        public ManifestCallback(Context context, String userAgent, String url, DashPlayer sourceHolder) {
            this.context = context;
            this.userAgent = userAgent;
            this.sourceHolder = sourceHolder;
            DashParser parser = new DashParser();
            this.dataSourceFactory = new DataSourceFactory(context, null, userAgent);
            this.manifestFetcher = new ManifestFetcher<>(url, this.dataSourceFactory, parser);
        }

        @Override
        public final void onFetchError(IOException error) {
            if (this.cancelled) return;
            this.sourceHolder.notifyError(error);
        }

        @Override
        public final void onManifestLoaded(Object result) {
            DashManifest newManifest = (DashManifest) result;
            if (this.cancelled) return;
            this.manifest = newManifest;
            // Only dynamic manifests that carry a timing element need clock sync; any other
            // manifest goes straight to buildSources.
            if (newManifest.dynamic && newManifest.utcTiming != null) {
                DataSourceFactory dsf = this.dataSourceFactory;
                com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement utcTiming = newManifest.utcTiming;
                long loadTimestamp = this.manifestFetcher.loadTimestamp;
                UtcTimingLoader loader = new UtcTimingLoader(dsf, utcTiming, loadTimestamp, this);
                String scheme = utcTiming.schemeIdUri;
                if (UtcSchemes.matches(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        // The element's value is itself the server time. If it parses to 1000500
                        // and the load timestamp is 1000000, the offset is 500.
                        onOffsetReceived(UtcSchemes.parse(utcTiming.value) - loadTimestamp);
                        return;
                    } catch (ParseException e) {
                        new LegacyParserException(e);
                        // When parsing fails, sources are still built, with offsetMs left
                        // unchanged.
                        fallbackOnError();
                        return;
                    }
                }
                if (UtcSchemes.matches(scheme, "urn:mpeg:dash:utc:http-iso:2014")) {
                    UtcTimingLoader.HttpIsoParser parser = new UtcTimingLoader.HttpIsoParser();
                    loader.httpLoader = new HttpLoader("utctiming");
                    // The request is stored on the loader and loaded with the loader as its
                    // target. That loader was built with this callback, and this method returns
                    // without building sources.
                    ParsingLoader pl = loader.request = new ParsingLoader<>(utcTiming.value, dsf, parser);
                    loader.httpLoader.load(pl, loader);
                    return;
                }
                if (!UtcSchemes.matches(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                        && !UtcSchemes.matches(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")) {
                    new IOException("Unsupported utc timing scheme");
                    fallbackOnError();
                    return;
                }
                // Both xsdate scheme versions share one parser and the same request path.
                UtcTimingLoader.XsDateParser parser = new UtcTimingLoader.XsDateParser();
                loader.httpLoader = new HttpLoader("utctiming");
                ParsingLoader pl = loader.request = new ParsingLoader<>(utcTiming.value, dsf, parser);
                loader.httpLoader.load(pl, loader);
                return;
            }
            buildSources();
        }

        public final void buildSources() {
            // Only the first period is read. All three tracks share one allocator pool, one event
            // relay and the same offsetMs.
            Period period = this.manifest.getPeriod(0);
            Handler handler = this.sourceHolder.handler;
            BitBuffer2 allocator = new BitBuffer2(0);
            WeightedEntryPool sampleSource = new WeightedEntryPool(allocator);
            PlayerEventRelay eventDispatcher = new PlayerEventRelay(handler, this.sourceHolder);
            int adaptationSetCount = period.adaptationSets.size();
            for (int coreIndex = 0; coreIndex < adaptationSetCount; coreIndex++) {
                AdaptationSet adaptationSet = period.adaptationSets.get(coreIndex);
                if (adaptationSet.type != -1) {
                    adaptationSet.representations.isEmpty();
                }
            }
            DataSourceFactory videoDataSourceFactory = new DataSourceFactory(this.context, eventDispatcher, this.userAgent);
            // The track type 0, 1 or 2 given here is also the last argument of the matching
            // ChunkSource and PlaybackSession, so video, audio and text each keep one index
            // throughout.
            SourceConfig mediaSourceConfig = new SourceConfig(0, this.context, true);
            // Only the video chunk source gets a bitrate selector; the audio and text chunk
            // sources get null.
            BitrateSelector.DefaultBitrateSelector fixedSelection = new BitrateSelector.DefaultBitrateSelector(eventDispatcher);
            ChunkSource videoChunkProvider = new ChunkSource(this.manifestFetcher, mediaSourceConfig, videoDataSourceFactory, fixedSelection, this.offsetMs, handler, this.sourceHolder, 0);
            PlaybackSession videoSampleSource = new PlaybackSession(videoChunkProvider, sampleSource, 13107200, handler, this.sourceHolder, 0);
            MediaRenderer videoRenderer = new MediaRenderer(this.context, videoSampleSource, true, handler, this.sourceHolder);
            DataSourceFactory audioDataSourceFactory = new DataSourceFactory(this.context, eventDispatcher, this.userAgent);
            SourceConfig mediaSourceConfig2 = new SourceConfig(1, null, false);
            ChunkSource audioChunkProvider = new ChunkSource(this.manifestFetcher, mediaSourceConfig2, audioDataSourceFactory, null, this.offsetMs, handler, this.sourceHolder, 1);
            PlaybackSession audioSampleSource = new PlaybackSession(audioChunkProvider, sampleSource, 3538944, handler, this.sourceHolder, 1);
            AudioCodecRenderer audioRenderer = new AudioCodecRenderer(audioSampleSource, handler, this.sourceHolder, com.google.android.exoplayer2.audio.AudioCapabilities.getCapabilities(this.context));
            DataSourceFactory textDataSourceFactory = new DataSourceFactory(this.context, eventDispatcher, this.userAgent);
            SourceConfig mediaSourceConfig3 = new SourceConfig(2, null, false);
            ChunkSource textChunkProvider = new ChunkSource(this.manifestFetcher, mediaSourceConfig3, textDataSourceFactory, null, this.offsetMs, handler, this.sourceHolder, 2);
            PlaybackSession textSampleSource = new PlaybackSession(textChunkProvider, sampleSource, 131072, handler, this.sourceHolder, 2);
            CaptionRenderer metadataRenderer = new CaptionRenderer(textSampleSource, this.sourceHolder, handler.getLooper());
            // The fourth renderer slot stays empty
            this.sourceHolder.prepareRenderers(new PlaybackRenderer[]{videoRenderer, audioRenderer, metadataRenderer, null}, eventDispatcher);
        }

        public final void fallbackOnError() {
            // The fallback builds with whatever offsetMs holds, which is 0 unless an offset was
            // delivered earlier.
            if (this.cancelled) return;
            buildSources();
        }

        public final void onOffsetReceived(long offset) {
            if (this.cancelled) return;
            // The offset is stored before building, so every chunk source sees it.
            this.offsetMs = offset;
            buildSources();
        }
    }
}
