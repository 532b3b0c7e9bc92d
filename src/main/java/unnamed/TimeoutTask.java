package unnamed;

import okio.AsyncTimeout;

/** Okio's AsyncTimeout under the name the socket's timeout (SocketCloser) extends: timedOut() runs when the deadline passes. */
public class TimeoutTask extends AsyncTimeout {
}
