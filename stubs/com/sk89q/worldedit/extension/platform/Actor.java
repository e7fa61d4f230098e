// Replacement for WorldEdit's Actor: who can be told something.
package com.sk89q.worldedit.extension.platform;

public interface Actor {
    void print(String message);
}
