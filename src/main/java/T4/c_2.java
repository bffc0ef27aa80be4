package T4;

/**
 * Companion that supplies the serializer held in g_2.INSTANCE.
 */
public final class c_2{
	public final O4.KSerializer serializer(){
		return g_2.INSTANCE;
	}
}
