// Host stand-in.
package net.minecraftforge.event.entity;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
/**
 * Cannot be canceled here, unlike Forge's cancelable event.
 */
public record EntityJoinLevelEvent(Entity getEntity, Level getLevel) {}
