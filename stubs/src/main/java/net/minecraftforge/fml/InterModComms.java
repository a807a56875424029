// Stand-in for Forge's InterModComms: messages queued for another mod.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {}

    private static final List<IMCMessage> QUEUE = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        // Always queues and answers true, even for a mod that is not loaded; Forge returns false
        // then.
        return QUEUE.add(new IMCMessage(modId, method, thing));
    }

    public static Stream<IMCMessage> getMessages(String modId) {
        return QUEUE.stream().filter(m -> m.modId().equals(modId));
    }
}
