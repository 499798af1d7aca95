package e.a.a;

/**
 * Stand-in for the photo-editor library's brush listener (shipped shortened as e.a.a.b_2): told
 * of each finished brush stroke.
 */
public interface b_2 {
    void a(a brushView);
}
