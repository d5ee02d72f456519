// Host stand-in.
package software.bernie.geckolib.core.animation;
import java.util.*;
import software.bernie.geckolib.core.animatable.model.*;
public class AnimationProcessor {
    public final Map<String, CoreGeoBone> bones = new LinkedHashMap<>();
    public CoreGeoBone getBone(String name) { return bones.get(name); }
}
