// Host stand-in.
package net.minecraftforge.event;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class BuildCreativeModeTabContentsEvent {
    private final ResourceKey<CreativeModeTab> tab;
    public final List<Item> items = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tab) { this.tab = tab; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tab; }
    public void accept(Supplier<? extends Item> item) { items.add(item.get()); }
}
