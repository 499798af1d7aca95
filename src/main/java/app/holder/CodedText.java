package app.holder;

/**
 * Holds a code and a String.
 */
public class CodedText {

    public int code;
    public String text;

    /**
     * Stores both arguments unchecked; text may be null and stays so.
     */
    public CodedText(int c, String t) {
        code = c;
        text = t;
    }
}
