package T4;

public final class a_2 extends b_2{
    /**
     * Passes the configuration and serializers module straight to b_2.
     */
    public a_2(j_2 configuration, w1.i_2 serializersModule){
        super(configuration, serializersModule);
    }
}
