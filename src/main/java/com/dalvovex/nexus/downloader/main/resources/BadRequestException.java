/*
 * Builds HTTP 400 exceptions through static factories. The private constructor fixes the status
 * and type code, so every instance carries BAD_REQUEST. Each detailed message is prefixed with
 * "Bad request: ".
 */
package com.dalvovex.nexus.downloader.main.resources;

import com.dalvovex.boot.resources.exception.AbstractRestResourceException;
import com.dalvovex.boot.resources.exception.HttpStatusCode;

public final class BadRequestException extends AbstractRestResourceException {

    private static final long serialVersionUID = 1L;

    private BadRequestException(String message, String type) {
        super(message, HttpStatusCode.BAD_REQUEST, type);
    }

    public static BadRequestException badRequest() {
        return new BadRequestException("Bad request.", "BAD_REQUEST");
    }

    public static BadRequestException badRequest(String message) {
        return new BadRequestException("Bad request: " + message, "BAD_REQUEST");
    }

    /**
     * The value is echoed exactly as received, since it failed to parse as an integer.
     */
    public static BadRequestException invalidInteger(String name, String value) {
        return badRequest("Invalid value for query parameter '" + name + "'. Expected an integer, but found '" + value + "'.");
    }

    /**
     * invalidValue("limit", 0, 1, 100) yields "Bad request: Invalid value for query parameter
     * 'limit'. Expected a value between 1 and 100, but found 0".
     */
    public static BadRequestException invalidValue(String name, int actualValue, int minValue, int maxValue) {
        return badRequest("Invalid value for query parameter '" + name + "'. Expected a value between " + minValue + " and " + maxValue
            + ", but found " + actualValue);
    }
}
