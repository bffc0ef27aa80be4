package T4;

/**
 * Companion that supplies the serializer held in B_2.INSTANCE.
 */
public final class x_2{
	public final O4.KSerializer serializer(){
		return B_2.INSTANCE;
	}
}
