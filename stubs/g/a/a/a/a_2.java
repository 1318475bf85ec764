// Stand-in for g.a.a.a.a_2 of the (not served) rate-prompt library: told when the prompt's negative button
// is tapped.
package g.a.a.a;

public interface a_2 {
    void a(d.j.a.c_2 dialog);
}
