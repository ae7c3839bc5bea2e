/* Stand-in for Play services' Status (com.google.android.gms.common.api): the code and message of
 * a failed call, carried by ApiException. */
package com.google.android.gms.common.api;

/**
 * No isSuccess() or resolution here, unlike the library's Status.
 */
public final class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
    }
}
