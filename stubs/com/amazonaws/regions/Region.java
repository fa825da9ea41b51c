package com.amazonaws.regions;

/**
 * Stand-in for the AWS SDK's Region (the SDK is not served): a named region with its domain, the
 * two values the code builds one from.
 */
public final class Region {
    private final String name;
    private final String domain;

    public Region(String name, String domain) {
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }
}
