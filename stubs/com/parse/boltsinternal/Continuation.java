// Stand-in for the Parse Android SDK's bolts tasks (com.parse.boltsinternal), not available here: written from the app's calls.
package com.parse.boltsinternal;

/** Work to run once a task has completed; it receives that task. */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
