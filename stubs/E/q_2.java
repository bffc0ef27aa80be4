// Stand-in for the support library's ResourcesCompat: font lookup handed on to the SDK.
package E;

import android.content.Context;
import android.graphics.Typeface;

public final class q_2 {
    public static Typeface b(Context context, int fontRes) {
        return context.getResources().getFont(fontRes);
    }
}
