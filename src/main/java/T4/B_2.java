package T4;

/**
 * Serializer singleton that x_2.serializer() returns.
 */
public final class B_2 implements O4.a_2{
    public static final B_2 a = new B_2();
}
