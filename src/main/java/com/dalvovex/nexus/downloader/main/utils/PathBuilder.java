/*
 * Builds slash-separated URL paths from the root "/", adding literal segments or ":name"
 * parameters. Each append returns this for chaining.
 */
package com.dalvovex.nexus.downloader.main.utils;

public class PathBuilder {

    private final StringBuilder stringBuilder = new StringBuilder("/");

    public PathBuilder(String... elements) {
        this.appendElement(elements);
    }

    public PathBuilder appendElement(String... elements) {
        for (String eachElement : elements) {
            this.appendSlash();
            this.stringBuilder.append(eachElement);
        }

        return this;
    }

    public PathBuilder appendParam(String name) {
        this.appendSlash();
        this.stringBuilder.append(':');
        this.stringBuilder.append(name);

        return this;
    }

    /**
     * Adds a slash only when the last character isn't one, so the initial "/" is reused: new
     * PathBuilder("a").appendParam("id") gives "/a/:id", not "//a".
     */
    public void appendSlash() {
        if (this.stringBuilder.charAt(this.stringBuilder.length() - 1) != '/') {
            this.stringBuilder.append('/');
        }
    }

    public String getPath() {
        return this.stringBuilder.toString();
    }
}
