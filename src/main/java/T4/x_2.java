package T4;

/**
 * Companion that supplies the serializer held in B_2.a.
 */
public final class x_2{
	public final O4.a_2 serializer(){
		return B_2.a;
	}
}
