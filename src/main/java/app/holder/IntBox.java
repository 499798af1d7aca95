/*
 * Wraps one int in a public field that any holder may change.
 */
package app.holder;

public class IntBox {

    public int value;

    public IntBox(int value){ this.value = value; }
}
