package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

/** A listening executor that also schedules (ScheduledExecutorWrapper). */
public interface ListeningScheduledExecutor extends ListeningExecutorService, ScheduledExecutorService {
}
