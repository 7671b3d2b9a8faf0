// Stand-in for the rate prompt library's button listener: which = -1 Rate, -2 No thanks, -3 Later.
package e.a.a;

public interface e_2 {
    void a(int which);
}
