package T4;

/**
 * Companion that supplies the serializer held in E_2.a.
 */
public final class C_2{
    public final O4.a_2 serializer(){
        return E_2.a;
    }
}
