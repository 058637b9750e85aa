// Stands in for WorkManager's TaskExecutor (androidx.work.impl.utils.taskexecutor.TaskExecutor).
package g2;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    // where trackers report state changes to their controllers.
    Executor getMainThreadExecutor();
}
