package app.holder;

public class IntegerBox {

    public int value;

    /**
     * Unboxes n, so passing null throws NullPointerException during construction.
     */
    public IntegerBox(Integer n){ value = n; }
}
