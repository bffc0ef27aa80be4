package T4;

/**
 * Companion that supplies the serializer held in g_2.a.
 */
public final class c_2{
	public final O4.a_2 serializer(){
		return g_2.a;
	}
}
