package T4;

/**
 * Base of the Json formats: holds the configuration and the serializers module it was made with.
 */
public abstract class b_2{
    public final j_2 configuration;
    public final w1.i_2 serializersModule;

    /**
     * Both fields are final; they are set once here and never reassigned.
     */
    public b_2(j_2 configuration, w1.i_2 serializersModule){
        this.configuration = configuration;
        this.serializersModule = serializersModule;
    }
}
