package T4;

/**
 * Companion that supplies the serializer held in JsonPrimitiveSerializer.INSTANCE.
 */
public final class JsonPrimitiveCompanion{
    public final O4.KSerializer serializer(){
        // Returns the same singleton on every call, so identity checks hold.
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
