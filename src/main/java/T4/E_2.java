package T4;

/**
 * Serializer singleton for D_2 (JsonPrimitive).
 */
public final class E_2 implements O4.a_2{
    public static final E_2 a = new E_2();
}
