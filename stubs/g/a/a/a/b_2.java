// Stand-in for g.a.a.a.b_2 of the (not served) rate-prompt library: told when the prompt's positive button
// is tapped.
package g.a.a.a;

public interface b_2 {
    void a(d.j.a.c_2 dialog);
}
