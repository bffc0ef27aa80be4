package T4;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of v_2's lazy serializer.
 */
public final class n_2{
    public static final Function0<Object> m = () -> w_2.a;
}
