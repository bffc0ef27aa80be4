/*
 * Holder that exposes one public, final, raw ArrayList, which starts empty for callers to fill.
 */
package T4;

import java.util.ArrayList;

public final class e_2{
	public final ArrayList a = new ArrayList();
}
