package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class TaskExecutorHelper {
    public static void executeOnBackground(TaskExecutor exec, Runnable target) {
        // Hands target to the serial Executor of exec, which decides the thread and the
        // ordering.
        exec.getSerialTaskExecutor().execute(target);
    }
}
