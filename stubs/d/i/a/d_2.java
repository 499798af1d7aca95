package d.i.a;

/**
 * Stand-in for the slider's page transformations (shipped shortened as d.i.a.d_2); the simple
 * transformation is the pager's plain slide.
 */
public enum d_2 {
    SIMPLETRANSFORMATION
}
