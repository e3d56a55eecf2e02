// Stand-in for the host (Minecraft): writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B buf);
    void encode(B buf, V value);

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    /**
     * Ignores the value on encoding; Minecraft throws if it differs from the unit value.
     */
    static <B, V> StreamCodec<B, V> unit(V value) { return of((buf, v) -> {}, buf -> value); }

    static <B, V, T1> StreamCodec<B, V> composite(StreamCodec<? super B, T1> codec, Function<V, T1> getter, Function<T1, V> factory) {
        return of((buf, v) -> codec.encode(buf, getter.apply(v)), buf -> factory.apply(codec.decode(buf)));
    }
}
