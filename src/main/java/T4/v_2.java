package T4;

@O4.e_2(with = w_2.class)
public final class v_2 extends D_2{
	public static final v_2 INSTANCE = new v_2();
	/**
	 * Lazily created with publication mode, so concurrent first calls may each compute it but all
	 * see one value.
	 */
	public static final Object b = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, n_2.m);

	@Override
	public final String b(){
		return "null";
	}

	public final O4.a_2 serializer(){
		return (O4.a_2)((kotlin.Lazy)b).getValue();
	}
}
