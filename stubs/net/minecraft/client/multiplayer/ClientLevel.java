// Host stand-in: Minecraft.
package net.minecraft.client.multiplayer;
import java.util.HashMap;
import net.minecraft.world.level.*;
public class ClientLevel extends Level {
    public ClientLevel(long seed) { super(true, seed, new HashMap<>(), new GameRules()); }
}
