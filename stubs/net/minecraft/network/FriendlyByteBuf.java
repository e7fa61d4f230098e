// Stand-in for Minecraft's FriendlyByteBuf: the bytes of a packet, kept in a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf bytes;

    public FriendlyByteBuf(ByteBuf bytes) { this.bytes = bytes; }

    public void writeInt(int value) { bytes.writeInt(value); }

    public int readInt() { return bytes.readInt(); }

    public void writeDouble(double value) { bytes.writeDouble(value); }

    public double readDouble() { return bytes.readDouble(); }

    /**
     * Writes the ordinal as a four-byte int here, while Minecraft writes enum ordinals as a
     * VarInt.
     */
    public void m_130068_(Enum<?> value) { writeInt(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    public void m_130064_(BlockPos pos) {
        writeInt(pos.x());
        writeInt(pos.y());
        writeInt(pos.z());
    }

    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
