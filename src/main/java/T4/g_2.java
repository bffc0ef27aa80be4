package T4;

/**
 * Serializer singleton that c_2.serializer() returns.
 */
public final class g_2 implements O4.a_2{
    public static final g_2 a = new g_2();
}
