/*
 * Mod entry point that declares deferred registers for one entity type, its spawn egg and four
 * sound events. The constructor then attaches those registers and two listeners to the mod event
 * bus, registers a server config and subscribes the night spawner to the game bus. The registry
 * objects are created when the class loads, but their suppliers run only after the registers have
 * fired on the bus. Calling get() on WOMAN, EGG or a sound before that point fails. The attribute
 * and creative tab listeners both rely on that registration having happened.
 */
package com.zenmelio.hummingwoman;

import com.zenmelio.hummingwoman.entity.HummingWomanEntity;
import com.zenmelio.hummingwoman.spawn.NightSpawner;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib.GeckoLib;

@Mod(HummingWoman.ID)
public final class HummingWoman {
    public static final String ID = "hummingwoman";
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ID);

    /**
     * Size, tracking and update values are fixed here in code rather than read from WomanConfig,
     * so changing them needs a rebuild.
     */
    public static final RegistryObject<EntityType<HummingWomanEntity>> WOMAN = ENTITIES.register("humming_woman",
            () -> EntityType.Builder.m_20704_(HummingWomanEntity::new, MobCategory.MONSTER).m_20699_(0.62F, 2.5F).m_20702_(10).m_20717_(2).m_20712_("hummingwoman:humming_woman"));
    /**
     * The egg gets the RegistryObject, not the resolved type, so it can be built before the entity
     * type exists. The two hex values are its base and spot colours.
     */
    public static final RegistryObject<Item> EGG = ITEMS.register("humming_woman_spawn_egg", () -> new ForgeSpawnEggItem(WOMAN, 0x242220, 0xB6A28F, new Item.Properties()));
    public static final RegistryObject<SoundEvent> HUM = sound("hum");
    public static final RegistryObject<SoundEvent> WAVE = sound("wave");
    public static final RegistryObject<SoundEvent> CHASE_START = sound("chase_start");
    public static final RegistryObject<SoundEvent> CHASE_HUM = sound("chase_hum");

    /**
     * A sound's registry name and its event location share one path under the mod ID, so
     * sound("hum") yields hummingwoman:hum for both.
     */
    private static RegistryObject<SoundEvent> sound(String path) {
        return SOUNDS.register(path, () -> SoundEvent.m_262824_(new ResourceLocation(ID, path)));
    }

    public HummingWoman() {
        // GeckoLib setup runs before any register is attached to the bus.
        GeckoLib.initialize();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITIES.register(bus);
        ITEMS.register(bus);
        SOUNDS.register(bus);
        bus.addListener(this::attributes);
        bus.addListener(this::creativeTab);
        // SERVER type makes these values per world and sent from the server, which matches the
        // spec's own note that it is server-authoritative.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, WomanConfig.SPEC);
        // The class is registered rather than an instance, so only its static @SubscribeEvent
        // methods receive game events.
        MinecraftForge.EVENT_BUS.register(NightSpawner.class);
    }

    private void attributes(EntityAttributeCreationEvent event) {
        // The builder from attributes() is built once here. Without this put, the entity type
        // would have no attribute map to spawn with.
        event.put(WOMAN.get(), HummingWomanEntity.attributes().m_22265_());
    }

    private void creativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key matches receives the egg; every other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) event.accept(EGG);
    }
}
