/*
 * Abstract root of the element types; its annotation and Companion both name
 * JsonElementSerializer.
 */
package T4;

@O4.Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement{
	public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
