// Stand-in for the host (NeoForge): an entry created and registered when the registration event comes.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> {
    private final Identifier id;
    private final Supplier<? extends T> supplier;
    private T value;

    DeferredHolder(Identifier id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void create(Registry<R> registry) { value = registry.register(id, supplier.get()); }

    public T get() { return value; }
}
