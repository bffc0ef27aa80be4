package T4;

/**
 * Companion that supplies the serializer held in p_2.a.
 */
public final class k_2{
	public final O4.a_2 serializer(){
		return p_2.a;
	}
}
