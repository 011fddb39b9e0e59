/*
 * Carries the value returned by the task's call() to the handler thread and hands it to onSuccess;
 * an exception from onSuccess is then also reported through onError.
 */
package payment;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable<Object> {
    public final BackgroundTask.TaskWorker worker;

    public final Object result;

    public ResultCallable(BackgroundTask.TaskWorker worker, Object result) {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public Object call() {
        ((BackgroundTask)worker.task).onSuccess(result);
        return null;
    }
}
