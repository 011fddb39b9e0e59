/*
 * Posted by TaskWorker after a failure, so that the exception reaches the task's onError on the
 * handler thread.
 */
package payment;

import java.util.concurrent.Callable;

public class ErrorCallable implements Callable<Object> {
    public final BackgroundTask.TaskWorker worker;
    public final Exception error;

    public ErrorCallable(BackgroundTask.TaskWorker worker, Exception error) {
        this.worker = worker;
        this.error = error;
    }

    @Override
    public Object call() {
        // Both branches pass the same exception object to onError; an interrupt of the worker's
        // wait arrives here as well.
        if (error instanceof InterruptedException) {
            ((BackgroundTask) worker.task).onError((InterruptedException) error);
        } else {
            ((BackgroundTask) worker.task).onError(error);
        }

        return null;
    }
}
