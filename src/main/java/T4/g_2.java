package T4;

/**
 * Serializer singleton that c_2.serializer() returns.
 */
public final class g_2 implements O4.KSerializer{
    /**
     * One shared instance, returned by c_2.serializer() and compared by identity.
     */
    public static final g_2 INSTANCE = new g_2();
}
