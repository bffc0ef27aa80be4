package T4;

/**
 * Companion that supplies the serializer held in JsonElementSerializer.INSTANCE.
 */
public final class JsonElementCompanion{
	public final O4.KSerializer serializer(){
		// The same singleton comes back on every call, never a new object.
		return JsonElementSerializer.INSTANCE;
	}
}
