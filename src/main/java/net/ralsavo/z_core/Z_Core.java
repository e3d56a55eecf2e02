/*
 * Mod entry point, whose constructor wires listeners onto the mod event bus and subscribes the
 * instance to the game bus. Key mappings and key input are wired only on the physical client,
 * while the item and tab registers are registered on both sides. Three client-to-server payloads
 * are routed to ServerPayloadHandler. Once loading completes, the variant registry is locked, so
 * any later family registration throws.
 */
package net.ralsavo.z_core;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.ralsavo.z_core.api.VariantRegistry;
import net.ralsavo.z_core.client.KeyInputHandler;
import net.ralsavo.z_core.client.ModKeyMappings;
import net.ralsavo.z_core.item.ModItems;
import net.ralsavo.z_core.network.ResetPayload;
import net.ralsavo.z_core.network.ScrollPayload;
import net.ralsavo.z_core.network.ServerPayloadHandler;
import net.ralsavo.z_core.network.SetVariantPayload;

import org.slf4j.Logger;

@Mod(Z_Core.MODID)
public class Z_Core {
    public static final String MODID = "z_core";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Z_Core(IEventBus modEventBus, ModContainer modContainer) {

        modEventBus.addListener(this::commonSetup);

        // Key mappings and key input belong to the client, so they are hooked up only when the
        // physical side is the client.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            modEventBus.addListener(ModKeyMappings::register);
            NeoForge.EVENT_BUS.register(KeyInputHandler.class);
        }

        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(this::onLoadComplete);

        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        NeoForge.EVENT_BUS.register(this);
    }

    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // The version string is part of the payload channel, so client and server must register
        // the same version for the channel to match.
        PayloadRegistrar registrar = event.registrar(Z_Core.MODID).versioned("1.0.0");

        registrar.playToServer(
                ScrollPayload.TYPE,
                ScrollPayload.CODEC,
                ServerPayloadHandler::handleScroll
        );

        registrar.playToServer(
                SetVariantPayload.TYPE,
                SetVariantPayload.STREAM_CODEC,
                ServerPayloadHandler::handleSetVariant
        );

        registrar.playToServer(
                ResetPayload.TYPE,
                ResetPayload.CODEC,
                ServerPayloadHandler::handleReset
        );

    }

    private void onLoadComplete(FMLLoadCompleteEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel dispatch of this
        // event, so every mod's listeners for it have finished before the registry is locked.
        event.enqueueWork(() -> {
            VariantRegistry.finalizeRegistry();
            LOGGER.info("Registry finalized.");
        });
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}
