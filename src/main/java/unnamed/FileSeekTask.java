/*
 * Task that asks its Connection's writer to send the start/end pair it was given. If that write
 * throws IOException, the connection's fail method is called with the exception. The task returns
 * -1 on both paths.
 */
package unnamed;

import java.io.IOException;

public final class FileSeekTask extends OkHttpTask {
    public final Connection owner;
    public final int start;
    public final int end;

    public FileSeekTask(String str, Connection owner, int start, int end) {
        super(str, true);
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    @Override
    public long getDelayMillis() {
        Connection o = owner;
        try {
            // The owner is copied to a local so that the failure path below reports on the same
            // connection that was written to.
            o.writer.send(start, end);
            return -1;
        } catch (IOException e) {
            o.fail(2, 2, e);
            return -1;
        }
    }
}
