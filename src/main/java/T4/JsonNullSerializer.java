package T4;

/**
 * Serializer singleton for JsonNull.
 */
public final class JsonNullSerializer implements O4.KSerializer{
    /**
     * One shared instance; the lazy initializer hands back this same object.
     */
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
}
