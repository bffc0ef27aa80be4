package T4;

@O4.e_2(with = p_2.class)
public abstract class l_2{
	public static final k_2 Companion = new k_2();
}
