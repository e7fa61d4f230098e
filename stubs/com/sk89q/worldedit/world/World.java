// Replacement for WorldEdit's World: a world by name.
package com.sk89q.worldedit.world;

public record World(String name) {
}
