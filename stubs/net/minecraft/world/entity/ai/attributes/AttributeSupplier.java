// Host stand-in.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.world.entity.*;
public record AttributeSupplier(Map<Attribute, Double> base) {
    public static final Map<EntityType<?>, AttributeSupplier> TYPES = new HashMap<>();
    public Map<Attribute, AttributeInstance> instances() {
        Map<Attribute, AttributeInstance> all = new HashMap<>();
        base.forEach((a, v) -> all.put(a, new AttributeInstance(v)));
        return all;
    }
    public static class Builder {
        private final Map<Attribute, Double> base = new LinkedHashMap<>();
        public Builder m_22268_(Attribute attribute, double value) { base.put(attribute, value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(base)); }
    }
}
