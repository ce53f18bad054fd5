// Stand-in for B4A's runtime (no registry serves it): the marker of a B4A activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
