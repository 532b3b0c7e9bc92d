/*
 * Builds a new SessionImpl on each create call from a context, a VersionInfo, a ClockSource, a
 * WebViewHost and a TrackingClient, all pulled from five injected providers. The nested
 * MediaSessions interface describes a separate contract. It is a factory of sessions whose tracks
 * are prepared, counted, selected, sought and read one at a time, and which are then released.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class SessionFactory implements Provider2 {
    public final ContextProvider2 contextProvider;
    public final TimeSourceProvider clockProvider;
    public final ClockHolder2 settingsProvider;
    public final Provider2 storageProvider;
    public final EventProvider clientProvider;

    public SessionFactory(ContextProvider2 contextProvider, TimeSourceProvider clockProvider, ClockHolder2 settingsProvider, Provider2 storageProvider, EventProvider clientProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object create() {
        // Every provider is asked again on each call, so whether sessions share these objects
        // depends on the providers.
        Context context = this.contextProvider.get();
        VersionInfo clock = this.clockProvider.get();
        ClockSource settings = this.settingsProvider.getClockSource();
        // The storage and client providers' results are cast without checks. A provider yielding
        // another type fails here with ClassCastException.
        WebViewHost storage = (WebViewHost) this.storageProvider.create();
        return new SessionImpl(context, clock, settings, storage, (TrackingClient) this.clientProvider.create());
    }

    /** A factory of media sessions, whose tracks are read and sought one by one. */
    public interface MediaSessions {
        Session createSession();

        interface Session {
            void prepare() throws IOException;

            TrackFormat getTrack(int idx);

            void seekTo(long offsetUs);

            long getBufferedPositionUs();

            int getTrackCount();

            long getTrackTimeUs(int track);

            void selectTrack(int track);

            void seekTrack(int track, long timeUs);

            /**
             * Reads from one track at a given position into the supplied format and buffer
             * holders, returning an int status.
             */
            int readData(int track, long position, FormatSlot formatHolder, BufferHolder buffer);

            boolean trySkipTo(int track, long position);

            boolean canContinue(long position);

            void release();
        }
    }
}
