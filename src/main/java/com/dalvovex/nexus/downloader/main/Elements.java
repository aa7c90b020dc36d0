/*
 * Holds one page of a stream, which Gson serializes as {"elements": [...]}.
 */
package com.dalvovex.nexus.downloader.main;

import java.util.List;
import java.util.stream.Stream;

public class Elements {

    private final List<?> elements;

    public Elements(Stream<?> all, int start, int end) {
        // A start past the stream's end gives an empty list.
        this.elements = all.skip(start).limit(end - start).toList();
    }
}
