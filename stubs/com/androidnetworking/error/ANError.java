/* Stand-in for the Fast Android Networking library's error: it carries the cause of a failed request. */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
