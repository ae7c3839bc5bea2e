/* Stand-in for Play services' RuntimeExecutionException (com.google.android.gms.tasks): wraps a
 * task's failure when the caller asked for another exception type. */
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
