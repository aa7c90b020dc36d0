/*
 * Immutable key of one stored configuration; record equality over all three parts makes it a map
 * key.
 */
package com.dalvovex.nexus.downloader.main;

public record ConfigurationIdentifier(String repo, String host, String variant) {

    public static ConfigurationIdentifier create(String repo, String host, String variant) {
        return new ConfigurationIdentifier(repo, host, variant);
    }
}
