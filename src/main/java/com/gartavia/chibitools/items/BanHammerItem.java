/*
 * Handles hits made with the hammer when the attacker's level reports false from m_5776_ and the
 * attacker is a Player. Permission is granted first through Bukkit, when
 * ChibiToolsMod.isBukkitAvailable is set, and otherwise through operator level 2. A permitted hit
 * calls m_6074_ on the target and reports it to the attacker, and a player target is also banned
 * through a Bukkit command issued as the attacker. A refused hit sends two messages naming the
 * needed permission node and returns false. The tooltip adds two translation-key lines.
 */
package com.gartavia.chibitools.items;

import com.gartavia.chibitools.ChibiToolsMod;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.bukkit.Bukkit;

public class BanHammerItem extends Item {
    public BanHammerItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Any other case, including a non-player attacker, skips all of this and returns the
        // superclass result.
        if (!attacker.m_9236_().m_5776_() && attacker instanceof Player player) {
            if (checkPlayerPermissionFromAll(player, "chibitools.ban_hammer_use")) {
                if (target instanceof Player targetPlayer) {
                    targetPlayer.m_6074_();
                    player.m_213846_(Component.m_237113_("§7[§aChibi Tools§7] §cИгрок " +
                            targetPlayer.m_7755_().getString() + " был изгнан!"));

                    // Если есть Bukkit, банить и через него тоже
                    if (ChibiToolsMod.isBukkitAvailable) {
                        // Both names come from m_7755_ display strings, and Bukkit looks the
                        // attacker up by that string.
                        banViaBukkit(player.m_7755_().getString(), targetPlayer.m_7755_().getString());
                    }
                } else {
                    target.m_6074_();
                    player.m_213846_(Component.m_237113_("§7[§aChibi Tools§7] §cСущество было изгнано!"));
                }
                // Returns true after acting on either a player or a non-player target.
                return true;
            } else {
                player.m_213846_(Component.m_237113_("§7[§aChibi Tools§7] §4У вас нет прав для использования Бан-Молота!"));
                player.m_213846_(Component.m_237113_("§7[§aChibi Tools§7] §6Нужен chibitools.ban_hammer_use"));
                return false;
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        // The hammer's own description and lore lines come before anything the superclass adds.
        tooltip.add(Component.m_237115_("item.chibitools.ban_hammer.desc"));
        tooltip.add(Component.m_237115_("item.chibitools.ban_hammer.lore"));
        super.m_7373_(stack, world, tooltip, flag);
    }

    @OnlyIn(Dist.DEDICATED_SERVER)
    private void banViaBukkit(String player, String targetPlayer) {
        if (ChibiToolsMod.isBukkitAvailable) {
            var b_player = Bukkit.getPlayer(player);
            // With attacker "Alex" and target "Steve", this dispatches "ban Steve попал под
            // раздачу Молот Бана Alex". The log line is written only if dispatchCommand returns
            // true.
            boolean succ = Bukkit.dispatchCommand(b_player, "ban " + targetPlayer + " попал под раздачу Молот Бана " + player);
            if (succ) {
                ChibiToolsMod.LOGGER.info("BanHammer применен игроком: {}", player);
            }
        }
    }
    /**
     * The order matters: an operator at level 2 still passes when the Bukkit check returns false
     * or fails.
     */
    private boolean checkPlayerPermissionFromAll(Player player, String permission) {
        // Если Bukkit доступен, проверяем через него
        if (ChibiToolsMod.isBukkitAvailable) {
            if (checkPlayerPermission(player, permission)) {
                return true;
            }
        }

        // Если не Bukkit или не админ - проверяем Forge OP уровень (2 = /op)
        if (player.m_20310_(2)) {
            return true;
        }

        // Если ничего не сработало - нет прав
        return false;
    }


    @OnlyIn(Dist.DEDICATED_SERVER)
    private boolean checkPlayerPermission(Player player, String permission) {
        if (!ChibiToolsMod.isBukkitAvailable) {
            return false;
        }

        // Any exception from the lookup or the permission check is logged and counted as a denial,
        // which leaves the operator-level fallback in charge.
        try {
            // Получаем Bukkit Player по имени игрока
            org.bukkit.entity.Player bukkitPlayer = Bukkit.getPlayer(player.m_7755_().getString());

            // Проверяем разрешение через стандартный API Bukkit
            return bukkitPlayer.hasPermission(permission);
        } catch (Exception e) {
            ChibiToolsMod.LOGGER.error("Ошибка при проверке прав: {}", e.getMessage());
            return false;
        }
    }

}
