/*
 * Contract for saving, looking up, deleting and paging assignments keyed by repo name. Lookups are
 * wrapped in Optional, and listings take a start and end index.
 */
package com.dalvovex.nexus.downloader.main.service;

import com.dalvovex.nexus.downloader.main.Assignment;
import com.dalvovex.nexus.downloader.main.Elements;

import java.util.Optional;

public interface AssignmentService {

    void deleteAssignment(String repo);

    Optional<Assignment> getAssignment(String repo);

    Optional<Assignment> getAssignment(String repo, String host);

    Elements getAssignments(int start, int end);

    Elements getOverview(int start, int end);

    void saveAssignment(String repo, Assignment assignment);
}
