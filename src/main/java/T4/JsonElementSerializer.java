package T4;

/**
 * Serializer singleton for JsonElement.
 */
public final class JsonElementSerializer implements O4.KSerializer{
    /**
     * One shared instance, returned by JsonElement.Companion.serializer() and compared by
     * identity.
     */
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
}
