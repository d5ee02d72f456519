/*
 * Client-side tracker that attaches a Voice to each humming woman entity as it joins a level, then
 * updates every Voice on unpaused client ticks. A change of mode or mode start stops both sounds
 * and may play a one-shot cue. Outside wave mode, a looping hum is kept going while the entity
 * allows it. Each sound follows its entity and ends itself on death, removal, a level change or a
 * mode change. A map entry is dropped, with its sounds stopped, once its entity is no longer in
 * the current level or alive.
 */
package com.zenmelio.hummingwoman.client;

import com.zenmelio.hummingwoman.HummingWoman;
import com.zenmelio.hummingwoman.entity.HummingWomanEntity;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HummingWoman.ID, value = Dist.CLIENT)
public final class WomanAudio {
    /**
     * Keyed by object identity, so distinct entity instances never share a Voice. Entries are only
     * removed by the tick loop.
     */
    private static final Map<HummingWomanEntity, Voice> VOICES = new IdentityHashMap<>();

    @SubscribeEvent
    public static void join(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() && event.getEntity() instanceof HummingWomanEntity woman) VOICES.put(woman, new Voice());
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase only. While paused nothing is restarted or removed.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91104_()) return;
        var it = VOICES.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            HummingWomanEntity woman = entry.getKey();
            Voice voice = entry.getValue();
            // Removal goes through the iterator so the map can shrink during iteration without a
            // concurrent modification error.
            if (mc.f_91073_ != woman.m_9236_() || !woman.m_6084_() || woman.m_213877_()) { voice.stop(); it.remove(); continue; }
            voice.tick(woman);
        }
    }

    /**
     * -1 marks that nothing has been seen yet. loop is the repeating hum and once is the one-shot
     * cue.
     */
    private static final class Voice {
        int mode = -1;
        long start = -1;
        FollowSound loop, once;

        void stop() {
            if (loop != null) { loop.finish(); Minecraft.m_91087_().m_91106_().m_120399_(loop); loop = null; }
            if (once != null) { once.finish(); Minecraft.m_91087_().m_91106_().m_120399_(once); once = null; }
        }

        void tick(HummingWomanEntity woman) {
            SoundManager sounds = Minecraft.m_91087_().m_91106_();
            // A new modeStart with the same mode still counts as a change, so entering the same
            // mode again restarts its cue.
            if (mode != woman.mode() || start != woman.modeStart()) {
                stop();
                mode = woman.mode();
                start = woman.modeStart();
                // The cue plays only if the change is at most 5 game ticks old. A Voice that first
                // sees a chase 40 ticks in stays silent, while one seeing it at age 3 plays the
                // chase start sound. Roam gets no cue, wave gets the wave sound and any other mode
                // the chase start.
                long age = woman.m_9236_().m_46467_() - start;
                if (age >= 0 && age <= 5 && mode != HummingWomanEntity.ROAM) {
                    SoundEvent event = mode == HummingWomanEntity.WAVE ? HummingWoman.WAVE.get() : HummingWoman.CHASE_START.get();
                    once = new FollowSound(woman, event, false, mode); sounds.m_120367_(once);
                }
            }
            // humEnabled is told whether the chase hum or the normal hum applies. Wave mode never
            // loops.
            boolean wantLoop = mode != HummingWomanEntity.WAVE && woman.humEnabled(mode == HummingWomanEntity.CHASE);
            if (!wantLoop && loop != null) { loop.finish(); sounds.m_120399_(loop); loop = null; }
            // An existing loop is checked only when the entity's tick count is a multiple of 20,
            // about once a second. It is rebuilt if the sound manager no longer reports it.
            if (wantLoop && (loop == null || woman.f_19797_ % 20 == 0 && !sounds.m_120403_(loop))) {
                // The stale instance is finished before it is replaced, so it cannot keep sounding
                // alongside the new one.
                if (loop != null) loop.finish();
                loop = new FollowSound(woman, mode == HummingWomanEntity.CHASE ? HummingWoman.CHASE_HUM.get() : HummingWoman.HUM.get(), true, mode);
                sounds.m_120367_(loop);
            }
        }
    }

    /**
     * Tracks one entity and the mode it was created for, so a cue or hum started in one mode
     * cannot carry over into the next.
     */
    private static final class FollowSound extends AbstractTickableSoundInstance {
        private final HummingWomanEntity woman;
        private final int expectedMode;

        FollowSound(HummingWomanEntity woman, SoundEvent event, boolean loop, int mode) {
            super(event, SoundSource.HOSTILE, RandomSource.m_216327_());
            this.woman = woman;
            this.expectedMode = mode;
            this.f_119578_ = loop;
            this.f_119579_ = 0;
            this.f_119573_ = 1; this.f_119574_ = 1; this.f_119582_ = false; this.f_119580_ = SoundInstance.Attenuation.LINEAR;
            follow();
        }

        void finish() { m_119609_(); }
        /**
         * Places the sound at the entity's position, raised 1.5 blocks on the vertical axis.
         */
        private void follow() { f_119575_ = woman.m_20185_(); f_119576_ = woman.m_20186_() + 1.5D; f_119577_ = woman.m_20189_(); }
        @Override public boolean m_7784_() { return true; }
        @Override public boolean m_7767_() { return woman.m_6084_() && !woman.m_20067_(); }
        @Override public void m_7788_() {
            // Ending itself here covers the ticks between an entity change and the next pass of
            // the Voice loop.
            if (!woman.m_6084_() || woman.m_213877_() || woman.mode() != expectedMode || Minecraft.m_91087_().f_91073_ != woman.m_9236_()) m_119609_();
            else follow();
        }
    }
}
