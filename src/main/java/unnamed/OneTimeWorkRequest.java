package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

import java.util.HashSet;
import java.util.UUID;

public final class OneTimeWorkRequest extends WorkSpecHolder {
    public OneTimeWorkRequest() {
        super(0);
    }

    public static final class Builder extends WorkSpecHolder.WorkRequestBuilder<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            HashSet<String> tags = new HashSet<>();
            this.tags = tags;
            id = UUID.randomUUID();
            workSpec = new androidx.work.impl.model.WorkSpec(id.toString(), workerClass.getName());
            tags.add(workerClass.getName());
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
