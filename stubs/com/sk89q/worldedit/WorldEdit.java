// Replacement for WorldEdit's entry point: its session manager.
package com.sk89q.worldedit;

import com.sk89q.worldedit.session.SessionManager;

public class WorldEdit {
    private static final WorldEdit INSTANCE = new WorldEdit();
    private final SessionManager sessionManager = new SessionManager();

    public static WorldEdit getInstance() { return INSTANCE; }

    public SessionManager getSessionManager() { return sessionManager; }
}
