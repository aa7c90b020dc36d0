/*
 * Mutable holder pairing a repo with an optional host, which builds configuration identifiers from
 * both plus a variant and compares its host null-aware.
 */
package com.dalvovex.nexus.downloader.main;

public class Assignment {

    private String repo;
    private String host;

    public ConfigurationIdentifier createIdentifier(String variant) {
        return ConfigurationIdentifier.create(this.repo, this.host, variant);
    }

    public String getHost() {
        return this.host;
    }

    public String getRepo() {
        return this.repo;
    }

    /**
     * A null host matches only a null requiredHost, so the comparison never throws on a missing
     * host.
     */
    public boolean hasHost(String requiredHost) {
        if (this.host == null) {
            return requiredHost == null;
        }

        return this.host.equals(requiredHost);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRepo(String repo) {
        this.repo = repo;
    }
}
