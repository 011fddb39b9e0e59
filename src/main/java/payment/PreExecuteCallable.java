/*
 * Posted by TaskWorker before the background work so the task's onPreExecute runs on the handler
 * thread; if it throws, the work is skipped and onError follows.
 */
package payment;

import java.util.concurrent.Callable;

public class PreExecuteCallable implements Callable<Object> {
    public final BackgroundTask.TaskWorker worker;

    public PreExecuteCallable(BackgroundTask.TaskWorker worker) {
        this.worker = worker;
    }

    @Override
    public Object call() {
        ((BackgroundTask)worker.task).onPreExecute();
        return null;
    }
}
