/*
 * Callback contract for a stream's events: readiness, integer state codes, position ticks with a
 * playing flag, errors with context, I/O failures and buffered progress.
 */
package unnamed;

import java.io.IOException;

public interface StreamEventListener {

    void onReady();

    void onState(int playerStateCode);

    void onTimer(long positionMs, boolean isPlaying);

    void onError(Exception error, String context);

    void onIoError(IOException error);

    void onProgress(int bufferedPercent, int loadingState);
}
