/*
 * Client-only subscriber on the mod bus that links the entity type to its GeckoLib renderer. It
 * also drops the cached pose curves on each resource reload.
 */
package com.zenmelio.hummingwoman.client;

import com.zenmelio.hummingwoman.HummingWoman;

import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HummingWoman.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientRegistration {
    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(HummingWoman.WOMAN.get(), WomanRenderer::new);
    }

    @SubscribeEvent
    public static void reload(RegisterClientReloadListenersEvent event) {
        // The cast selects the single-method reload listener form so a lambda fits. Clearing only
        // nulls the cache, and the next SynchronizedPose.apply call re-reads the JSON.
        event.registerReloadListener((ResourceManagerReloadListener) manager -> SynchronizedPose.clear());
    }
}
