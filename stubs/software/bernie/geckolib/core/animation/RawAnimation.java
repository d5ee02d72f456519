// Host stand-in.
package software.bernie.geckolib.core.animation;
import java.util.*;
public final class RawAnimation {
    public record Stage(String name, String loop) {}
    public final List<Stage> stages = new ArrayList<>();
    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenLoop(String name) { return then(name, "loop"); }
    public RawAnimation thenPlay(String name) { return then(name, "once"); }
    public RawAnimation thenPlayAndHold(String name) { return then(name, "hold"); }
    private RawAnimation then(String name, String loop) { stages.add(new Stage(name, loop)); return this; }
    @Override public String toString() { return stages.stream().map(s -> s.name() + " (" + s.loop() + ")").toList().toString(); }
}
