package app.holder;

public class IntegerBox {

    public int value;

    /**
     * Unboxes value, so passing null throws NullPointerException during construction.
     */
    public IntegerBox(Integer value){ this.value = value; }
}
