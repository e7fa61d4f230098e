/*
 * Lists privilege types, each with a display name; VIP, shown as "VIP", is the only constant.
 */
package com.gartavia.chibitools;

public enum PrivilegeType {
    VIP("VIP");

    private final String displayName;

    PrivilegeType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
