/*
 * Pairs an int code with a String text, both public and mutable.
 */
package app.holder;

public class CodedLabel {

    public int code;
    public String text;

    public CodedLabel(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
