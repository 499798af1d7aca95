package e.a.a;

/**
 * Stand-in for the photo-editor library's view types (shipped shortened as e.a.a.w).
 */
public enum w {
    TEXT, IMAGE, EMOJI
}
