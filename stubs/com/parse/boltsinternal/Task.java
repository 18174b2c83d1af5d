// Stand-in for the Parse Android SDK's bolts tasks (com.parse.boltsinternal), not available here: written from the app's calls.
package com.parse.boltsinternal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The result of background work: it completes once, with a result or an error. Requests run one
 * at a time on one background thread (so saves of an object keep their order); continuations run
 * on a pool thread, never on the main thread.
 */
public class Task<TResult> {
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor(r -> daemon(r, "parse-requests"));
    private static final ExecutorService CONTINUATIONS = Executors.newCachedThreadPool(r -> daemon(r, "parse-continuations"));

    private final Object lock = new Object();
    private boolean completed;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** Runs the work on the background request thread. */
    public static <T> Task<T> callInBackground(Callable<T> work) {
        Task<T> task = new Task<>();
        REQUESTS.execute(() -> task.run(work));
        return task;
    }

    private void run(Callable<TResult> work) {
        try {
            complete(work.call(), null);
        } catch (Exception e) {
            complete(null, e);
        }
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> pending;
        synchronized (lock) {
            if (completed) return;
            completed = true;
            result = value;
            error = e;
            pending = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable r : pending) r.run();
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!completed) lock.wait();
        }
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** Runs the continuation once this task completes, whatever the outcome. */
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        Runnable start = () -> CONTINUATIONS.execute(() -> next.run(() -> continuation.then(this)));
        synchronized (lock) {
            if (!completed) {
                continuations.add(start);
                return next;
            }
        }
        start.run();
        return next;
    }

    /** Runs the continuation only if this task succeeds; a failure passes on to the returned task. */
    public <R> Task<R> onSuccess(Continuation<TResult, R> continuation) {
        return continueWith(task -> {
            if (task.isFaulted()) throw task.getError();
            return continuation.then(task);
        });
    }
}
