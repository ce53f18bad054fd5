// Stand-in for B4A's runtime (no registry serves it): the app shows no modal dialogs, so there is none to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean force) {
	}
}
