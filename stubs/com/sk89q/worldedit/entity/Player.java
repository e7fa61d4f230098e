// Replacement for WorldEdit's Player: a Bukkit player, the owner of a session.
package com.sk89q.worldedit.entity;

import com.sk89q.worldedit.extension.platform.Actor;
import com.sk89q.worldedit.session.SessionOwner;

public record Player(org.bukkit.entity.Player bukkit) implements Actor, SessionOwner {
    @Override
    public void print(String message) { bukkit.sendMessage(message); }
}
