package h.a.a.b;

public interface b_2 {

    void a(a_2 views);
}
