package com.amazonaws.regions;

/**
 * Stand-in access to the AWS SDK's package-private Region(name, domain) constructor, for the
 * R8 outline ComposeHelpers.addRegion (the SDK's region-metadata parsing builds regions so).
 */
public final class Regions2 {
    private Regions2() {
    }

    public static Region create(String name, String domain) {
        return new Region(name, domain);
    }
}
