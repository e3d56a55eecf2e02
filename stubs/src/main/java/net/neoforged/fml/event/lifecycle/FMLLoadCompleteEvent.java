// Stand-in for the host (NeoForge): loading is done; queued work runs on the one host thread at once.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLLoadCompleteEvent extends Event {
    public void enqueueWork(Runnable work) { work.run(); }
}
