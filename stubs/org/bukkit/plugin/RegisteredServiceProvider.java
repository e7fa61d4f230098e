// Stand-in for Bukkit's RegisteredServiceProvider: a service and its provider.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(Class<T> getService, T getProvider) {
}
