package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a backup: a job's content goes to the stream it is handed (SwitchLambda3's default kind). */
public final class BackupWriter {
    private BackupWriter() {
    }

    /** What a backup job writes. */
    public interface Content {
        void writeTo(OutputStream stream) throws IOException;
    }

    public static final class Job {
        public final Content content;

        public Job(Content content) {
            this.content = content;
        }
    }
}
