package d.e.a.k;

import android.content.DialogInterface;

/**
 * Stand-in for the colour picker dialog's OK listener (shipped shortened as d.e.a.k.a).
 */
public interface a {
    void a(DialogInterface dialog, int color, Integer[] colors);
}
