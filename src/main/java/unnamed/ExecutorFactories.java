package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The app graph's executor modules: MAIN runs each task on the main thread. */
public final class ExecutorFactories {

    public static final Provider2 MAIN = new Provider2() {
        @Override
        public Object get() {
            Handler handler = new Handler(Looper.getMainLooper());
            Executor executor = handler::post;
            return executor;
        }
    };

    private ExecutorFactories() {
    }
}
