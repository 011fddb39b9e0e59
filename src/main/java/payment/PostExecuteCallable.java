/*
 * Posted by TaskWorker in its finally step, so the task's onPostExecute runs on the handler thread
 * after both success and failure.
 */
package payment;

import java.util.concurrent.Callable;

public class PostExecuteCallable implements Callable<Object> {
    public final BackgroundTask.TaskWorker worker;

    public PostExecuteCallable(BackgroundTask.TaskWorker worker) { this.worker = worker; }

    @Override
    public Object call() {
        ((BackgroundTask)worker.task).onPostExecute();
        return null;
    }
}
