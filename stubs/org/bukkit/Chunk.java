// Stand-in for Bukkit's Chunk: its chunk coordinates.
package org.bukkit;

public record Chunk(int getX, int getZ) {
}
