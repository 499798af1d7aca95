package d.e.a.k;

import android.content.DialogInterface;

/**
 * Stand-in for the colour picker dialog's OK click (shipped shortened as d.e.a.k.b_2): hands the
 * wheel's selected colour, and all its colours, to the OK listener.
 */
public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 picker;
    private final a listener;

    public b_2(c_2 picker, a listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, picker.c.getSelectedColor(), picker.c.getAllColors());
    }
}
