/*
 * Network message carrying one boolean that steps the held block through its family; true moves
 * forward, false backward.
 */
package net.ralsavo.z_core.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ScrollPayload(boolean direction) implements CustomPacketPayload {
	public static final Type<ScrollPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("z_core", "scroll_packet"));

	/**
	 * Encodes the single direction flag as one boolean and rebuilds the record from it.
	 */
	public static final StreamCodec<FriendlyByteBuf, ScrollPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.BOOL,
			ScrollPayload::direction,
			ScrollPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
