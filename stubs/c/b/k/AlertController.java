package c.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for appcompat's alert dialog internals (shipped shortened under c.b.k); only its
 * parameter holder b_2, which the dialog builder h_2.a fills.
 */
public class AlertController {
    public static class b_2 {
        public final Context a;
        /** Title. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        /** Negative button text and listener. */
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        /** The dialog's content view. */
        public View v;

        public b_2(Context context) {
            a = context;
        }
    }
}
