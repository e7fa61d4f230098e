// Replacement for WorldEdit's SessionOwner.
package com.sk89q.worldedit.session;

public interface SessionOwner {
}
