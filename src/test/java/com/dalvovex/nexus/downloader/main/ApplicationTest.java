/*
 * Runs the real server on Spark's default port 4567 and checks the routes end to end over HTTP.
 */
package com.dalvovex.nexus.downloader.main;

import static org.junit.Assert.*;

import java.net.URI;
import java.net.http.*;

import org.junit.Test;

import spark.Spark;

public class ApplicationTest {

    private static String call(String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:4567/api/" + path))
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        // Joining status and body lets one assertion check both.
        return response.statusCode() + " " + response.body();
    }

    @Test
    public void storesAssignsAndDownloads() throws Exception {
        Application.main(new String[0]);
        Spark.awaitInitialization();
        call("PUT", "repos/r/hosts/a/variants/v", "one");
        call("PUT", "repos/r/hosts/b/variants/v", "two");
        // Hosts are sorted, so start=1 skips a and leaves b.
        assertEquals("200 {\"elements\":[\"b\"]}", call("GET", "repos/r/hosts?start=1", ""));
        assertEquals("200 ", call("PUT", "assignments/r", "{\"host\":\"b\"}"));
        assertEquals("200 two", call("GET", "assignments/r/hosts/b/variants/v", ""));
        // The assignment names host b, so host a is not found although its configuration exists.
        assertTrue(call("GET", "assignments/r/hosts/a/variants/v", "").startsWith("404"));
        // The repo comes from the path, not from the request body.
        assertEquals("200 {\"elements\":[{\"repo\":\"r\",\"host\":\"b\"}]}", call("GET", "overview", ""));
        call("DELETE", "repos/r/hosts/b/variants/v", "");
        // The assignment remains, but its configuration is gone.
        assertTrue(call("GET", "assignments/r/hosts/b/variants/v", "").startsWith("404"));
        // A size above 100 is rejected.
        assertTrue(call("GET", "repos?size=500", "").startsWith("400"));
    }
}
