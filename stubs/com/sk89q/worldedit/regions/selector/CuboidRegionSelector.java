// Replacement for WorldEdit's CuboidRegionSelector: a cuboid between two corners of a world.
package com.sk89q.worldedit.regions.selector;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.RegionSelector;
import com.sk89q.worldedit.world.World;

public record CuboidRegionSelector(World world, BlockVector3 pos1, BlockVector3 pos2) implements RegionSelector {
    @Override
    public String toString() { return "cuboid in " + world.name() + " from " + pos1 + " to " + pos2; }
}
