package app.photo.editing.util;

import android.content.DialogInterface;

/**
 * The brush colour dialog's cancel: the dialog closes and nothing changes.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
