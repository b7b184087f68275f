// Stand-in for Minecraft 1.20.1's PacketByteBuf (intermediary class_2540), which no registry here serves.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

/** Wraps a netty ByteBuf, which does the byte work; a UUID is two longs, most significant first. */
public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public ByteBuf writeBoolean(boolean value) {
        return parent.writeBoolean(value);
    }

    public ByteBuf writeInt(int value) {
        return parent.writeInt(value);
    }

    public ByteBuf writeLong(long value) {
        return parent.writeLong(value);
    }

    public ByteBuf writeDouble(double value) {
        return parent.writeDouble(value);
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public int readInt() {
        return parent.readInt();
    }

    public long readLong() {
        return parent.readLong();
    }

    public double readDouble() {
        return parent.readDouble();
    }

    public int readableBytes() {
        return parent.readableBytes();
    }

    public ByteBuf copy() {
        return parent.copy();
    }

    public class_2540 method_10797(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(readLong(), readLong());
    }
}
