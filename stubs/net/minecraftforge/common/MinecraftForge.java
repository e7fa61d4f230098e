// Stand-in for Forge's MinecraftForge: the game's event bus (set anew by each host that starts).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();
}
