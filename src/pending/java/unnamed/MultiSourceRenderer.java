package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * A renderer whose tracks are drawn from one or more {@link Extractor3.Session}s.
 */
public abstract class MultiSourceRenderer extends BaseRenderer {

    /**
     * One session per loader, in the same order, fixed for the renderer's lifetime.
     */
    public final Extractor3.Session[] sources;

    /**
     * Parallel arrays mapping a renderer track index to a source index and a track within that
     * source. They are set only when prepare returns true.
     */
    public int[] selectedSources;
    public int[] selectedTracks;
    /**
     * -1 if any selected track reports -1; otherwise the largest selected duration, ignoring -2. 0
     * when nothing is selected.
     */
    public long durationUs;

    /**
     * Null until enable and again after disable. render, seek and getBufferedPositionUs need it
     * set.
     */
    public Extractor3.Session currentSource;
    public int currentTrack;


    /**
     * @param loaders The {@link Extractor3}s from which the renderer's tracks are drawn.
     */
    public MultiSourceRenderer(Extractor3... loaders) {
        super();
        sources = new Extractor3.Session[loaders.length];
        for (int i = 0; i < loaders.length; i++) {
            sources[i] = loaders[i].getSession();
        }
    }

    @Override
    public final boolean prepare(long positionUs) throws DecodeFailure {
        boolean prepared = true;
        for (int i = 0; i < sources.length; i++) {
            // &= does not short-circuit, so every source is asked even after one says no. No state
            // changes when this returns false.
            prepared &= sources[i].canContinue(positionUs);
        }
        if (!prepared) {
            return false;
        }

        // Count the tracks exposed by the sources.
        int trackCount = 0;
        for (int i = 0; i < sources.length; i++) {
            trackCount += sources[i].getTrackCount();
        }

        // Filter tracks using the canSelectTrack method, computing the total duration in the process.
        int[] selectedSources = new int[trackCount];
        // Sized for every track, then trimmed to the selected ones below.
        int[] selectedTracks = new int[trackCount];
        int trackIndex = 0;
        long durationUs = 0;
        for (int i = 0; i < sources.length; i++) {
            Extractor3.Session source = sources[i];
            // trackCount is reused here for this source's own count.
            trackCount = source.getTrackCount();
            for (int track2 = 0; track2 < trackCount; track2++) {
                final TrackFormat trackFormat = source.getTrack(track2);
                boolean canSelectTrack;
                try {
                    canSelectTrack = canSelectTrack(trackFormat);
                } catch (TrackSupport.UnsupportedTrackException e) {
                    // An unsupported track aborts prepare and leaves the earlier selection in
                    // place.
                    throw new DecodeFailure(e);
                }
                if (canSelectTrack) {
                    selectedSources[trackIndex] = i;
                    selectedTracks[trackIndex] = track2;
                    trackIndex++;
                    // A track duration of -1 makes the total -1; -2 is skipped.
                    if (durationUs != -1L) {
                        final long trackDurationUs = trackFormat.durationUs;
                        if (trackDurationUs == -1L) {
                            durationUs = -1L;
                        } else if (trackDurationUs != -2L) {
                            // Selected tracks of 4_000_000 and -2, for example, give 4_000_000.
                            durationUs = Math.max(durationUs, trackDurationUs);
                        }
                    }
                }
            }
        }
        this.durationUs = durationUs;
        this.selectedSources = Arrays.copyOf(selectedSources, trackIndex);
        this.selectedTracks = Arrays.copyOf(selectedTracks, trackIndex);
        return true;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws DecodeFailure {
        boolean formatRequired = currentSource.trySkipTo(currentTrack, positionUs);

        long trackPositionUs = currentSource.getTrackTimeUs(currentTrack);
        // Long.MIN_VALUE means no new position. Otherwise the source's position replaces the
        // caller's, and onSeekTo runs before the sample is rendered.
        if (trackPositionUs != Long.MIN_VALUE) {
            positionUs = trackPositionUs;
            onSeekTo(positionUs);
        }

        renderSample(positionUs, elapsedRealtimeUs, formatRequired);
    }

    /**
     * Called with the new position after a seek, or when a track is enabled.
     *
     * @param positionUs The timestamp in microseconds.
     */
    public abstract void onSeekTo(long positionUs) throws DecodeFailure;

    @Override
    public long getBufferedPositionUs() {
        return currentSource.getBufferedPositionUs();
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final TrackFormat getTrackFormat(int track) {
        int source = selectedSources[track];
        return sources[source].getTrack(selectedTracks[track]);
    }

    @Override
    public final int getTrackCount2() {
        return selectedTracks.length;
    }

    @Override
    public final void maybeThrowError() throws DecodeFailure {
        // While a track is enabled, only its source is checked; otherwise every source is checked,
        // stopping at the first IOException.
        if (currentSource != null) {
            try {
                currentSource.prepare();
            } catch (IOException e) {
                throw new DecodeFailure(e);
            }
        } else {
            for (Extractor3.Session source : sources) {
                try {
                    source.prepare();
                } catch (IOException e) {
                    throw new DecodeFailure(e);
                }
            }
        }
    }

    @Override
    public void disable() throws DecodeFailure {
        currentSource.selectTrack(currentTrack);
        // Clearing the source makes maybeThrowError check all sources again.
        currentSource = null;
    }

    @Override
    public void enable(int track, long timeUs, boolean joining) throws DecodeFailure {
        // track is a renderer index in 0..getTrackCount2()-1, mapped through the selection arrays.
        int source = selectedSources[track];
        currentSource = sources[source];
        currentTrack = selectedTracks[track];
        currentSource.seekTrack(currentTrack, timeUs);
        onSeekTo(timeUs);
    }

    @Override
    public final void release() throws DecodeFailure {
        for (Extractor3.Session source : sources) {
            // Releases every source, whether or not a track is enabled.
            source.release();
        }
    }

    @Override
    public final void seek(long positionUs) throws DecodeFailure {
        currentSource.seekTo(positionUs);
        long trackPositionUs = currentSource.getTrackTimeUs(currentTrack);
        if (trackPositionUs != Long.MIN_VALUE) {
            onSeekTo(trackPositionUs);
        }
    }

    /**
     * Called from {@link #render(long, long)}.
     *
     * @param positionUs        The current media time in microseconds.
     * @param elapsedRealtimeUs The elapsed real time in microseconds, as passed to {@link #render(long, long)}.
     * @param formatRequired    The result of {@link Extractor3.Session#trySkipTo(int, long)} for the current track.
     */
    public abstract void renderSample(long positionUs, long elapsedRealtimeUs, boolean formatRequired) throws DecodeFailure;

    /**
     * Called from {@link #prepare(long)} for each track of the sources.
     *
     * @param format The track format.
     * @return Whether this renderer can select the given track.
     */
    public abstract boolean canSelectTrack(TrackFormat format) throws TrackSupport.UnsupportedTrackException;

}
