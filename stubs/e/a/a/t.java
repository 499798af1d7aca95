package e.a.a;

/**
 * Stand-in for the photo-editor library's text style keys (shipped shortened as e.a.a.t), in the
 * order PhotoEditor's style switch reads them.
 */
public enum t {
    SIZE, COLOR, GRAVITY, FONT_FAMILY, BACKGROUND, TEXT_APPEARANCE
}
