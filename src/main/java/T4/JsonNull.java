/*
 * Single null element whose content, and so its toString, is the text null.
 */
package T4;

@O4.Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive{
	public static final JsonNull INSTANCE = new JsonNull();
	/**
	 * Built on the first serializer() call, not at class load; later calls reuse that one value.
	 */
	public static final Object cachedSerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, JsonNullSerializerInitializer.initializer);

	@Override
	public final String getContent(){
		return "null";
	}

	public final O4.KSerializer serializer(){
		return (O4.KSerializer)((kotlin.Lazy)cachedSerializer).getValue();
	}
}
