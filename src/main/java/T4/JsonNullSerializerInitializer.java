package T4;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of JsonNull's lazy serializer.
 */
public final class JsonNullSerializerInitializer{
    /**
     * Returns the existing singleton, so the lazy step never builds another serializer.
     */
    public static final Function0<Object> initializer = () -> JsonNullSerializer.INSTANCE;
}
