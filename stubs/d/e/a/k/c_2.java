package d.e.a.k;

import android.content.Context;

import c.b.k.h_2;
import d.e.a.d_2;

/**
 * Stand-in for the colour picker dialog builder (shipped shortened as d.e.a.k.c_2): an alert
 * dialog whose view is the colour wheel c.
 */
public class c_2 {
    public h_2.a a_4;
    public d.e.a.c_2 c;

    public c_2(Context context) {
        a_4 = new h_2.a(context);
        c = new d.e.a.c_2(context);
    }

    /** Sets the wheel type; the flower is the only one. */
    public c_2 a(d.e.a.c_2.b_2 type) {
        return this;
    }

    /** Sets the listener told of each colour tapped on the wheel. */
    public c_2 a(d_2 listener) {
        c.listener = listener;
        return this;
    }

    public h_2 a() {
        a_4.a.v = c;
        return a_4.a();
    }
}
