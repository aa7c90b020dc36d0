/*
 * Keeps both kinds of data in concurrent maps and serves them through the two service interfaces.
 * Assignments sit in a sorted map keyed by repo, so the assignment and overview listings come out
 * in repo key order. Configurations are keyed by their identifier record; repo, host and variant
 * names are not stored separately but derived from those keys on every listing call, so deleting a
 * host's last configuration removes it from the listings. Paging of every listing is left to
 * Elements.
 */
package com.dalvovex.nexus.downloader.main.service;

import com.dalvovex.nexus.downloader.main.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public class InMemoryStore implements AssignmentService, ConfigurationService {

    private final Map<String, Assignment> assignments = new ConcurrentSkipListMap<>();
    private final Map<ConfigurationIdentifier, byte[]> configurations = new ConcurrentHashMap<>();

    @Override
    public void deleteAssignment(String repo) {
        this.assignments.remove(repo);
    }

    @Override
    public Optional<Assignment> getAssignment(String repo) {
        return Optional.ofNullable(this.assignments.get(repo));
    }

    @Override
    public Optional<Assignment> getAssignment(String repo, String host) {
        // Empty when the repo has no assignment or its assignment does not accept the host, so
        // callers cannot tell the two cases apart.
        return this.getAssignment(repo).filter(assignment -> assignment.hasHost(host));
    }

    @Override
    public Elements getAssignments(int start, int end) {
        return new Elements(this.assignments.keySet().stream(), start, end);
    }

    @Override
    public Elements getOverview(int start, int end) {
        return new Elements(this.assignments.values().stream(), start, end);
    }

    @Override
    public void saveAssignment(String repo, Assignment assignment) {
        // The repo from the caller overrides whatever repo the assignment already held, keeping
        // the stored value equal to its key; an existing assignment for the repo is replaced.
        assignment.setRepo(repo);
        this.assignments.put(repo, assignment);
    }

    @Override
    public void deleteConfiguration(ConfigurationIdentifier configurationIdentifier) {
        this.configurations.remove(configurationIdentifier);
    }

    @Override
    public Optional<byte[]> getConfiguration(ConfigurationIdentifier configurationIdentifier) {
        return Optional.ofNullable(this.configurations.get(configurationIdentifier));
    }

    @Override
    public Elements getHosts(String repo, int start, int end) {
        return this.getNames(id -> id.repo().equals(repo), ConfigurationIdentifier::host, start, end);
    }

    @Override
    public Elements getRepos(int start, int end) {
        return this.getNames(id -> true, ConfigurationIdentifier::repo, start, end);
    }

    @Override
    public Elements getVariants(String repo, String host, int start, int end) {
        return this.getNames(id -> id.repo().equals(repo) && id.host().equals(host), ConfigurationIdentifier::variant, start, end);
    }

    @Override
    public void saveConfiguration(ConfigurationIdentifier configurationIdentifier, byte[] content) {
        this.configurations.put(configurationIdentifier, content);
    }

    /** Sorted distinct names of the stored identifiers that pass the filter. */
    private Elements getNames(Predicate<ConfigurationIdentifier> filter, Function<ConfigurationIdentifier, String> name, int start, int end) {
        // distinct runs before sorted, so paging counts each name once; for keys (r,a,v), (r,b,v)
        // and (r,b,w), getHosts("r") yields a, b, and start 1 leaves only b.
        return new Elements(this.configurations.keySet().stream().filter(filter).map(name).distinct().sorted(), start, end);
    }
}
