// Stand-in for Bukkit's Permission.
package org.bukkit.permissions;

public class Permission {
    private final String name;
    private PermissionDefault defaultValue = PermissionDefault.OP;

    public Permission(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Discards the text; Bukkit's Permission stores it.
     */
    public void setDescription(String description) {
    }

    public PermissionDefault getDefault() { return defaultValue; }

    public void setDefault(PermissionDefault defaultValue) { this.defaultValue = defaultValue; }
}
