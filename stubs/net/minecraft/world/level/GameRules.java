// Host stand-in.
package net.minecraft.world.level;
import java.util.*;
public class GameRules {
    public record Key(String id) {}
    public static final Key f_46134_ = new Key("doMobSpawning");
    public final Map<String, Boolean> rules = new HashMap<>();
    public boolean m_46207_(Key key) { return rules.getOrDefault(key.id(), true); }
}
