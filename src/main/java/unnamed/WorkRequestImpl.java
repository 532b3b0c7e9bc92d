package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.UUID;

/**
 * A one-time work request (after WorkManager's OneTimeWorkRequest): the id, spec and tags that
 * WorkSpecHolder's builder hands it. Its Builder starts a request for one worker class.
 */
public final class WorkRequestImpl extends WorkSpecHolder {

    public WorkRequestImpl() {
        super(0);
    }

    public static final class Builder extends WorkSpecHolder.WorkRequestBuilder<Builder, WorkRequestImpl> {

        /** A new id, a spec for that id and worker class, and the class name as the first tag. */
        public Builder(Class<?> workerClass) {
            this.id = UUID.randomUUID();
            this.workSpec = new WorkSpec(this.id.toString(), workerClass.getName());
            this.tags = new HashSet();
            this.tags.add(workerClass.getName());
        }
    }
}
