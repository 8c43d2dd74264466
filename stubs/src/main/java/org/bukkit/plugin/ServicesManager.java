// Stand-in for Bukkit's ServicesManager: the registered service providers by service type.
package org.bukkit.plugin;

import java.util.HashMap;

public class ServicesManager extends HashMap<Class<?>, Object> {
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return containsKey(service) ? new RegisteredServiceProvider<>(service.cast(get(service))) : null;
    }
}
