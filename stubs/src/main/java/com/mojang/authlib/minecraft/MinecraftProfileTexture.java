// Stand-in for Mojang authlib: a profile texture (skin, cape, elytra) by URL with metadata.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    public String getMetadata(String key) { return metadata == null ? null : metadata.get(key); }

    public String getHash() {
        // Only '/' counts as a separator here; authlib's commons-io base name also splits on a
        // backslash.
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        return url.substring(slash + 1, dot > slash ? dot : url.length());
    }

    @Override
    public String toString() { return "MinecraftProfileTexture{url='" + url + "'}"; }

    public enum Type {
        SKIN, CAPE, ELYTRA
    }
}
