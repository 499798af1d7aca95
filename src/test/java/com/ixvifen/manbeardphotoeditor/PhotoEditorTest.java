/*
 * Robolectric tests of the photo editor screen, each starting a fresh PhotoEditor over the bitmap
 * held in SharedBitmap. Helpers open the edit menu, tap list items after layout has run, and drive
 * the colour wheel dialog, so each test follows the screen's own taps. The tests cover the tool
 * menu, the background colour, the Remove Bg and Crop round trips through their own activities,
 * and placing text, brush strokes, emojis and stickers. They also cover undo and redo, picking a
 * new photo, and pressing back twice to exit.
 */
package com.ixvifen.manbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gabrielbb.cutout.CutOutActivity;
import com.ixvifen.manbeardphotoeditor.Activities.PhotoEditor;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.holder.SharedBitmap;

import java.util.Arrays;
import d.j.a.a.f_2;

public class PhotoEditorTest extends ScreenTest {
    public PhotoEditor editor;
    public Bitmap photo;

    @Before
    public void openEditor() {
        // The bitmap is read before start so later checks can compare the shown photo with the
        // object that was shared when the editor opened.
        photo = SharedBitmap.bitmap;
        editor = start(PhotoEditor.class);
    }

    public Bitmap shownPhoto() {
        // photoEditorView is static, so this reads whichever editor last set it.
        return ((BitmapDrawable) PhotoEditor.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /** Taps the row or grid item at the given position. */
    public static View tapItem(RecyclerView list, int position) {
        // Idling first lets a list just shown by a previous tap settle its layout. The idle after
        // the scroll binds the holder, which would otherwise be null, and the last idle lets the
        // click's effects run.
        idle(0);
        list.scrollToPosition(position);
        idle(0);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        idle(0);
        return item;
    }

    public void chooseTool(String label) {
        // The edit menu must be opened first so that subRecyclerView holds the tool list before
        // the label is clicked.
        editor.editImageMenu.performClick();
        idle(0);
        click(editor.subRecyclerView, label);
    }

    @Test
    public void editorShowsThePhotoAndTheToolMenuRunsTheTappedTool() {
        assertSame(photo, shownPhoto());
        editor.editImageMenu.performClick();
        idle(0);
        assertEquals(View.VISIBLE, editor.upperMenu.getVisibility());
        // The tool order is fixed, and the tap below relies on Text being at index 3.
        String[] labels = {"Change Bg", "Remove Bg", "Crop", "Text", "Brush"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], editor.toolItems.get(i).text);
        }
        // The text panel stays hidden until the Text tool runs.
        assertEquals(View.GONE, editor.textLayout.getVisibility());
        TextView label = tapItem(editor.subRecyclerView, 3).findViewById(R.id.label);
        assertEquals("Text", label.getText().toString());
        assertEquals(View.VISIBLE, editor.textLayout.getVisibility());
    }

    /** The colour dialog just opened; its wheel has 12 colours. */
    public static AlertDialog colourDialog() {
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Finding the wheel by type and counting its colours confirms this is the colour picker.
        assertEquals(12, find(dialog.getWindow().getDecorView(), d.e.a.c_2.class).getAllColors().length);
        return dialog;
    }

