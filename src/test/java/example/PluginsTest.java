/*
 * Checks the features that depend on the Bukkit plugins WorldEdit and Vault, backed by the stubs'
 * in-memory versions. Failure paths are reached by removing a plugin from the host's plugin
 * manager in the middle of a test. atm() sets up the common ATM scene and then runs further
 * actions on it.
 */
package example;

import static example.Example.host;
import static example.Example.more;
import static example.Example.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PluginsTest {
    static String atm(String... actions) throws Exception {
        // "eco Alex 250" opens Alex's Vault account; without an account, deposits and withdrawals
        // fail.
        run("eco Alex 250", "give atm", "place atm 2 64 0 north", "give money 30", "click 2 64 0");
        return more(actions);
    }

    @Test
    void selectTakesTheChunksAroundAlexInTheOverworldOnly() throws Exception {
        String out = run("give wand", "use wand", "press 1", "tp 100 70 -40", "/select");
        // Select takes the chunks around Alex at full height: at x and z 0 that is -16 to 31; at
        // 100 and -40 it is chunks 6 and -3 plus one on each side, giving x 80..127 and z
        // -64..-17.
        assertTrue(out.contains("[Alex] Selection: cuboid in overworld from -16 -64 -16 to 31 319 31\n[Alex] [Chibi Tools] Территория выделена"));
        assertTrue(out.contains("[Alex] Selection: cuboid in overworld from 80 -64 -64 to 127 319 -17\n"));
        String nether = more("tp 0 64 0 the_nether", "/select");
        assertTrue(nether.contains("Приватить территорию можно только в основном мире!") && !nether.contains("Selection:"));

        // Without WorldEdit, /select logs an error and reports that the selection failed.
        host.bukkit.getPluginManager().plugins.remove("WorldEdit");
        String missing = more("tp 0 64 0", "/select");
        assertTrue(missing.contains("[ERROR] WorldEdit не найден!") && missing.contains("Не удалось выделить территорию"));
    }

    @Test
    void cashOutMovesBalanceIntoMoney() throws Exception {
        // Ten presses of +10 make 100; cashing out turns a balance of 250 and 30 cash into 150 and
        // 130.
        String out = atm("press 4", "press 4", "press 4", "press 4", "press 4", "press 4", "press 4", "press 4", "press 4", "press 4", "press 2", "screen");
        assertTrue(out.contains("text Balance: 150.0\ntext Cash: 130\ntext Cash withdrawn\n"));
        // The first cash-out leaves 50 and 230; the second is refused because 50 is below 100.
        out = more("press 2", "press 2", "screen");
        assertTrue(out.contains("text Balance: 50.0\ntext Cash: 230\ntext Insufficient funds\n"));
    }

    @Test
    void cashOutRefusesAFullInventoryAndAMissingEconomy() throws Exception {
        // 30 + 2274 = 2304 fills the inventory, so a cash-out of 1 is refused and the balance
        // stays at 250.
        assertTrue(atm("give money 2274", "press 5", "press 2", "screen").contains("text Balance: 250.0\ntext Cash: 2304\ntext Not enough space in your inventory\n"));
        // Without Vault the economy lookup fails: the server logs an error, and both the screen
        // and a reopened ATM show "Something went wrong".
        host.bukkit.getPluginManager().plugins.remove("Vault");
        String out = more("press 2", "screen");
        assertTrue(out.contains("[ERROR] Ошибка получении валюты игрока") && out.contains("text Something went wrong\n"));
        assertTrue(more("click 2 64 0", "screen").contains("text Something went wrong\n"));
    }

    @Test
    void creditMovesMoneyIntoBalance() throws Exception {
        // Alex has no account, so Vault refuses the deposit of 10 and the 40 cash stays in the
        // inventory.
        String out = run("give money 40", "give atm", "place atm 2 64 0 north", "click 2 64 0", "press 4", "press 3", "screen");
        assertTrue(out.contains("text 10\ntext Balance: 0.0\ntext Cash: 40\ntext Something went wrong\n"));
        // The counter goes 10 → 20 → 25; depositing 25 gives a balance of 10 + 25 = 35 and cash of
        // 40 - 25 = 15.
        out = more("eco Alex 10", "press 4", "press 5", "press 5", "press 5", "press 5", "press 5", "press 3", "screen");
        assertTrue(out.contains("text 25\ntext Balance: 35.0\ntext Cash: 15\ntext Credited to your account\n"));
        // 30 requested with only 15 cash fails the cash check, and nothing changes.
        out = more("press 5", "press 5", "press 5", "press 5", "press 5", "press 3", "screen");
        assertTrue(out.contains("text 30\ntext Balance: 35.0\ntext Cash: 15\ntext Insufficient funds\n"));
    }
}
