// Host stand-in.
package software.bernie.geckolib.core.animation;
import java.util.*;
import software.bernie.geckolib.core.object.*;
public class AnimationState<T> {
    private final boolean moving;
    private final float partialTick;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    AnimationController<T> controller;
    public AnimationState(boolean moving, float partialTick) { this.moving = moving; this.partialTick = partialTick; }
    public AnimationController<T> getController() { return controller; }
    public boolean isMoving() { return moving; }
    public float getPartialTick() { return partialTick; }
    @SuppressWarnings("unchecked") public <D> D getData(DataTicket<D> ticket) { return (D) data.get(ticket); }
    public <D> void setData(DataTicket<D> ticket, D value) { data.put(ticket, value); }
    public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
}
