package T4;

/**
 * Serializer singleton that x_2.serializer() returns.
 */
public final class B_2 implements O4.KSerializer{
    /**
     * Single shared instance; the test checks it by identity, so keep one.
     */
    public static final B_2 INSTANCE = new B_2();
}
