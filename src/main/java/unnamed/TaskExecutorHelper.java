package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class TaskExecutorHelper {
    public static void executeOnBackground(TaskExecutor exec, Runnable target) {
        // Hands target to the Executor returned by exec.b(), which decides the thread and the
        // ordering.
        exec.b().execute(target);
    }
}
