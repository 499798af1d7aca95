package d.e.a;

/**
 * Stand-in for the colour picker's colour-selected listener (shipped shortened under d.e.a).
 */
public interface d_2 {
    void a(int color);
}
