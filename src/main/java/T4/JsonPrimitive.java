/*
 * Abstract base of primitive elements; toString returns getContent(), so each subclass defines its
 * text form.
 */
package T4;

@O4.Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement{
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    @Override
    public String toString(){
        return this.getContent();
    }

    public abstract String getContent();
}
