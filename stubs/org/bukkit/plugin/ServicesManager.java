// Stand-in for Bukkit's ServicesManager: the services plugins register.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

public class ServicesManager {
    private final List<RegisteredServiceProvider<?>> registrations = new ArrayList<>();

    public <T> void register(Class<T> service, T provider) {
        registrations.add(new RegisteredServiceProvider<>(service, provider));
    }

    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // The first registration wins here; Bukkit returns the highest-priority provider.
        return (RegisteredServiceProvider<T>) registrations.stream().filter(r -> r.getService() == service).findFirst().orElse(null);
    }
}
