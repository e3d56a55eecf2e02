// Stand-in for the host (NeoForge): the registration phase, posted on the mod bus.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {}
