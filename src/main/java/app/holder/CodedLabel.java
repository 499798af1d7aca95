package app.holder;

public class CodedLabel {

    public int code;
    public String text;

    /**
     * Stores both arguments unchecked; fields stay public, so callers may reassign them.
     */
    public CodedLabel(int c, String t) {
        code = c;
        text = t;
    }
}
