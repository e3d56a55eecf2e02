/*
 * Network message carrying the registry id of the block the player picked in the selector screen.
 */
package net.ralsavo.z_core.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SetVariantPayload(Identifier blockId) implements CustomPacketPayload {
	public static final Type<SetVariantPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("z_core", "set_variant"));

	/**
	 * Encodes the record as one identifier written with the identifier's own stream codec.
	 */
	public static final StreamCodec<FriendlyByteBuf, SetVariantPayload> STREAM_CODEC = StreamCodec.composite(
			Identifier.STREAM_CODEC, SetVariantPayload::blockId,
			SetVariantPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
