package T4;

/**
 * Serializer singleton for v_2 (JsonNull).
 */
public final class w_2 implements O4.a_2{
    public static final w_2 a = new w_2();
}
