// Stand-in for Minecraft's InteractionResultHolder: a result and the value it holds.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult m_19089_, T m_19095_) {
    public static <T> InteractionResultHolder<T> m_19092_(T value, boolean clientSide) {
        return new InteractionResultHolder<>(InteractionResult.m_19078_(clientSide), value);
    }
}
