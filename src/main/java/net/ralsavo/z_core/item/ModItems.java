/*
 * Holds the deferred item register for the "z_core" namespace and attaches it to a mod event bus.
 */
package net.ralsavo.z_core.item;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("z_core");

	public static void register(IEventBus bus) {
		ITEMS.register(bus);
	}
}
