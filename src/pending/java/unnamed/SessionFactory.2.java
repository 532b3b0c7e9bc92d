package unnamed;

import java.io.IOException;

public interface SessionFactory {
    Session createSession();

    interface Session {
        /**
         * prepare is the only session method here that declares IOException.
         */
        void prepare() throws IOException;

        TrackFormat getTrack(int idx);

        void seekTo(long offsetUs);

        long getBufferedPositionUs();

        int getTrackCount();

        long getTrackTimeUs(int track);

        void selectTrack(int track);

        void seekTrack(int track, long timeUs);

        int readData(int track, long position, FormatSlot formatHolder, BufferHolder buffer);

        boolean trySkipTo(int track, long position);

        boolean canContinue(long position);

        void release();
    }
}
