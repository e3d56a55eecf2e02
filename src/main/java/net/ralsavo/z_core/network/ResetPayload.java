/*
 * Network message with no fields that asks the server to reset the held block to its family's
 * first variant.
 */
package net.ralsavo.z_core.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ResetPayload() implements CustomPacketPayload {
	public static final Type<ResetPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("z_core", "reset_packet"));

	/**
	 * A unit codec writes no bytes and decodes to the same instance every time.
	 */
	public static final StreamCodec<FriendlyByteBuf, ResetPayload> CODEC = StreamCodec.unit(new ResetPayload());

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
