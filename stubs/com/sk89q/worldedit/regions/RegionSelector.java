// Replacement for WorldEdit's RegionSelector.
package com.sk89q.worldedit.regions;

public interface RegionSelector {
}
