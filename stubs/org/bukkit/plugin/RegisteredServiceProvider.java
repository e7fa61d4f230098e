// Stand-in for Bukkit's RegisteredServiceProvider: a service, its provider and the plugin that registered it.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(Class<T> getService, T getProvider, Plugin getPlugin) {
}
