// Stand-in for Minecraft's ResourceKey: the key of a dimension or of a creative tab.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
