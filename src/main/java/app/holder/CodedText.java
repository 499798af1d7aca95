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
    public CodedText(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
