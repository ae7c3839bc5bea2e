/* Stand-in for Play services' Task (com.google.android.gms.tasks): the result of an operation.
 * The stand-in's tasks are already complete when handed out (made by Tasks). */
package com.google.android.gms.tasks;

/**
 * Only getResult(Class) exists here: no listeners and no isSuccessful().
 */
public abstract class Task<TResult> {

    /**
     * Returns the result, or throws the failure if it is of exceptionType; any other failure is
     * thrown wrapped in a RuntimeExecutionException.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
