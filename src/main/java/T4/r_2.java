package T4;

public final class r_2 extends b_2{
	/**
	 * Passes the literal value and schema straight to b_2.
	 */
	public r_2(j_2 literalValue, w1.i_2 schema){
		super(literalValue, schema);
	}
}
