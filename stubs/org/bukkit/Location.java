// Stand-in for Bukkit's Location.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    /**
     * Only coordinates here, while Bukkit returns the world's loaded chunk.
     */
    public Chunk getChunk() { return new Chunk((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }
}
