package unnamed;

import android.os.Handler;

/** Posts to the main thread: the handler is TaskUtils' main-thread handler. */
public final class PostHelper {
    public static final Handler handler = TaskUtils.mainHandler.getValue();
}
