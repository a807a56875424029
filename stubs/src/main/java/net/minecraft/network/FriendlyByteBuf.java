// Stand-in for Minecraft 1.19.2's FriendlyByteBuf: bytes written on one side and read on the other.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface IO<T> { T run() throws IOException; }

    private <T> T io(IO<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DataInputStream in() {
        // Bytes are copied at the first read, so later writes stay unread, while the game's buffer
        // reads them.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public FriendlyByteBuf writeInt(int v) { return io(() -> { out.writeInt(v); return this; }); }
    public FriendlyByteBuf writeLong(long v) { return io(() -> { out.writeLong(v); return this; }); }
    public FriendlyByteBuf writeBoolean(boolean v) { return io(() -> { out.writeBoolean(v); return this; }); }
    /**
     * Java's modified UTF-8, not the game's VarInt-prefixed form.
     */
    public FriendlyByteBuf m_130070_(String v) { return io(() -> { out.writeUTF(v); return this; }); }
    public int readInt() { return io(() -> in().readInt()); }
    public long readLong() { return io(() -> in().readLong()); }
    public boolean readBoolean() { return io(() -> in().readBoolean()); }
    public String m_130277_() { return io(() -> in().readUTF()); }
}
