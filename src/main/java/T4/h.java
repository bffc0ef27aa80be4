/*
 * Mutable holder with three boolean flags, two strings and one w1.i_2 reference.
 */
package T4;

public final class h{
	public boolean a;
	public boolean b;
	public String c;
	public String d;
	public boolean e;
	public w1.i_2 f;
}
