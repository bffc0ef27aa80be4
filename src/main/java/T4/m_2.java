/*
 * Holds one static descriptor, built once when the class loads by passing o0_2.a and a fixed name
 * to b0_2.a.
 */
package T4;

import S4.G_2;
import S4.b0_2;
import S4.o0_2;

public abstract class m_2{
	public static final G_2 jsonUnquotedLiteralDescriptor = b0_2.a(o0_2.a, "kotlinx.serialization.json.JsonUnquotedLiteral");
}
