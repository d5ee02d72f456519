// Host stand-in.
package software.bernie.geckolib.core.animatable.model;
public class CoreGeoBone {
    public final String name;
    private float rotX, rotY, rotZ;
    public CoreGeoBone(String name) { this.name = name; }
    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public float getRotZ() { return rotZ; }
    public void setRotX(float r) { rotX = r; }
    public void setRotY(float r) { rotY = r; }
    public void setRotZ(float r) { rotZ = r; }
}
