/*
 * Runs a hostile mob through three modes, ROAM, WAVE and CHASE, kept in synced entity data with
 * the game time each mode and each strike began, so the client-side animation controller can pick
 * its clips from the same values. While roaming, a periodic scan picks the nearest valid player in
 * DETECTION range with a clear sight line and calls beginWave, which locks that player's UUID and
 * freezes her in WAVE. m_8107_ counts the wave down and then switches to CHASE, where HuntGoal
 * paths toward the target and m_8024_ runs a timed strike cycle. Losing the locked player returns
 * her to ROAM, and going TIMEOUT passes without dealing damage makes her vanish.
 */
package com.zenmelio.hummingwoman.entity;

import com.zenmelio.hummingwoman.WomanConfig;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.Tags;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HummingWomanEntity extends Monster implements GeoEntity {
    /**
     * Values stored in MODE; m_7378_ clamps loaded values into this 0..2 range.
     */
    public static final int ROAM = 0;
    public static final int WAVE = 1;
    public static final int CHASE = 2;

    private static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(HummingWomanEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Long> MODE_START = SynchedEntityData.m_135353_(HummingWomanEntity.class, EntityDataSerializers.f_244073_);
    private static final EntityDataAccessor<Long> STRIKE_START = SynchedEntityData.m_135353_(HummingWomanEntity.class, EntityDataSerializers.f_244073_);
    private static final EntityDataAccessor<Integer> WAVE_LENGTH = SynchedEntityData.m_135353_(HummingWomanEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Bit 1 mirrors HUM and bit 2 mirrors CHASE_HUM; the default 3 has both set.
     */
    private static final EntityDataAccessor<Integer> SOUND_FLAGS = SynchedEntityData.m_135353_(HummingWomanEntity.class, EntityDataSerializers.f_135028_);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.humming_woman.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.humming_woman.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.humming_woman.run");
    private static final RawAnimation WAVING = RawAnimation.begin().thenPlayAndHold("animation.humming_woman.wave");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.humming_woman.attack");

    /**
     * Set by beginWave and cleared by returnToRoam; while set, m_8024_ re-resolves it to a player
     * on every pass instead of scanning.
     */
    @Nullable
    private UUID lockedTarget;
    /**
     * attackAge is -1 between strikes, otherwise the steps since the current strike began;
     * withoutDamage counts CHASE passes since the last hit that lowered the target's health plus
     * absorption.
     */
    private int waveRemaining, withoutDamage, attackAge = -1, attackCooldown;
    /**
     * Holds the STRIKE_START value the animation last restarted for; starting at Long.MIN_VALUE
     * makes the first strike always count as new.
     */
    private long lastAnimatedStrike = Long.MIN_VALUE;

    public HummingWomanEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        m_274367_(1.0F);
        this.f_21364_ = 0;
        // Config-driven attributes and synced settings are written only where level.f_46443_ is
        // false; other copies receive the settings through the synced data.
        if (!level.f_46443_) {
            m_21051_(Attributes.f_22276_).m_22100_(WomanConfig.HEALTH.get());
            m_21051_(Attributes.f_22281_).m_22100_(WomanConfig.DAMAGE.get());
            m_21051_(Attributes.f_22279_).m_22100_(runAttribute());
            m_21153_(m_21233_());
            syncSettings();
        }
    }

    /**
     * Scales with the square root of RUN_FACTOR: a factor of 1.22 gives sqrt(0.13 × 1.22) =
     * sqrt(0.1586) ≈ 0.3982, the default in attributes(), and quadrupling the factor only doubles
     * the value.
     */
    public static double runAttribute() { return Math.sqrt(0.13 * WomanConfig.RUN_FACTOR.get()); }

    public static AttributeSupplier.Builder attributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22279_, 0.398246155).m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 5.0).m_22268_(Attributes.f_22278_, 0.35);
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        // STRIKE_START starts at -1000 so striking() sees an age of at least 1000 at game time 0
        // and stays false until a real strike.
        f_19804_.m_135372_(MODE, ROAM); f_19804_.m_135372_(MODE_START, 0L); f_19804_.m_135372_(STRIKE_START, -1000L);
        f_19804_.m_135372_(WAVE_LENGTH, 120); f_19804_.m_135372_(SOUND_FLAGS, 3);
    }
    /**
     * Runs again every 40th pass of m_8024_ and after loading, so config changes reach the client;
     * WAVE_LENGTH is overwritten with the configured length even during a wave.
     */
    private void syncSettings() {
        f_19804_.m_135381_(WAVE_LENGTH, WomanConfig.WAVE_TICKS.get());
        f_19804_.m_135381_(SOUND_FLAGS, (WomanConfig.HUM.get() ? 1 : 0) | (WomanConfig.CHASE_HUM.get() ? 2 : 0));
    }
    public int mode() { return f_19804_.m_135370_(MODE); }
    public long modeStart() { return f_19804_.m_135370_(MODE_START); }
    public long strikeStart() { return f_19804_.m_135370_(STRIKE_START); }
    public int waveLength() { return f_19804_.m_135370_(WAVE_LENGTH); }
    /**
     * humEnabled(true) tests bit 2 and humEnabled(false) tests bit 1; with flags 1 only the
     * non-chase hum reports enabled.
     */
    public boolean humEnabled(boolean chase) { return (f_19804_.m_135370_(SOUND_FLAGS) & (chase ? 2 : 1)) != 0; }
    /**
     * True for 20 units of game time after STRIKE_START, and only in CHASE: a strike at time 500
     * makes this true from 500 to 519.
     */
    public boolean striking() { long age = m_9236_().m_46467_() - strikeStart(); return mode() == CHASE && age >= 0 && age < 20; }
    public int withoutDamageTicks() { return withoutDamage; }
    @Nullable public UUID lockedTargetId() { return lockedTarget; }

    @Override protected void m_8099_() {
        // HuntGoal at priority 0 claims MOVE, LOOK and JUMP, so it takes over from strolling and
        // looking around whenever the mode is not ROAM.
        f_21345_.m_25352_(0, new HuntGoal());
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.49));
        f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    public static boolean validPlayer(Player p, Level level) {
        // Null-safe, so it can take the result of a UUID lookup directly; the scan, the lock
        // check, beginWave and canHit all depend on it.
        return p != null && p.m_6084_() && !p.m_213877_() && p.m_9236_() == level && !p.m_5833_() && !p.m_7500_();
    }

    @Override protected void m_8024_() {
        super.m_8024_();
        if (f_19797_ % 40 == 0) syncSettings();
        if (lockedTarget != null) {
            Player p = m_9236_().m_46003_(lockedTarget);
            // Returning here skips the timeout and strike logic on the pass where the lock is
            // dropped.
            if (!validPlayer(p, m_9236_())) { returnToRoam(); return; }
            m_6710_(p);
        } else if (mode() == ROAM && f_19797_ % 5 == 0) {
            // Compares squared distances to avoid a square root, and best shrinks with each match
            // so the nearest player wins: with DETECTION 32 the limit starts at 1024, and after a
            // match at 400 a player at 900 is rejected.
            double best = WomanConfig.DETECTION.get(); best *= best;
            Player found = null;
            for (Player p : m_9236_().m_6907_()) {
                double d = m_20280_(p);
                if (validPlayer(p, m_9236_()) && d <= best && canSeePlayer(p)) { found = p; best = d; }
            }
            if (found != null) beginWave(found);
        }
        if (mode() == CHASE) {
            // Checked before the strike logic, so a vanishing pass never attacks.
            if (++withoutDamage >= WomanConfig.TIMEOUT.get()) { vanish(); return; }
            if (attackCooldown > 0) attackCooldown--;
            if (attackAge >= 0) {
                // Damage lands only on step 8 and only if the target is still in reach;
                // withoutDamage resets only when health plus absorption actually fell, so a hit
                // that changes neither does not extend the chase.
                if (++attackAge == 8 && m_5448_() instanceof Player p && canHit(p)) {
                    float before = p.m_21223_() + p.m_6103_();
                    boolean hit = m_7327_(p);
                    if (hit && p.m_21223_() + p.m_6103_() < before) withoutDamage = 0;
                }
                // Ends the cycle at step 20, matching the 20-unit window of striking().
                if (attackAge >= 20) attackAge = -1;
            } else if (attackCooldown == 0 && m_5448_() instanceof Player p && canHit(p)) {
                // The cooldown keeps falling during the strike, so from a start at pass N it
                // reaches 0 at pass N+26, after the cycle has ended at N+20, and the next strike
                // begins on that same pass.
                attackAge = 0; attackCooldown = 26; f_19804_.m_135381_(STRIKE_START, m_9236_().m_46467_());
            }
        }
    }
    public boolean canSeePlayer(Player player) {
        if (player.m_9236_() != m_9236_()) return false;
        // Casts a ray from her eye position to the player's using block collider shapes and
        // ignoring fluids.
        ClipContext sight = new ClipContext(m_146892_(), player.m_146892_(), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this) {
            // Glass, panes, fences and fence gates do not block her sight
            @Override public VoxelShape m_45694_(BlockState state, BlockGetter world, BlockPos pos) {
                return state.m_204336_(Tags.Blocks.GLASS) || state.m_204336_(Tags.Blocks.GLASS_PANES) || state.m_204336_(BlockTags.f_13039_)
                        || state.m_204336_(Tags.Blocks.FENCES) || state.m_204336_(BlockTags.f_13055_) || state.m_204336_(Tags.Blocks.FENCE_GATES)
                        ? Shapes.m_83040_() : super.m_45694_(state, world, pos);
            }
        };
        // Only a ray that reaches the player without striking any non-ignored block counts as
        // sight.
        return m_9236_().m_45547_(sight).m_6662_() == HitResult.Type.MISS;
    }
    private boolean canHit(Player p) {
        // Reach is half of each width plus 1.05: two widths of 0.6 give 1.65, compared squared as
        // 2.7225; the player's box must also overlap her vertical span.
        double reach = m_20205_() / 2D + p.m_20205_() / 2D + 1.05;
        return validPlayer(p, m_9236_()) && m_20280_(p) <= reach * reach && m_142582_(p)
                && p.m_20191_().f_82292_ > m_20186_() && p.m_20191_().f_82289_ < m_20191_().f_82292_;
    }
    public void beginWave(Player p) {
        // Only a ROAM entity accepts a new target, so repeated calls during a wave or chase do
        // nothing.
        if (!(mode() == ROAM && validPlayer(p, m_9236_()))) return;
        lockedTarget = p.m_20148_(); m_6710_(p); f_21344_.m_26573_();
        // WAVE_LENGTH matches the countdown so the client's wave animation speed and the
        // MODE_START rebuild in m_7378_ use the same length.
        waveRemaining = WomanConfig.WAVE_TICKS.get(); f_19804_.m_135381_(WAVE_LENGTH, waveRemaining);
        changeMode(WAVE); m_20334_(0, m_20184_().f_82480_, 0);
    }
    /**
     * Every mode change re-stamps MODE_START with the current game time.
     */
    private void changeMode(int mode) { f_19804_.m_135381_(MODE, mode); f_19804_.m_135381_(MODE_START, m_9236_().m_46467_()); }
    /**
     * Clears the lock and every strike counter so the next beginWave starts from scratch.
     */
    private void returnToRoam() { lockedTarget = null; m_6710_(null); f_21344_.m_26573_(); attackAge = -1; attackCooldown = 0; withoutDamage = 0; changeMode(ROAM); }
    private void vanish() {
        // Spawns 32 particles centred 1.1 above her position, spread 0.32 horizontally and 0.7
        // vertically, only when PARTICLES is enabled.
        if (WomanConfig.PARTICLES.get()) ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123762_, m_20185_(), m_20186_() + 1.1, m_20189_(), 32, .32, .7, .32, .015);
        m_20225_(true); f_21344_.m_26573_(); m_146870_();
    }

    @Override public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && mode() == WAVE) {
            f_21344_.m_26573_();
            // Freeze only horizontal drift while keeping any vertical velocity.
            m_20334_(0, m_20184_().f_82480_, 0); m_7910_(0.0F); m_21564_(0.0F); m_21570_(0.0F);
            if (m_5448_() != null) { m_21563_().m_24960_(m_5448_(), 360.0F, 360.0F); faceTarget(m_5448_()); }
            // The pass that began the wave is not counted because the time must exceed MODE_START;
            // WAVE_TICKS of 120 means 120 later decrements before CHASE, and withoutDamage
            // restarts so the timeout runs from the chase start.
            if (m_9236_().m_46467_() > modeStart() && --waveRemaining <= 0) { withoutDamage = 0; changeMode(CHASE); }
        }
    }
    private void faceTarget(LivingEntity target) {
        // atan2 of the z and x offsets in degrees, minus 90: a target straight along +z gives 90 −
        // 90 = 0, one along +x gives −90.
        float yaw = (float)(Math.atan2(target.m_20189_() - m_20189_(), target.m_20185_() - m_20185_()) * 180D / Math.PI) - 90.0F;
        m_146922_(yaw); f_20883_ = yaw; f_20885_ = yaw;
    }
    /**
     * During WAVE any push passed to m_5997_ is dropped, keeping her in place.
     */
    @Override public void m_5997_(double x, double y, double z) { if (mode() != WAVE) super.m_5997_(x, y, z); }
    @Override public boolean m_6785_(double distance) { return false; }
    @Override protected boolean m_8028_() { return true; }
    @Override public int m_8132_() { return 45; }
    @Override protected float m_6431_(Pose pose, EntityDimensions dimensions) { return 2.22F; }
    @Override public void m_7380_(CompoundTag tag) {
        // STRIKE_START, attackAge and attackCooldown are not saved, so a strike in progress does
        // not survive a reload.
        super.m_7380_(tag); tag.m_128405_("WomanState", mode()); tag.m_128405_("WaveRemaining", waveRemaining);
        tag.m_128405_("WithoutDamage", withoutDamage); tag.m_128356_("ModeStarted", modeStart()); tag.m_128405_("WaveLength", waveLength());
        if (lockedTarget != null) tag.m_128362_("LockedPlayer", lockedTarget);
    }
    @Override public void m_7378_(CompoundTag tag) {
        // Clamps the stored mode, so 7 loads as CHASE and -1 as ROAM.
        super.m_7378_(tag); int mode = Math.max(ROAM, Math.min(CHASE, tag.m_128451_("WomanState")));
        if (!m_9236_().f_46443_) m_21051_(Attributes.f_22281_).m_22100_(WomanConfig.DAMAGE.get());
        lockedTarget = tag.m_128403_("LockedPlayer") ? tag.m_128342_("LockedPlayer") : null;
        // Without a saved LockedPlayer she loads as ROAM whatever state was stored.
        f_19804_.m_135381_(MODE, lockedTarget == null ? ROAM : mode); waveRemaining = Math.max(0, tag.m_128451_("WaveRemaining"));
        withoutDamage = Math.max(0, tag.m_128451_("WithoutDamage")); f_19804_.m_135381_(WAVE_LENGTH, Math.max(20, tag.m_128451_("WaveLength")));
        // A loaded wave is back-dated by the part already played: at time 1000 with length 120 and
        // 50 remaining, MODE_START becomes 1000 − 70 = 930.
        f_19804_.m_135381_(MODE_START, mode == WAVE ? m_9236_().m_46467_() - (waveLength() - waveRemaining) : tag.m_128454_("ModeStarted"));
        // syncSettings replaces the loaded WAVE_LENGTH with the configured one, after MODE_START
        // has already used the loaded length.
        attackAge = -1; syncSettings();
    }
    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "body", 3, event -> {
            // Playback speed is 120 divided by the wave length, so a 240-long wave plays the clip
            // at half speed and the final pose is held.
            if (mode() == WAVE) { event.getController().setTransitionLength(0); event.getController().setAnimationSpeed(120.0 / waveLength()); return event.setAndContinue(WAVING); }
            // A changed STRIKE_START forces a reset, so each new strike restarts the attack clip
            // even if the previous one has not finished.
            if (striking()) { event.getController().setTransitionLength(0); if (lastAnimatedStrike != strikeStart()) { event.getController().forceAnimationReset(); lastAnimatedStrike = strikeStart(); } event.getController().setAnimationSpeed(1); return event.setAndContinue(ATTACK); }
            event.getController().setTransitionLength(3); double speed = m_20184_().m_165924_() * 20;
            // Horizontal speed is scaled ×20 and divided by 6.83 when running or 1.64 when
            // walking, then clamped to 0.15..2.5: a chase speed of 3.415 plays the run at 0.5.
            if (speed > 0.08 && event.isMoving()) { event.getController().setAnimationSpeed(Math.max(.15, Math.min(2.5, speed / (mode() == CHASE ? 6.83 : 1.64)))); return event.setAndContinue(mode() == CHASE ? RUN : WALK); }
            event.getController().setAnimationSpeed(1); return event.setAndContinue(IDLE);
        }));
    }
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    private final class HuntGoal extends Goal {
        private int repath;
        HuntGoal() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP)); }
        /**
         * Starts and keeps running in both WAVE and CHASE, stopping only when the mode returns to
         * ROAM.
         */
        @Override public boolean m_8036_() { return mode() != ROAM; }
        @Override public boolean m_8045_() { return mode() != ROAM; }
        @Override public boolean m_183429_() { return true; }
        @Override public void m_8056_() { repath = 0; }
        @Override public void m_8037_() {
            LivingEntity target = m_5448_(); if (target == null) return;
            m_21563_().m_24960_(target, 30.0F, 30.0F);
            // During WAVE the goal only turns her head and holds navigation still.
            if (mode() == WAVE) { f_21344_.m_26573_(); return; }
            // When m_20069_ is true, each pass has an 80% chance to trigger m_21569_().m_24901_().
            if (m_20069_() && m_217043_().m_188501_() < .8F) m_21569_().m_24901_();
            // repath starts at 0 from m_8056_, so the first pass paths immediately and later
            // passes repath every 10.
            if (--repath <= 0) { repath = 10; f_21344_.m_5624_(target, 1.0); }
        }
        @Override public void m_8041_() { f_21344_.m_26573_(); }
    }
}
