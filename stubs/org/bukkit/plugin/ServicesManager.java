// Stand-in for Bukkit's ServicesManager: the services plugins register.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> registrations = new ArrayList<>();

    public <T> void register(Class<T> service, T provider, Plugin plugin) {
        registrations.add(new RegisteredServiceProvider<>(service, provider, plugin));
    }

    public List<RegisteredServiceProvider<?>> getRegistrations(Plugin plugin) {
        return registrations.stream().filter(r -> r.getPlugin() == plugin).toList();
    }
}
