// Stand-in: namespaced id.
package net.minecraft.resources;

import java.util.function.*;

public final class ResourceLocation {
    private final String namespace;
    private final String path;
    private ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) { throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path); }
        this.namespace = namespace;
        this.path = path;
    }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }
    public ResourceLocation withPath(UnaryOperator<String> op) { return new ResourceLocation(namespace, op.apply(path)); }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}
