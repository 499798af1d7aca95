package d.i.a.a.d.d;

/**
 * Stand-in for the slider indicator's animations (shipped shortened as d.i.a.a.d.d.e_2); the worm
 * stretches the selected dot towards the next page as the pages slide.
 */
public enum e_2 {
    WORM
}
