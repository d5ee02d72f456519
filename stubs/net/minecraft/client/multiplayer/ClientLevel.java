// Host stand-in.
package net.minecraft.client.multiplayer;
import java.util.*;
import net.minecraft.world.level.*;
public class ClientLevel extends Level {
    public ClientLevel(long seed) { super(true, seed, new HashMap<>(), new GameRules()); }
}
