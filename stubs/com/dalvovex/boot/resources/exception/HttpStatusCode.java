// Stand-in for the maker's unpublished library: only the members this project calls.
package com.dalvovex.boot.resources.exception;

public enum HttpStatusCode {
    BAD_REQUEST(400), NOT_FOUND(404);

    public final int code;

    HttpStatusCode(int code) {
        this.code = code;
    }
}
