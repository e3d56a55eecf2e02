// Stand-in for the host (NeoForge): single player, so a payload is written, read back and handled for the same player.
package net.neoforged.neoforge.client.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { send(payload); }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(T payload) {
        PayloadRegistrar.Handler<T> handler = (PayloadRegistrar.Handler<T>) PayloadRegistrar.TO_SERVER.get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        handler.codec().encode(buf, payload);
        T received = handler.codec().decode(buf);
        Player player = Minecraft.getInstance().player;
        // Runs the work at once on this thread with the client's player; NeoForge sends the bytes
        // and queues the work for the server thread with the server's player.
        handler.handler().accept(received, new IPayloadContext() {
            public Player player() { return player; }
            public void enqueueWork(Runnable task) { task.run(); }
        });
    }
}
