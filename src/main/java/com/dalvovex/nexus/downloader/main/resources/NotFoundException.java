/*
 * Builds HTTP 404 exceptions. The private constructor pins the status, so resourceNotFound is the
 * only way to obtain one, always with the same message and type code.
 */
package com.dalvovex.nexus.downloader.main.resources;

import com.dalvovex.boot.resources.exception.AbstractRestResourceException;
import com.dalvovex.boot.resources.exception.HttpStatusCode;

public final class NotFoundException extends AbstractRestResourceException {

    private static final long serialVersionUID = 1L;

    private NotFoundException(String message, String type) {
        super(message, HttpStatusCode.NOT_FOUND, type);
    }

    public static NotFoundException resourceNotFound() {
        return new NotFoundException("Requested resource not found.", "REQUESTED_RESOURCE_NOT_FOUND");
    }
}
