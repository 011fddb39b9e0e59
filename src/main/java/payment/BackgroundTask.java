/*
 * Runs a blocking unit of work on whichever thread executes futureTask, while delivering lifecycle
 * callbacks on the thread that built the task. The constructor binds a Handler to the creating
 * thread and wraps a TaskWorker in futureTask. When that FutureTask runs, the worker posts
 * onPreExecute to the handler, calls the subclass's call() on its own thread, posts onSuccess or
 * onError, and always posts onPostExecute. Each posted step blocks the worker until the handler
 * thread has run it, so the callbacks occur strictly in that order.
 */
package payment;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public abstract class BackgroundTask<ResultT, ProgressT> implements Callable<ResultT>  {

    /**
     * Bridges the background thread and the handler thread for one task; its call() is what
     * futureTask executes.
     */
    public static class TaskWorker<ResultT, ProgressT> implements Callable {
        public BackgroundTask<ResultT, ProgressT> task;

        public TaskWorker(BackgroundTask<ResultT, ProgressT> task) {
            this.task = task;
        }

        // Runs the callable on the handler's thread and waits for it to finish.
        public void runOnMainThread(final Callable callable) throws Exception {
            try {
                final CountDownLatch latch = new CountDownLatch(1);
                // A one-slot array lets the posted Runnable hand its exception back, since a local
                // captured by the anonymous class cannot be reassigned.
                final Exception[] errors = new Exception[1];

                task.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callable.call();
                        } catch (Exception error) {
                            errors[0] = error;
                        } finally {
                            // Counting down in finally releases the waiting worker even when the
                            // callable throws; without it latch.await would block forever.
                            latch.countDown();
                        }
                    }
                });


                // This wait must not happen on the handler's own thread, because the posted
                // Runnable cannot run while that thread is blocked here. An interrupt surfaces as
                // InterruptedException in call(), which reports it through onError.
                latch.await();

                Exception error = errors[0];
                if (error != null) {
                    throw error;
                }
            } catch (Exception error) {
                throw error;
            }
        }

        @Override
        public Object call() throws Exception {
            try {
                runOnMainThread(new PreExecuteCallable(this));
                // Runs on the worker's thread, between the two posted callbacks; if onPreExecute
                // throws, this is skipped and onError is reported instead.
                ResultT result = task.call();
                runOnMainThread(new ResultCallable(this, result));
            } catch (Exception e) {
                try {
                    // An exception thrown by onError itself is swallowed, so the original
                    // exception is the one rethrown.
                    runOnMainThread(new ErrorCallable(this, e));
                } catch (Exception ignored) {
                    // noop
                }

                throw e;
            } finally {
                // Runs after both success and failure; if onPostExecute throws, that exception
                // replaces whatever call() was about to return or rethrow.
                runOnMainThread(new PostExecuteCallable(this));
            }

            // The result reaches the subclass only through onSuccess; futureTask itself always
            // yields null.
            return null;

        }

    }
    public TaskWorker<ResultT, ProgressT> workerTask;
    public FutureTask<Void> futureTask;
    public Handler handler;
    public ThreadFactory threadFactory;

    public BackgroundTask() {
        workerTask = createWorker();
        futureTask = new FutureTask<Void>(workerTask);
        // A no-argument Handler binds to the constructing thread's Looper, which is why the
        // callbacks run on the thread that created the task.
        handler = new Handler();
        threadFactory = Executors.defaultThreadFactory();
    }

    public TaskWorker<ResultT, ProgressT> createWorker() {
        return new TaskWorker<>(this);
    }

    public abstract void onPreExecute();

    public abstract void onPostExecute();
    /**
     * Invoked when the background task has successfully executed and been evaluated.
     * This method is invoked on the thread that created the task.
     * @param result produced by the background task.
     */
    public abstract void onSuccess(ResultT result);

    /**
     * Invoked when an error occurs evaluating the background task or an exception
     * is thrown on the handler's thread. This method is invoked on the thread that created the task.
     * @param error that was thrown
     */
    public abstract void onError(Exception error);

}
