package d.f.a.a;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image picker builder (shipped shortened as d.f.a.a.b_2): starts the system
 * image picker for request 2404; the picked image's Uri comes back as the result's data.
 */
public class b_2 {
    private final Activity activity;
    /** Ask the picker to let the user crop the pick. */
    public boolean e;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (e) {
            intent.putExtra("crop", "true");
        }
        activity.startActivityForResult(intent, 2404);
    }
}
