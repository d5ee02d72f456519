/*
 * GeckoLib model for the entity with fixed model, texture and animation paths. After the normal
 * animation pass, it overrides bone rotations from SynchronizedPose during a wave or strike, then
 * adds look direction to the head. The synchronized pose sets rotations outright, so it must run
 * after super. The head offset runs last so the look is added on top.
 */
package com.zenmelio.hummingwoman.client;

import com.zenmelio.hummingwoman.HummingWoman;
import com.zenmelio.hummingwoman.entity.HummingWomanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public final class WomanModel extends GeoModel<HummingWomanEntity> {
    private static ResourceLocation resource(String path) {
        return new ResourceLocation(HummingWoman.ID, path);
    }

    @Override public ResourceLocation getModelResource(HummingWomanEntity entity) {
        return resource("geo/humming_woman.geo.json");
    }

    @Override public ResourceLocation getTextureResource(HummingWomanEntity entity) {
        return resource("textures/entity/humming_woman.png");
    }

    @Override public ResourceLocation getAnimationResource(HummingWomanEntity entity) {
        return resource("animations/humming_woman.animation.json");
    }

    @Override
    public void setCustomAnimations(HummingWomanEntity entity, long instanceId, AnimationState<HummingWomanEntity> state) {
        super.setCustomAnimations(entity, instanceId, state);
        // The wave clip is stretched over the configured wave length.
        if (entity.mode() == HummingWomanEntity.WAVE) {
            // waveLength ticks are mapped onto 6 seconds of the clip. With waveLength 120 and 60
            // ticks elapsed, seconds is 60 × 6 / 120 = 3, halfway through. The partial tick
            // smooths between ticks, and Math.max keeps the value from going negative.
            double seconds = Math.max(0, entity.m_9236_().m_46467_() - entity.modeStart() + state.getPartialTick()) * 6.0D / entity.waveLength();
            SynchronizedPose.apply(this, "wave", seconds);
        } else if (entity.striking()) {
            // Strike time runs at real speed, 20 ticks per second, so 10 ticks after strikeStart
            // reads 0.5 seconds into the attack clip.
            double seconds = Math.max(0, entity.m_9236_().m_46467_() - entity.strikeStart() + state.getPartialTick()) / 20.0D;
            SynchronizedPose.apply(this, "attack", seconds);
        }

        CoreGeoBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
        if (head != null && data != null) {
            // Yaw is clamped to ±45 degrees and pitch to ±25 degrees, converted to radians and
            // added to the head rotation already set above.
            head.setRotY(head.getRotY() + Mth.m_14036_(data.netHeadYaw(), -45.0F, 45.0F) * 0.017453292F);
            head.setRotX(head.getRotX() + Mth.m_14036_(data.headPitch(), -25.0F, 25.0F) * 0.017453292F);
        }
    }
}
