// Stand-in for the trial dialog library's button listener.
package d.b.a.a;

public interface b_2 {
    void a();
}
