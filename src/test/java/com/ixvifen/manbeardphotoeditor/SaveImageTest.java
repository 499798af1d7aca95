/*
 * Robolectric tests of the save screen. Each test reaches it by putting a text on the photo,
 * tapping Save and following to SaveImage after 2 s. They check that the placed views' border and
 * close icon are hidden before capture, and that the capture is stored in preferences and shown
 * with a banner ad. They also check that saving to external storage needs the write permission and
 * reports failure or success, that Share sends the image through a chooser, and that back returns
 * to the editor.
 */
package com.ixvifen.manbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvifen.manbeardphotoeditor.Activities.PhotoEditor;
import com.ixvifen.manbeardphotoeditor.Activities.SaveImage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.holder.SharedBitmap;


public class SaveImageTest extends ScreenTest {
    public PhotoEditor editor;
    public SaveImage saved;
    /**
     * The folder the save writes into, which the tests create, block or inspect directly.
     */
    public File folder = new File(Environment.getExternalStorageDirectory(), "Beard Photo Editor");

    /** Puts a text on the photo and saves the edit, as the editor's Save does. */
    @Before
    public void saveAnEdit() {
        editor = start(PhotoEditor.class);
        // onToolSelected is called directly, skipping the tool menu.
        editor.onToolSelected("Text");
        editor.editText.setText("Beard");
        editor.doneButton.performClick();
        click(editor.getWindow().getDecorView(), "Save");
        // SaveImage starts only 2 s after Save.
        idle(2000);
        saved = follow(editor, SaveImage.class);
    }

    @Test
    public void theEditWithoutHandlesIsShownWithABannerAndSavedToStorage() throws Exception {
        View placed = editor.editor.g.get(0);
        // Before capture the placed text loses its border background and close icon, so the image
        // carries no handles.
        assertNull(placed.findViewById(R.id.frmBorder).getBackground());
        assertEquals(View.GONE, placed.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        // The capture is also kept as a string under "picture" in the "Hello" preferences.
        assertFalse(editor.getSharedPreferences("Hello", Context.MODE_PRIVATE).getString("picture", "").isEmpty());
        Bitmap shown = ((BitmapDrawable) ((ImageView) saved.findViewById(R.id.fatch_save_img)).getDrawable()).getBitmap();
        // The shown image is as wide as photoEditorView, so the whole editor area was captured.
        assertEquals(PhotoEditor.photoEditorView.getWidth(), shown.getWidth());
        TextView banner = (TextView) ((ViewGroup) saved.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("Test ad: banner_save", banner.getText().toString());

        // The permission is granted, so the next failure comes from the file and not from the
        // permission check.
        shadowOf(saved.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A file where the folder should be: the write fails, and nothing is stored.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        click(saved.getWindow().getDecorView(), "Save");
        idle(3000);
        assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(mediaStore.rows.isEmpty());
        assertTrue(folder.delete());

        // Once the blocking file is deleted, the save creates the folder and writes one decodable
        // image, registered in the media store by its absolute path.
        click(saved.getWindow().getDecorView(), "Save");
        idle(3000);
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        assertEquals(files[0].getAbsolutePath(), mediaStore.rows.get(0).getAsString("_data"));
        assertEquals("Image Save Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeniedWritePermissionOnlyToasts() {
        click(saved.getWindow().getDecorView(), "Save");
        idle(3000);
        ShadowActivity.PermissionsRequest request = shadowOf(saved).getLastRequestedPermission();
        // The denial is answered for the request the save made. It only shows a toast, and the
        // folder is never created.
        saved.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to Write your External storage", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
    }

    @Test
    public void shareOffersTheSavedImageInAChooser() {
        click(saved.getWindow().getDecorView(), "Share");
        idle(3000);
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("media", stream.getAuthority());
        assertTrue(new File(saved.getCacheDir(), "media" + ContentUris.parseId(stream)).length() > 0);

        shadowOf(saved).clearNextStartedActivities();
        // With no shared bitmap, Share shows a failure toast and starts nothing.
        SharedBitmap.bitmap = null;
        click(saved.getWindow().getDecorView(), "Share");
        idle(3000);
        assertEquals("Image Share Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(saved).getNextStartedActivity());
    }

    @Test
    public void backOpensTheEditor() {
        // Back leaves the save screen for a new editor.
        saved.onBackPressed();
        follow(saved, PhotoEditor.class);
    }
}
