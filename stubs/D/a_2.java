// Stand-in for the support library's ContextCompat: drawable lookup handed on to the SDK.
package D;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
