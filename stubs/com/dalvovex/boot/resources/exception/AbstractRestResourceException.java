// Stand-in for the maker's unpublished library: only the members this project calls.
package com.dalvovex.boot.resources.exception;

public abstract class AbstractRestResourceException extends RuntimeException {

    public final HttpStatusCode statusCode;
    public final String type;

    protected AbstractRestResourceException(String message, HttpStatusCode statusCode, String type) {
        super(message);
        this.statusCode = statusCode;
        this.type = type;
    }
}
