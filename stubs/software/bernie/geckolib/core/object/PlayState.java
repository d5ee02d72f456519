// Host stand-in: GeckoLib.
package software.bernie.geckolib.core.object;
public enum PlayState { CONTINUE, STOP }
