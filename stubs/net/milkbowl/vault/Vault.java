// Replacement for the Vault plugin with an in-memory economy that it registers as Vault's Economy service:
// a balance an account (`eco` opens it); a change to no account or below zero fails.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicesManager;

public class Vault implements Plugin {
    public final Map<String, Double> balances = new HashMap<>();

    public Vault(ServicesManager services) { services.register(Economy.class, new Accounts()); }

    @Override
    public String getName() { return "Vault"; }

    public class Accounts implements Economy {
        @Override
        public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }

        @Override
        public EconomyResponse withdrawPlayer(String playerName, double amount) { return change(playerName, -amount); }

        @Override
        public EconomyResponse depositPlayer(String playerName, double amount) { return change(playerName, amount); }

        private EconomyResponse change(String playerName, double amount) {
            double balance = balances.getOrDefault(playerName, 0.0) + amount;
            boolean done = balance >= 0 && balances.containsKey(playerName);
            if (done) balances.put(playerName, balance);
            return new EconomyResponse(Math.abs(amount), balances.getOrDefault(playerName, 0.0), done);
        }
    }
}
