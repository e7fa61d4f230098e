// Stand-in for Bukkit's PluginManager: plugins by name and registered permissions.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.permissions.Permission;

public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<String, Permission> permissions = new HashMap<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public void addPermission(Permission permission) {
        // Keyed by exact name; Bukkit lower-cases permission names here and in getPermission.
        if (permissions.putIfAbsent(permission.getName(), permission) != null) {
            throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
        }
    }

    public Permission getPermission(String name) { return permissions.get(name); }
}
