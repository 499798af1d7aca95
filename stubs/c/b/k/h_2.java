package c.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for appcompat's AlertDialog under its shipped short name (c.b.k.h_2), handing on to
 * androidx AlertDialog; its builder a keeps the parameters in an AlertController.b_2.
 */
public class h_2 extends AlertDialog {
    protected h_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b_2 a;

        public a(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Builds the dialog from the parameters. */
        public h_2 a() {
            h_2 dialog = new h_2(a.a);
            dialog.setTitle(a.f);
            dialog.setButton(BUTTON_POSITIVE, a.h, a.i);
            dialog.setButton(BUTTON_NEGATIVE, a.j, a.k);
            dialog.setView(a.v);
            return dialog;
        }
    }
}
