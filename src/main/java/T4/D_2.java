package T4;

@O4.e_2(with = E_2.class)
public abstract class D_2 extends l_2{
    public static final C_2 Companion = new C_2();

    @Override
    public String toString(){
        return this.b();
    }

    public abstract String b();
}
