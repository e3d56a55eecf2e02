/*
 * Checks that constructing the mod on a dedicated server registers no client parts: when the
 * key-mapping registration event is posted on a fresh mod bus, it must come back with an empty
 * mapping list.
 */
package net.ralsavo.z_core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.junit.jupiter.api.Test;

class DedicatedServerTest {
    @Test
    void serverRegistersNoClientParts() {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        IEventBus modBus = BusBuilder.builder().build();
        new Z_Core(modBus, new ModContainer(Z_Core.MODID));
        assertTrue(modBus.post(new RegisterKeyMappingsEvent()).mappings.isEmpty());
    }
}
