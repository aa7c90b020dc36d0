/*
 * Starts a Spark HTTP server whose routes read and write one shared InMemoryStore: configuration
 * bodies stored under a repo, host and variant, and per-repo assignments through which a
 * configuration can be fetched by variant. A single PathBuilder is mutated step by step, so each
 * append extends the previous route and the registration order decides which path each handler
 * gets. Listing routes go through page, which turns query parameters into a start and end for the
 * store's paging methods. Any AbstractRestResourceException thrown by a handler is turned into its
 * status code and a JSON error body.
 */
package com.dalvovex.nexus.downloader.main;

import static spark.Spark.*;

import com.dalvovex.boot.resources.exception.AbstractRestResourceException;
import com.dalvovex.nexus.downloader.main.resources.*;
import com.dalvovex.nexus.downloader.main.service.InMemoryStore;
import com.dalvovex.nexus.downloader.main.utils.PathBuilder;
import com.google.gson.Gson;

import java.util.*;

import spark.*;

public class Application {

    /**
     * Lets page call any store listing uniformly; the request is passed so lambdas can read path
     * parameters such as repo and host.
     */
    interface Listing {
        Elements get(Request request, int start, int end);
    }

    public static void main(String[] args) {
        InMemoryStore store = new InMemoryStore();
        Gson gson = new Gson();

        PathBuilder path = new PathBuilder("api", "repos");
        get(path.getPath(), page(gson, (request, start, end) -> store.getRepos(start, end)));
        path.appendParam("repo").appendElement("hosts");
        get(path.getPath(), page(gson, (request, start, end) -> store.getHosts(request.params("repo"), start, end)));
        path.appendParam("host").appendElement("variants");
        get(path.getPath(), page(gson, (request, start, end) -> store.getVariants(request.params("repo"), request.params("host"), start, end)));
        path.appendParam("variant");
        get(path.getPath(), (request, response) -> store.getConfiguration(identifier(request)).orElseThrow(NotFoundException::resourceNotFound));
        put(path.getPath(), (request, response) -> {
            store.saveConfiguration(identifier(request), request.bodyAsBytes());
            // An empty string gives a 200 response with an empty body.
            return "";
        });
        delete(path.getPath(), (request, response) -> {
            store.deleteConfiguration(identifier(request));
            return "";
        });

        get(new PathBuilder("api", "overview").getPath(), page(gson, (request, start, end) -> store.getOverview(start, end)));
        path = new PathBuilder("api", "assignments");
        get(path.getPath(), page(gson, (request, start, end) -> store.getAssignments(start, end)));
        path.appendParam("repo");
        get(path.getPath(), (request, response) -> gson.toJson(store.getAssignment(request.params("repo")).orElseThrow(NotFoundException::resourceNotFound)));
        put(path.getPath(), (request, response) -> {
            // Gson returns null for an empty body, which becomes a bad-request error instead of a
            // null assignment.
            Assignment assignment = Optional.ofNullable(gson.fromJson(request.body(), Assignment.class)).orElseThrow(BadRequestException::badRequest);
            store.saveAssignment(request.params("repo"), assignment);
            return "";
        });
        delete(path.getPath(), (request, response) -> {
            store.deleteAssignment(request.params("repo"));
            return "";
        });
        path.appendElement("hosts").appendParam("host").appendElement("variants").appendParam("variant");
        get(path.getPath(), (request, response) -> store.getConfiguration(store.getAssignment(request.params("repo"), request.params("host"))
            .orElseThrow(NotFoundException::resourceNotFound).createIdentifier(request.params("variant"))).orElseThrow(NotFoundException::resourceNotFound));

        // Registered after all routes; the handler body carries the exception's message and type
        // as JSON.
        exception(AbstractRestResourceException.class, (exception, request, response) -> {
            response.status(exception.statusCode.code);
            response.body(gson.toJson(Map.of("message", exception.getMessage(), "type", exception.type)));
        });
    }

    private static ConfigurationIdentifier identifier(Request request) {
        return ConfigurationIdentifier.create(request.params("repo"), request.params("host"), request.params("variant"));
    }

    /**
     * For example, ?start=1 with no size gives start 1 and end 101; even if start + size
     * overflows, end - start in Elements wraps back to size.
     */
    private static Route page(Gson gson, Listing listing) {
        return (request, response) -> {
            int start = query(request, "start", "0", 0, Integer.MAX_VALUE);
            return gson.toJson(listing.get(request, start, start + query(request, "size", "100", 1, 100)));
        };
    }

    /**
     * A non-numeric value, such as "abc", raises invalidInteger; a number outside minValue to
     * maxValue, such as size=500, raises invalidValue.
     */
    private static int query(Request request, String name, String defaultValue, int minValue, int maxValue) {
        String value = request.queryParamOrDefault(name, defaultValue);
        try {
            int number = Integer.parseInt(value);
            if (number < minValue || number > maxValue) {
                throw BadRequestException.invalidValue(name, number, minValue, maxValue);
            }
            return number;
        } catch (NumberFormatException e) {
            throw BadRequestException.invalidInteger(name, value);
        }
    }
}
