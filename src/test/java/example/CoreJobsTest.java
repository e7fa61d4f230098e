/*
 * Checks mod start-up, the creative tabs, the /wand command, item tooltips, the privilege
 * activator and the ban hammer. Each test starts a new host through Example.run and asserts on
 * printed lines or on the Bukkit state the host keeps.
 */
package example;

import static example.Example.capture;
import static example.Example.host;
import static example.Example.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import org.junit.jupiter.api.Test;

class CoreJobsTest {
    @Test
    void modLoadsAndRegistersItsPermissionOnce() throws Exception {
        String out = run();
        assertTrue(out.contains("chibitools Init!!! GOYDA!!!!"));
        assertTrue(out.contains("Permission chibitools.ban_hammer_use registered"));
        // Posting ServerStartedEvent a second time must find the permission already registered and
        // not register it again.
        String again = capture(() -> {
            MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(host.server));
            return null;
        });
        assertTrue(again.contains("Permission alredy exists"));
    }

    @Test
    void creativeTabsListTheTools() throws Exception {
        String out = run("tab chibitools", "tab tools");
        // The mod's own tab lists all four items with the Ban Hammer as its icon; the tools tab,
        // printed last, holds only the two tools.
        assertTrue(out.contains("Chibi Tools (icon: Ban Hammer):\n  Ban Hammer\n  Claim Wand\n  ATM\n  Money\n"));
        assertTrue(out.endsWith("Tools & Utilities:\n  Ban Hammer\n  Claim Wand\n"));
    }

    @Test
    void wandCommandGivesAWandWhileThereIsRoom() throws Exception {
        assertTrue(run("/wand", "inv").contains("Топорик для привата выдан\n  1 Claim Wand"));
        // 2304 money items leave no free slot, so the second /wand is refused.
        assertTrue(run("give money 2304", "/wand").contains("[Alex] [Chibi Tools] Нет места!"));
        // Run from a source with no player, the command reports its error line to the server
        // console.
        String console = capture(() -> host.dispatcher.execute("wand", new CommandSourceStack(null, host.server)));
        assertTrue(console.contains("[Server] [Chibi Tools] КАКАЯ-ТО ДИЧЬ ОШИПКА!"));
    }

    @Test
    void tooltipsComeFromTheLangFile() throws Exception {
        String out = run("tooltip ban_hammer", "tooltip money", "tooltip atm");
        assertTrue(out.contains("Ban Hammer\n  Strike a player to banish them from the server\n  Needs chibitools.ban_hammer_use"));
        assertTrue(out.contains("Money\n  Cash: hand it over or put it in an ATM\n  One piece is worth one coin"));
        assertTrue(out.contains("ATM\n  Turns your account balance into cash and back\n  Right-click to open"));
    }

    @Test
    void privilegeActivatorIsUsedUp() throws Exception {
        // Using one of two activators grants the privilege and consumes exactly one.
        String out = run("give privilege_vip 2", "use privilege_vip", "inv");
        assertTrue(out.contains("[Alex] [Chibi Tools] Активирована привелегия: VIP"));
        assertTrue(out.contains("  1 VIP Privilege Activator"));
    }

    @Test
    void banHammerNeedsTheRightAndThenBanishes() throws Exception {
        // Without the permission the hit only warns, and Bob stays alive.
        String refused = run("join Bob", "give ban_hammer", "hit Bob");
        assertTrue(refused.contains("У вас нет прав для использования Бан-Молота!\n[Alex] [Chibi Tools] Нужен chibitools.ban_hammer_use"));
        assertFalse(refused.contains("died"));

        // Once Alex is an op, the hit kills Bob, bans him with a reason that names Alex and
        // removes him from the Bukkit players; a zombie is just killed.
        String banned = Example.more("op Alex", "hit Bob", "spawn zombie", "hit zombie");
        assertTrue(banned.contains("Игрок Bob был изгнан!") && banned.contains("Bob died"));
        assertEquals("попал под раздачу Молот Бана Alex", host.bukkit.bans.get("Bob"));
        assertFalse(host.bukkit.players.containsKey("Bob"));
        assertTrue(banned.contains("Существо было изгнано!\nzombie died"));
    }
}
