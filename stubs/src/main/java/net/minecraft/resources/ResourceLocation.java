// Minecraft stand-in
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * This checks nothing, unlike the game's constructor, which throws on invalid characters.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation m_135820_(String id) {
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(id) : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
