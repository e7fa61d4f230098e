// Replacement for the Vault plugin with an in-memory economy that it registers as Vault's Economy service:
// a balance a player; a change that would take a balance below zero fails and changes nothing.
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

    public Vault(ServicesManager services) { services.register(Economy.class, new Accounts(), this); }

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
            if (balance >= 0) balances.put(playerName, balance);
            return new EconomyResponse(Math.abs(amount), balances.getOrDefault(playerName, 0.0), balance >= 0);
        }
    }
}