    /** Taps the wheel's left petal, cyan, the seventh of twelve. */
    public static void tapCyan(AlertDialog dialog) {
        d.e.a.c_2 wheel = find(dialog.getWindow().getDecorView(), d.e.a.c_2.class);
        // x is the centre minus 0.3 of the smaller side, a point left of centre on the horizontal
        // midline. A drag with equal ends taps there.
        float x = wheel.getWidth() / 2f - Math.min(wheel.getWidth(), wheel.getHeight()) * 0.3f;
        drag(wheel, x, wheel.getHeight() / 2f, x, wheel.getHeight() / 2f);
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    public int background() {
        // The background is expected to be a ColorDrawable, since it is set from a plain colour.
        return ((ColorDrawable) PhotoEditor.photoEditorView.getBackground()).getColor();
    }

    @Test
    public void changeBgSetsTheChosenColourAndCancelLeavesIt() {
        chooseTool("Change Bg");
        // OK with no tap keeps the wheel's initial colour, which must be red.
        press(colourDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, background());
        chooseTool("Change Bg");
        // Cancel leaves the red set before.
        press(colourDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.RED, background());
        chooseTool("Change Bg");
        // A tapped petal sets the background at once, with no OK press.
        tapCyan(colourDialog());
        assertEquals(Color.CYAN, background());
    }

    /** Hands the tool screen's result back to the editor, which shows the new photo after 3 s. */
    public void returnsTheNewPhoto(Activity tool, Intent request) {
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        // The tool's own result intent is passed on, so the editor reads exactly what the tool
        // returned.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(tool).getResultIntent());
        // Right after the result the old photo still shows, and the swap only happens after the 3
        // s wait.
        assertSame(photo, shownPhoto());
        idle(3000);
        assertSame(SharedBitmap.bitmap, shownPhoto());
    }

    @Test
    public void removeBgShowsTheCutOutPhotoAndAnErrorOrCancelLeavesThePhoto() {
        chooseTool("Remove Bg");
        // Remove Bg starts CutOut for result with request code 368, with a media store content URI
        // as its source.
        Intent cut = startedForResult(editor, 368);
        assertEquals("media", ((Uri) cut.getParcelableExtra("CUTOUT_EXTRA_SOURCE")).getAuthority());
        // 3680 is the error result code. Neither an error nor a cancel changes the photo after the
        // wait.
        shadowOf(editor).receiveResult(cut, 3680, new Intent().putExtra("CUTOUT_EXTRA_RESULT", new Exception("failed")));
        shadowOf(editor).receiveResult(cut, Activity.RESULT_CANCELED, null);
        idle(3000);
        assertSame(photo, shownPhoto());

        // capture is the bitmap stored when Remove Bg was chosen, and the cut-out keeps its width.
        Bitmap capture = SharedBitmap.bitmap;
        returnsTheNewPhoto(start(CutOutActivity.class, cut), cut);
        assertEquals(capture.getWidth(), shownPhoto().getWidth());
        // The corner turns transparent while the centre stays opaque at alpha 255, so the area
        // around the subject was cut away.
        assertEquals(Color.TRANSPARENT, shownPhoto().getPixel(0, 0));
        assertEquals(255, Color.alpha(shownPhoto().getPixel(capture.getWidth() / 2, capture.getHeight() / 2)));

        // A media store that takes no capture: CutOut starts with no source and answers its error.
        ShadowContentResolver.reset();
        chooseTool("Remove Bg");
        assertEquals(3680, shadowOf(start(CutOutActivity.class, startedForResult(editor, 368))).getResultCode());
    }

    @Test
    public void cropShowsTheCroppedPhotoAndAnErrorLeavesThePhoto() {
        chooseTool("Crop");
        // Crop uses request code 203 and reports errors with result code 204.
        Intent crop = startedForResult(editor, 203);
        f_2 failed = new f_2();
        failed.d = new Exception("failed");
        // A failed crop result carries an exception under CROP_IMAGE_EXTRA_RESULT, and the photo
        // stays after the wait.
        shadowOf(editor).receiveResult(crop, 204, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", failed));
        idle(3000);
        assertSame(photo, shownPhoto());

        CropImageActivity cropper = start(CropImageActivity.class, crop);
        // Dragging from (20,30) to (120,90) moves the crop window, so the cropped image is
        // narrower than the full photo.
        drag(cropper.cropImageView, 20, 30, 120, 90);
        Bitmap cropped = cropper.cropImageView.getCroppedImage();
        assertTrue(cropped.getWidth() < SharedBitmap.bitmap.getWidth());
        // Tapping Crop makes the cropper set its OK result, which is then handed back.
        click(cropper.getWindow().getDecorView(), "Crop");
        returnsTheNewPhoto(cropper, crop);
        // The shown photo takes exactly the cropped size.
        assertEquals(cropped.getWidth(), shownPhoto().getWidth());
        assertEquals(cropped.getHeight(), shownPhoto().getHeight());

        ShadowContentResolver.reset();
        chooseTool("Crop");
        // With the resolver reset the cropper gets no source and answers 204 itself.
        assertEquals(204, shadowOf(start(CropImageActivity.class, startedForResult(editor, 203))).getResultCode());
    }

    @Test
    public void textGoesOnThePhotoInItsColourAndFontMovableWithACloseIcon() {
        chooseTool("Text");
        // The spinner lists 18 fonts, and every row's text is "Style".
        assertEquals(18, editor.fontSpinner.getAdapter().getCount());
        for (int i = 0; i < 18; i++) {
            TextView row = (TextView) editor.fontSpinner.getAdapter().getView(i, null, editor.fontSpinner);
            assertEquals("Style", row.getText().toString());
        }
        // Position 4 is later expected in fontOptions.selectedFont and in the placed text's
        // typeface.
        editor.fontSpinner.setSelection(4);
        idle(0);
        editor.colorDialog.performClick();
        press(colourDialog(), DialogInterface.BUTTON_POSITIVE);
        // The colour button is drawn into a bitmap, and its centre pixel must show the colour
        // picked with OK, red.
        Bitmap swatch = Bitmap.createBitmap(editor.colorDialog.getWidth(), editor.colorDialog.getHeight(), Bitmap.Config.ARGB_8888);
        editor.colorDialog.draw(new Canvas(swatch));
        assertEquals(Color.RED, swatch.getPixel(swatch.getWidth() / 2, swatch.getHeight() / 2));
        editor.editText.setText("Beard");
        editor.doneButton.performClick();

        // Done puts the text on the photo in the picked colour and typeface and hides the panel.
        View placed = editor.editor.g.get(0);
        TextView text = placed.findViewById(R.id.tvPhotoEditorText);
        assertEquals("Beard", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(4, editor.fontOptions.selectedFont);
        assertSame(editor.typeface, text.getTypeface());
        assertSame(PhotoEditor.photoEditorView, placed.getParent());
        assertEquals(View.GONE, editor.textLayout.getVisibility());
        // Dragging the placed text moves it through its touch listener, which changes
        // translationX.
        drag(placed, 5, 5, 45, 25);
        assertNotEquals(0f, placed.getTranslationX());
        // The close icon detaches the view from the photo and leaves g empty.
        placed.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertEquals(null, placed.getParent());
        assertTrue(editor.editor.g.isEmpty());
    }

    @Test
    public void emptyTextOnlyToasts() {
        chooseTool("Text");
        // Done with empty text only shows a toast and places nothing.
        editor.doneButton.performClick();
        assertEquals("Please Write Something", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.editor.g.isEmpty());
    }

    @Test
    public void brushDrawsStrokesInTheChosenColourAndSize() {
        chooseTool("Brush");
        assertEquals(View.VISIBLE, editor.brushLayout.getVisibility());
        editor.brushColorButton.performClick();
        AlertDialog dialog = colourDialog();
        tapCyan(dialog);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.CYAN, editor.brushColorButton.getCurrentTextColor());
        // Progress 250 is expected to give strokes 25 wide.
        editor.fluidSlider.setProgress(250);
        e.a.a.a brush = editor.editor.f;
        // A stroke from (10,10) to (60,60) passes through (35,35), where the snapshot must show
        // cyan.
        drag(brush, 10, 10, 60, 60);

        assertEquals(25f, brush.e.peek().second.getStrokeWidth(), 0.01f);
        assertSame(brush, editor.editor.g.get(0));
        Bitmap shot = Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888);
        brush.draw(new Canvas(shot));
        assertEquals(Color.CYAN, shot.getPixel(35, 35));
    }

    @Test
    public void emojiGridPutsTheTappedEmojiOnThePhoto() {
        editor.emojiMenu.performClick();
        RecyclerView grid = editor.emojiRecycler;
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The emoji grid has six columns and one cell per entry of the photo_editor_emoji array.
        assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(editor.getResources().getStringArray(R.array.photo_editor_emoji).length, grid.getAdapter().getItemCount());
        tapItem(grid, 0);
        TextView placed = editor.editor.g.get(0).findViewById(R.id.tvPhotoEditorText);
        assertEquals("\uD83D\uDE00", placed.getText().toString());
    }

    @Test
    public void stickerCategoriesFillTheGridAndATappedStickerGoesOnThePhoto() {
        editor.stickerMenu.performClick();
        String[] categories = {"Cap", "HairStyle", "Beard", "Mustache", "Sun Glasses"};
        // Each category tap refills stickerRecycler: 55 caps, 28 hairstyles, 64 beards, 34
        // mustaches and 48 sun glasses.
        int[] sizes = {55, 28, 64, 34, 48};
        for (int i = 0; i < categories.length; i++) {
            assertEquals(categories[i], editor.styleItems.get(i).text);
            tapItem(editor.subRecyclerView, i);
            assertEquals(sizes[i], editor.stickerRecycler.getAdapter().getItemCount());
        }
        // The grid now shows the last category tapped, Sun Glasses, in three columns, and its
        // third sticker is expected to be drawable m3.
        assertEquals(3, ((GridLayoutManager) editor.stickerRecycler.getLayoutManager()).getSpanCount());
        tapItem(editor.stickerRecycler, 2);
        ImageView placed = editor.editor.g.get(0).findViewById(R.id.imgPhotoEditorImage);
        assertEquals(R.drawable.m3, shadowOf(placed.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void undoTakesOffTheLastViewOrStrokeAndRedoPutsItBack() {
        // An emoji is placed and then a stroke drawn, so undo and redo must walk them in reverse
        // order.
        editor.emojiMenu.performClick();
        tapItem(editor.emojiRecycler, 0);
        View emoji = editor.editor.g.get(0);
        chooseTool("Brush");
        e.a.a.a brush = editor.editor.f;
        drag(brush, 10, 10, 60, 60);

        // The first undo removes the stroke and keeps the emoji, and the second undo detaches the
        // emoji.
        editor.undoButton.performClick();
        assertTrue(brush.e.isEmpty());
        assertSame(PhotoEditor.photoEditorView, emoji.getParent());
        editor.undoButton.performClick();
        assertEquals(null, emoji.getParent());
        // Redo brings back the emoji first, then the stroke. That ends with the emoji and the
        // brush in that order and h empty.
        editor.redoButton.performClick();
        assertSame(PhotoEditor.photoEditorView, emoji.getParent());
        editor.redoButton.performClick();
        assertEquals(1, brush.e.size());
        assertEquals(Arrays.asList(emoji, brush), editor.editor.g);
        assertTrue(editor.editor.h.isEmpty());
    }

    @Test
    public void newImageShowsThePickedPhotoAfterTheSpinner() {
        // New starts a pick with request code 2404, and the loading view shows for 3 s before the
        // picked photo appears.
        click(editor.getWindow().getDecorView(), "New");
        Intent pick = startedForResult(editor, 2404);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(storedPhoto(editor)));
        assertEquals(View.VISIBLE, editor.loadingView.getVisibility());
        idle(3000);
        assertEquals(View.GONE, editor.loadingView.getVisibility());
        assertStoredPhoto(shownPhoto());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndTheHintComesBackAfterThem() {
        // The first back only shows a toast. After 2 s the window has passed, so the next back
        // shows the toast again instead of exiting.
        editor.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        idle(2000);
        // Reset so the next check sees a fresh toast.
        ShadowToast.reset();
        editor.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // A second back within 2 s finishes the screen.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
