// Replacement for WorldEdit's LocalSession: a player's region selector.
package com.sk89q.worldedit;

import com.sk89q.worldedit.extension.platform.Actor;
import com.sk89q.worldedit.regions.RegionSelector;
import com.sk89q.worldedit.world.World;

public class LocalSession {
    private RegionSelector selector;

    public void setRegionSelector(World world, RegionSelector selector) { this.selector = selector; }

    /** Tells the player's client the selection (WorldEdit's CUI): here, a line to the player. */
    public void dispatchCUISelection(Actor actor) { actor.print(selector == null ? "No selection." : "Selection: " + selector); }
}
