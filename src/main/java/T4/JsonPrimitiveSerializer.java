/*
 * Holds the one shared instance that JsonPrimitiveCompanion.serializer() returns.
 */
package T4;

/**
 * Serializer singleton for JsonPrimitive.
 */
public final class JsonPrimitiveSerializer implements O4.KSerializer{
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
}
