/*
 * Contract for storing raw configuration bytes under a ConfigurationIdentifier, and for paging
 * through repos, a repo's hosts, or a repo and host's variants.
 */
package com.dalvovex.nexus.downloader.main.service;

import com.dalvovex.nexus.downloader.main.ConfigurationIdentifier;
import com.dalvovex.nexus.downloader.main.Elements;

import java.util.Optional;

public interface ConfigurationService {

    void deleteConfiguration(ConfigurationIdentifier configurationIdentifier);

    /**
     * The content comes back as raw bytes inside an Optional, which may be empty.
     */
    Optional<byte[]> getConfiguration(ConfigurationIdentifier configurationIdentifier);

    Elements getHosts(String repo, int start, int end);

    Elements getRepos(int start, int end);

    Elements getVariants(String repo, String host, int start, int end);

    void saveConfiguration(ConfigurationIdentifier configurationIdentifier, byte[] content);
}
