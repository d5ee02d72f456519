/*
 * GeckoLib renderer that draws the entity with a new WomanModel and sets one inherited renderer
 * field to 0.36 in its constructor.
 */
package com.zenmelio.hummingwoman.client;

import com.zenmelio.hummingwoman.entity.HummingWomanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class WomanRenderer extends GeoEntityRenderer<HummingWomanEntity> {
    public WomanRenderer(EntityRendererProvider.Context context) {
        super(context, new WomanModel());
        this.f_114477_ = 0.36F;
    }
}
