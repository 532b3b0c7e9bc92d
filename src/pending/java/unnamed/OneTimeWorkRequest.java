package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

import java.util.HashSet;
import java.util.UUID;

public final class OneTimeWorkRequest extends wk5 {
    public OneTimeWorkRequest() {
        super(0);
    }

    public static final class Builder extends wk5.a<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            HashSet<String> tags = new HashSet<>();
            this.c = tags;
            a = UUID.randomUUID();
            b_3 = new yk5(a.toString(), workerClass.getName());
            tags.add(workerClass.getName());
            b_3.d = OverwritingInputMerger.class.getName();
        }
    }
}
