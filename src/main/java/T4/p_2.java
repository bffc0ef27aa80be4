package T4;

/**
 * Serializer singleton for l_2 (JsonElement).
 */
public final class p_2 implements O4.a_2{
    public static final p_2 a = new p_2();
}
