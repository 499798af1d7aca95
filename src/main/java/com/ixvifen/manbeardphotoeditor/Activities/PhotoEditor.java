/*
 * Runs the editing screen for one picture. The picture held in SharedBitmap.bitmap is shown in
 * photoEditorView and changed through tool, sticker, emoji, text and brush menus, whose entry
 * labels are the case strings of onToolSelected. Remove Bg and Crop capture the composed view,
 * store it in the media store and launch CutOut or the cropper. onActivityResult loads the
 * returned image into SharedBitmap.bitmap and, after a 3000 ms spinner, into the view. Undo and
 * redo move views between the g and h lists of editor, and save hides the selection decorations,
 * captures the view, stores it as Base64 JPEG in preferences and opens SaveImage. An interstitial
 * ad is kept loading between these steps, and each show starts loading a new one.
 */
package com.ixvifen.manbeardphotoeditor.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.manbeardphotoeditor.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.gabrielbb.cutout.CutOutActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ramotion.fluidslider.FluidSlider;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.photo.editing.adapter.EmojiAdapter;
import app.photo.editing.adapter.StickerAdapter;
import app.photo.editing.adapter.StyleAdapter;
import app.photo.editing.adapter.ToolAdapter;
import app.holder.CodedLabel;
import app.holder.CodedText;
import app.holder.IntegerBox;
import app.holder.SharedBitmap;
import app.photo.editing.util.CancelClickListener;
import app.photo.editing.util.ColorPickListener;
import app.photo.editing.util.DialogCallback;
import app.photo.editing.util.FontOptions;

import d.j.a.a.f_2;

import e.a.a.j_2;
import e.a.a.l;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.TextStyleBuilder.TextStyle;
import ja.burhanrashid52.photoeditor.ViewType;

import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * State is kept in public fields shared between the menu listeners set up in onCreate and the
 * handlers those listeners install later. Most fields stay null until onCreate assigns them, so
 * the methods here expect onCreate to have run first.
 */
public class PhotoEditor extends AppCompatActivity {
    /**
     * Static, so the editing view is reachable as PhotoEditor.photoEditorView without an instance;
     * each onCreate replaces it with the newly inflated view.
     */
    public static PhotoEditorView photoEditorView;
    /**
     * Color for new text views. Only the two callbacks of the text color dialog change it, so a
     * color picked once carries over to every later text.
     */
    public int textColor = Color.parseColor("#F55E53");
    /**
     * Chooses which sticker set loadStickers builds. Values 0 to 4 are set by the Cap, HairStyle,
     * Beard, Mustache and Sun Glasses cases of onToolSelected, and any other value gives an empty
     * grid. It is never reset, so reopening the sticker menu shows the last chosen set.
     */
    public int selectedCategory = 0;
    /**
     * Built once in onCreate. Undo, redo, save, the tool cases and the sticker and emoji adapters
     * all work on this one instance.
     */
    public l editor;
    public EditText editText;
    public RelativeLayout undoRedoLayout, textLayout;
    /**
     * Last font loaded by the text done handler; it stays null until the first non-empty text is
     * placed.
     */
    public Typeface typeface;
    /**
     * selectedFont carries the spinner choice from the selection listener in onCreate to the text
     * done handler.
     */
    public FontOptions fontOptions;
    /**
     * Asset font names in the order of the font spinner. The spinner position stored in
     * fontOptions.selectedFont indexes this array, so its 18 entries give valid positions 0 to 17.
     */
    public String fontFiles[] = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf", "font8.ttf", "font9.ttf", "font10.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf", "font17.ttf", "font18.ttf"};
    public RecyclerView subRecyclerView, emojiRecycler, stickerRecycler;
    public CardView colorDialog;
    public Spinner fontSpinner;
    public ImageView undoButton, redoButton;
    public Button doneButton;
    public LinearLayout editImageMenu, emojiMenu, stickerMenu, upperMenu;
    public StickerAdapter stickerAdapter;
    /**
     * Spinner shown during each delayed step: 3000 ms after a new picture arrives and 2000 ms
     * during save.
     */
    public SpinKitView loadingView;
    public FluidSlider fluidSlider;
    public RelativeLayout brushLayout;
    public Button brushColorButton;
    /**
     * Replaced on every initAds call; onCreate sets it before any result or save path reads it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set by the first back press and cleared 2000 ms later, so a second press inside that window
     * exits.
     */
    public boolean backPressedOnce = false;
    /**
     * Replaced by loadStickers on every call, then filled with the drawable ids of the selected
     * category.
     */
    public ArrayList<IntegerBox> stickerItems;
    /**
     * Replaced on each click of the edit-image menu; it holds the five tool entries whose labels
     * are cases in onToolSelected.
     */
    public ArrayList<CodedLabel> toolItems;
    /**
     * Replaced on each click of the sticker menu; it holds the five style entries whose labels
     * select a sticker category in onToolSelected.
     */
    public ArrayList<CodedText> styleItems;

    /**
     * Shows the sticker grid in place of the emoji grid and fills a fresh list with the drawables
     * of selectedCategory. The list is handed to a new StickerAdapter first and filled afterwards
     * in the same main-thread call, so every item is in place before the next layout pass. The set
     * sizes are 55, 28, 64, 34 and 48 for values 0 to 4.
     */
    public void loadStickers() {
        undoRedoLayout.setVisibility(View.VISIBLE);
        emojiRecycler.setVisibility(View.GONE);
        upperMenu.setVisibility(View.VISIBLE);
        stickerRecycler.setVisibility(View.VISIBLE);
        stickerItems = new ArrayList<>();
        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerItems, editor, stickerRecycler);
        // Three columns: the 55 stickers of category 0 fill 18 full rows and put one sticker in a
        // 19th.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        stickerRecycler.setLayoutManager(layoutManager);
        stickerRecycler.setHasFixedSize(true);
        // Clearing first detaches the previous category's adapter before the new one is attached.
        stickerRecycler.setAdapter(null);
        stickerRecycler.setAdapter(stickerAdapter);
        // Category 0 (Cap): drawables a1 to a55, in order.
        if (selectedCategory == 0) {
            IntegerBox existingBean = new IntegerBox(R.drawable.a1);
            stickerItems.add(existingBean);
            IntegerBox existingBean1 = new IntegerBox(R.drawable.a2);
            stickerItems.add(existingBean1);
            IntegerBox existingBean2 = new IntegerBox(R.drawable.a3);
            stickerItems.add(existingBean2);
            IntegerBox existingBean3 = new IntegerBox(R.drawable.a4);
            stickerItems.add(existingBean3);
            IntegerBox existingBean4 = new IntegerBox(R.drawable.a5);
            stickerItems.add(existingBean4);
            IntegerBox existingBean5 = new IntegerBox(R.drawable.a6);
            stickerItems.add(existingBean5);
            IntegerBox existingBean6 = new IntegerBox(R.drawable.a7);
            stickerItems.add(existingBean6);
            IntegerBox existingBean7 = new IntegerBox(R.drawable.a8);
            stickerItems.add(existingBean7);
            IntegerBox existingBean8 = new IntegerBox(R.drawable.a9);
            stickerItems.add(existingBean8);
            IntegerBox existingBean9 = new IntegerBox(R.drawable.a10);
            stickerItems.add(existingBean9);

            IntegerBox existingBean10 = new IntegerBox(R.drawable.a11);
            stickerItems.add(existingBean10);
            IntegerBox existingBean11 = new IntegerBox(R.drawable.a12);
            stickerItems.add(existingBean11);
            IntegerBox existingBean12 = new IntegerBox(R.drawable.a13);
            stickerItems.add(existingBean12);
            IntegerBox existingBean13 = new IntegerBox(R.drawable.a14);
            stickerItems.add(existingBean13);
            IntegerBox existingBean14 = new IntegerBox(R.drawable.a15);
            stickerItems.add(existingBean14);
            IntegerBox existingBean15 = new IntegerBox(R.drawable.a16);
            stickerItems.add(existingBean15);
            IntegerBox existingBean16 = new IntegerBox(R.drawable.a17);
            stickerItems.add(existingBean16);
            IntegerBox existingBean17 = new IntegerBox(R.drawable.a18);
            stickerItems.add(existingBean17);
            IntegerBox existingBean18 = new IntegerBox(R.drawable.a19);
            stickerItems.add(existingBean18);
            IntegerBox existingBean19 = new IntegerBox(R.drawable.a20);
            stickerItems.add(existingBean19);

            IntegerBox existingBean20 = new IntegerBox(R.drawable.a21);
            stickerItems.add(existingBean20);
            IntegerBox existingBean21 = new IntegerBox(R.drawable.a22);
            stickerItems.add(existingBean21);
            IntegerBox existingBean22 = new IntegerBox(R.drawable.a23);
            stickerItems.add(existingBean22);
            IntegerBox existingBean23 = new IntegerBox(R.drawable.a24);
            stickerItems.add(existingBean23);
            IntegerBox existingBean24 = new IntegerBox(R.drawable.a25);
            stickerItems.add(existingBean24);
            IntegerBox existingBean25 = new IntegerBox(R.drawable.a26);
            stickerItems.add(existingBean25);
            IntegerBox existingBean26 = new IntegerBox(R.drawable.a27);
            stickerItems.add(existingBean26);
            IntegerBox existingBean27 = new IntegerBox(R.drawable.a28);
            stickerItems.add(existingBean27);
            IntegerBox existingBean28 = new IntegerBox(R.drawable.a29);
            stickerItems.add(existingBean28);
            IntegerBox existingBean29 = new IntegerBox(R.drawable.a30);
            stickerItems.add(existingBean29);

            IntegerBox existingBean30 = new IntegerBox(R.drawable.a31);
            stickerItems.add(existingBean30);
            IntegerBox existingBean31 = new IntegerBox(R.drawable.a32);
            stickerItems.add(existingBean31);
            IntegerBox existingBean32 = new IntegerBox(R.drawable.a33);
            stickerItems.add(existingBean32);
            IntegerBox existingBean33 = new IntegerBox(R.drawable.a34);
            stickerItems.add(existingBean33);
            IntegerBox existingBean34 = new IntegerBox(R.drawable.a35);
            stickerItems.add(existingBean34);
            IntegerBox existingBean35 = new IntegerBox(R.drawable.a36);
            stickerItems.add(existingBean35);
            IntegerBox existingBean36 = new IntegerBox(R.drawable.a37);
            stickerItems.add(existingBean36);
            IntegerBox existingBean37 = new IntegerBox(R.drawable.a38);
            stickerItems.add(existingBean37);
            IntegerBox existingBean38 = new IntegerBox(R.drawable.a39);
            stickerItems.add(existingBean38);
            IntegerBox existingBean39 = new IntegerBox(R.drawable.a40);
            stickerItems.add(existingBean39);

            IntegerBox existingBean40 = new IntegerBox(R.drawable.a41);
            stickerItems.add(existingBean40);
            IntegerBox existingBean41 = new IntegerBox(R.drawable.a42);
            stickerItems.add(existingBean41);
            IntegerBox existingBean42 = new IntegerBox(R.drawable.a43);
            stickerItems.add(existingBean42);
            IntegerBox existingBean43 = new IntegerBox(R.drawable.a44);
            stickerItems.add(existingBean43);
            IntegerBox existingBean44 = new IntegerBox(R.drawable.a45);
            stickerItems.add(existingBean44);
            IntegerBox existingBean45 = new IntegerBox(R.drawable.a46);
            stickerItems.add(existingBean45);
            IntegerBox existingBean46 = new IntegerBox(R.drawable.a47);
            stickerItems.add(existingBean46);
            IntegerBox existingBean47 = new IntegerBox(R.drawable.a48);
            stickerItems.add(existingBean47);
            IntegerBox existingBean48 = new IntegerBox(R.drawable.a49);
            stickerItems.add(existingBean48);
            IntegerBox existingBean49 = new IntegerBox(R.drawable.a50);
            stickerItems.add(existingBean49);

            IntegerBox existingBean50 = new IntegerBox(R.drawable.a51);
            stickerItems.add(existingBean50);
            // The local names jump from existingBean50 to existingBean52, but the drawables still
            // run a51, a52 with no gap, so the set ends with 55 entries.
            IntegerBox existingBean52 = new IntegerBox(R.drawable.a52);
            stickerItems.add(existingBean52);
            IntegerBox existingBean53 = new IntegerBox(R.drawable.a53);
            stickerItems.add(existingBean53);
            IntegerBox existingBean54 = new IntegerBox(R.drawable.a54);
            stickerItems.add(existingBean54);
            IntegerBox existingBean55 = new IntegerBox(R.drawable.a55);
            stickerItems.add(existingBean55);
        } else if (selectedCategory == 1) {
            // Category 1 (HairStyle): drawables f1 to f28. The 28 entries make nine full rows in
            // the three-column grid plus a tenth row holding one.
            IntegerBox existingBean = new IntegerBox(R.drawable.f1);
            stickerItems.add(existingBean);
            IntegerBox existingBean1 = new IntegerBox(R.drawable.f2);
            stickerItems.add(existingBean1);
            IntegerBox existingBean2 = new IntegerBox(R.drawable.f3);
            stickerItems.add(existingBean2);
            IntegerBox existingBean3 = new IntegerBox(R.drawable.f4);
            stickerItems.add(existingBean3);
            IntegerBox existingBean4 = new IntegerBox(R.drawable.f5);
            stickerItems.add(existingBean4);
            IntegerBox existingBean5 = new IntegerBox(R.drawable.f6);
            stickerItems.add(existingBean5);
            IntegerBox existingBean6 = new IntegerBox(R.drawable.f7);
            stickerItems.add(existingBean6);
            IntegerBox existingBean7 = new IntegerBox(R.drawable.f8);
            stickerItems.add(existingBean7);
            IntegerBox existingBean8 = new IntegerBox(R.drawable.f9);
            stickerItems.add(existingBean8);
            IntegerBox existingBean9 = new IntegerBox(R.drawable.f10);
            stickerItems.add(existingBean9);

            IntegerBox existingBean10 = new IntegerBox(R.drawable.f11);
            stickerItems.add(existingBean10);
            IntegerBox existingBean11 = new IntegerBox(R.drawable.f12);
            stickerItems.add(existingBean11);
            IntegerBox existingBean12 = new IntegerBox(R.drawable.f13);
            stickerItems.add(existingBean12);
            IntegerBox existingBean13 = new IntegerBox(R.drawable.f14);
            stickerItems.add(existingBean13);
            IntegerBox existingBean14 = new IntegerBox(R.drawable.f15);
            stickerItems.add(existingBean14);
            IntegerBox existingBean15 = new IntegerBox(R.drawable.f16);
            stickerItems.add(existingBean15);
            IntegerBox existingBean16 = new IntegerBox(R.drawable.f17);
            stickerItems.add(existingBean16);
            IntegerBox existingBean17 = new IntegerBox(R.drawable.f18);
            stickerItems.add(existingBean17);
            IntegerBox existingBean18 = new IntegerBox(R.drawable.f19);
            stickerItems.add(existingBean18);
            IntegerBox existingBean19 = new IntegerBox(R.drawable.f20);
            stickerItems.add(existingBean19);

            IntegerBox existingBean20 = new IntegerBox(R.drawable.f21);
            stickerItems.add(existingBean20);
            IntegerBox existingBean21 = new IntegerBox(R.drawable.f22);
            stickerItems.add(existingBean21);
            IntegerBox existingBean22 = new IntegerBox(R.drawable.f23);
            stickerItems.add(existingBean22);
            IntegerBox existingBean23 = new IntegerBox(R.drawable.f24);
            stickerItems.add(existingBean23);
            IntegerBox existingBean24 = new IntegerBox(R.drawable.f25);
            stickerItems.add(existingBean24);
            IntegerBox existingBean25 = new IntegerBox(R.drawable.f26);
            stickerItems.add(existingBean25);
            IntegerBox existingBean26 = new IntegerBox(R.drawable.f27);
            stickerItems.add(existingBean26);
            IntegerBox existingBean27 = new IntegerBox(R.drawable.f28);
            stickerItems.add(existingBean27);
        } else if (selectedCategory == 2) {
            // Category 2 (Beard): drawables c1 to c64, the largest set. The 64 entries make 21
            // full rows plus one row holding one.
            IntegerBox existingBean = new IntegerBox(R.drawable.c1);
            stickerItems.add(existingBean);
            IntegerBox existingBean1 = new IntegerBox(R.drawable.c2);
            stickerItems.add(existingBean1);
            IntegerBox existingBean2 = new IntegerBox(R.drawable.c3);
            stickerItems.add(existingBean2);
            IntegerBox existingBean3 = new IntegerBox(R.drawable.c4);
            stickerItems.add(existingBean3);
            IntegerBox existingBean4 = new IntegerBox(R.drawable.c5);
            stickerItems.add(existingBean4);
            IntegerBox existingBean5 = new IntegerBox(R.drawable.c6);
            stickerItems.add(existingBean5);
            IntegerBox existingBean6 = new IntegerBox(R.drawable.c7);
            stickerItems.add(existingBean6);
            IntegerBox existingBean7 = new IntegerBox(R.drawable.c8);
            stickerItems.add(existingBean7);
            IntegerBox existingBean8 = new IntegerBox(R.drawable.c9);
            stickerItems.add(existingBean8);
            IntegerBox existingBean9 = new IntegerBox(R.drawable.c10);
            stickerItems.add(existingBean9);

            IntegerBox existingBean10 = new IntegerBox(R.drawable.c11);
            stickerItems.add(existingBean10);
            IntegerBox existingBean11 = new IntegerBox(R.drawable.c12);
            stickerItems.add(existingBean11);
            IntegerBox existingBean12 = new IntegerBox(R.drawable.c13);
            stickerItems.add(existingBean12);
            IntegerBox existingBean13 = new IntegerBox(R.drawable.c14);
            stickerItems.add(existingBean13);
            IntegerBox existingBean14 = new IntegerBox(R.drawable.c15);
            stickerItems.add(existingBean14);
            IntegerBox existingBean15 = new IntegerBox(R.drawable.c16);
            stickerItems.add(existingBean15);
            IntegerBox existingBean16 = new IntegerBox(R.drawable.c17);
            stickerItems.add(existingBean16);
            IntegerBox existingBean17 = new IntegerBox(R.drawable.c18);
            stickerItems.add(existingBean17);
            IntegerBox existingBean18 = new IntegerBox(R.drawable.c19);
            stickerItems.add(existingBean18);
            IntegerBox existingBean19 = new IntegerBox(R.drawable.c20);
            stickerItems.add(existingBean19);

            IntegerBox existingBean20 = new IntegerBox(R.drawable.c21);
            stickerItems.add(existingBean20);
            IntegerBox existingBean21 = new IntegerBox(R.drawable.c22);
            stickerItems.add(existingBean21);
            IntegerBox existingBean22 = new IntegerBox(R.drawable.c23);
            stickerItems.add(existingBean22);
            IntegerBox existingBean23 = new IntegerBox(R.drawable.c24);
            stickerItems.add(existingBean23);
            IntegerBox existingBean24 = new IntegerBox(R.drawable.c25);
            stickerItems.add(existingBean24);
            IntegerBox existingBean25 = new IntegerBox(R.drawable.c26);
            stickerItems.add(existingBean25);
            IntegerBox existingBean26 = new IntegerBox(R.drawable.c27);
            stickerItems.add(existingBean26);
            IntegerBox existingBean27 = new IntegerBox(R.drawable.c28);
            stickerItems.add(existingBean27);
            IntegerBox existingBean28 = new IntegerBox(R.drawable.c29);
            stickerItems.add(existingBean28);
            IntegerBox existingBean29 = new IntegerBox(R.drawable.c30);
            stickerItems.add(existingBean29);

            IntegerBox existingBean30 = new IntegerBox(R.drawable.c31);
            stickerItems.add(existingBean30);
            IntegerBox existingBean31 = new IntegerBox(R.drawable.c32);
            stickerItems.add(existingBean31);
            IntegerBox existingBean32 = new IntegerBox(R.drawable.c33);
            stickerItems.add(existingBean32);
            IntegerBox existingBean33 = new IntegerBox(R.drawable.c34);
            stickerItems.add(existingBean33);
            IntegerBox existingBean34 = new IntegerBox(R.drawable.c35);
            stickerItems.add(existingBean34);
            IntegerBox existingBean35 = new IntegerBox(R.drawable.c36);
            stickerItems.add(existingBean35);
            IntegerBox existingBean36 = new IntegerBox(R.drawable.c37);
            stickerItems.add(existingBean36);
            IntegerBox existingBean37 = new IntegerBox(R.drawable.c38);
            stickerItems.add(existingBean37);
            IntegerBox existingBean38 = new IntegerBox(R.drawable.c39);
            stickerItems.add(existingBean38);
            IntegerBox existingBean39 = new IntegerBox(R.drawable.c40);
            stickerItems.add(existingBean39);

            IntegerBox existingBean40 = new IntegerBox(R.drawable.c41);
            stickerItems.add(existingBean40);
            IntegerBox existingBean41 = new IntegerBox(R.drawable.c42);
            stickerItems.add(existingBean41);
            IntegerBox existingBean42 = new IntegerBox(R.drawable.c43);
            stickerItems.add(existingBean42);
            IntegerBox existingBean43 = new IntegerBox(R.drawable.c44);
            stickerItems.add(existingBean43);
            IntegerBox existingBean44 = new IntegerBox(R.drawable.c45);
            stickerItems.add(existingBean44);
            IntegerBox existingBean45 = new IntegerBox(R.drawable.c46);
            stickerItems.add(existingBean45);
            IntegerBox existingBean46 = new IntegerBox(R.drawable.c47);
            stickerItems.add(existingBean46);
            IntegerBox existingBean47 = new IntegerBox(R.drawable.c48);
            stickerItems.add(existingBean47);
            IntegerBox existingBean48 = new IntegerBox(R.drawable.c49);
            stickerItems.add(existingBean48);
            IntegerBox existingBean49 = new IntegerBox(R.drawable.c50);
            stickerItems.add(existingBean49);

            IntegerBox existingBean50 = new IntegerBox(R.drawable.c51);
            stickerItems.add(existingBean50);
            IntegerBox existingBean51 = new IntegerBox(R.drawable.c52);
            stickerItems.add(existingBean51);
            IntegerBox existingBean52 = new IntegerBox(R.drawable.c53);
            stickerItems.add(existingBean52);
            IntegerBox existingBean53 = new IntegerBox(R.drawable.c54);
            stickerItems.add(existingBean53);
            IntegerBox existingBean54 = new IntegerBox(R.drawable.c55);
            stickerItems.add(existingBean54);
            IntegerBox existingBean55 = new IntegerBox(R.drawable.c56);
            stickerItems.add(existingBean55);
            IntegerBox existingBean56 = new IntegerBox(R.drawable.c57);
            stickerItems.add(existingBean56);
            IntegerBox existingBean57 = new IntegerBox(R.drawable.c58);
            stickerItems.add(existingBean57);
            IntegerBox existingBean58 = new IntegerBox(R.drawable.c59);
            stickerItems.add(existingBean58);
            IntegerBox existingBean59 = new IntegerBox(R.drawable.c60);
            stickerItems.add(existingBean59);

            IntegerBox existingBean60 = new IntegerBox(R.drawable.c61);
            stickerItems.add(existingBean60);
            IntegerBox existingBean61 = new IntegerBox(R.drawable.c62);
            stickerItems.add(existingBean61);
            IntegerBox existingBean62 = new IntegerBox(R.drawable.c63);
            stickerItems.add(existingBean62);
            IntegerBox existingBean63 = new IntegerBox(R.drawable.c64);
            stickerItems.add(existingBean63);
        } else if (selectedCategory == 3) {
            // Category 3 (Mustache): drawables e1 to e34. The 34 entries make 11 full rows plus
            // one row holding one.
            IntegerBox existingBean = new IntegerBox(R.drawable.e1);
            stickerItems.add(existingBean);
            IntegerBox existingBean1 = new IntegerBox(R.drawable.e2);
            stickerItems.add(existingBean1);
            IntegerBox existingBean2 = new IntegerBox(R.drawable.e3);
            stickerItems.add(existingBean2);
            IntegerBox existingBean3 = new IntegerBox(R.drawable.e4);
            stickerItems.add(existingBean3);
            IntegerBox existingBean4 = new IntegerBox(R.drawable.e5);
            stickerItems.add(existingBean4);
            IntegerBox existingBean5 = new IntegerBox(R.drawable.e6);
            stickerItems.add(existingBean5);
            IntegerBox existingBean6 = new IntegerBox(R.drawable.e7);
            stickerItems.add(existingBean6);
            IntegerBox existingBean7 = new IntegerBox(R.drawable.e8);
            stickerItems.add(existingBean7);
            IntegerBox existingBean8 = new IntegerBox(R.drawable.e9);
            stickerItems.add(existingBean8);
            IntegerBox existingBean9 = new IntegerBox(R.drawable.e10);
            stickerItems.add(existingBean9);

            IntegerBox existingBean10 = new IntegerBox(R.drawable.e11);
            stickerItems.add(existingBean10);
            IntegerBox existingBean11 = new IntegerBox(R.drawable.e12);
            stickerItems.add(existingBean11);
            IntegerBox existingBean12 = new IntegerBox(R.drawable.e13);
            stickerItems.add(existingBean12);
            IntegerBox existingBean13 = new IntegerBox(R.drawable.e14);
            stickerItems.add(existingBean13);
            IntegerBox existingBean14 = new IntegerBox(R.drawable.e15);
            stickerItems.add(existingBean14);
            IntegerBox existingBean15 = new IntegerBox(R.drawable.e16);
            stickerItems.add(existingBean15);
            IntegerBox existingBean16 = new IntegerBox(R.drawable.e17);
            stickerItems.add(existingBean16);
            IntegerBox existingBean17 = new IntegerBox(R.drawable.e18);
            stickerItems.add(existingBean17);
            IntegerBox existingBean18 = new IntegerBox(R.drawable.e19);
            stickerItems.add(existingBean18);
            IntegerBox existingBean19 = new IntegerBox(R.drawable.e20);
            stickerItems.add(existingBean19);

            IntegerBox existingBean20 = new IntegerBox(R.drawable.e21);
            stickerItems.add(existingBean20);
            IntegerBox existingBean21 = new IntegerBox(R.drawable.e22);
            stickerItems.add(existingBean21);
            IntegerBox existingBean22 = new IntegerBox(R.drawable.e23);
            stickerItems.add(existingBean22);
            IntegerBox existingBean23 = new IntegerBox(R.drawable.e24);
            stickerItems.add(existingBean23);
            IntegerBox existingBean24 = new IntegerBox(R.drawable.e25);
            stickerItems.add(existingBean24);
            IntegerBox existingBean25 = new IntegerBox(R.drawable.e26);
            stickerItems.add(existingBean25);
            IntegerBox existingBean26 = new IntegerBox(R.drawable.e27);
            stickerItems.add(existingBean26);
            IntegerBox existingBean27 = new IntegerBox(R.drawable.e28);
            stickerItems.add(existingBean27);
            IntegerBox existingBean28 = new IntegerBox(R.drawable.e29);
            stickerItems.add(existingBean28);
            IntegerBox existingBean29 = new IntegerBox(R.drawable.e30);
            stickerItems.add(existingBean29);

            IntegerBox existingBean30 = new IntegerBox(R.drawable.e31);
            stickerItems.add(existingBean30);
            IntegerBox existingBean31 = new IntegerBox(R.drawable.e32);
            stickerItems.add(existingBean31);
            IntegerBox existingBean32 = new IntegerBox(R.drawable.e33);
            stickerItems.add(existingBean32);
            IntegerBox existingBean33 = new IntegerBox(R.drawable.e34);
            stickerItems.add(existingBean33);
        } else if (selectedCategory == 4) {
            // Category 4 (Sun Glasses): drawables m1 to m48. The 48 entries fill exactly 16 rows.
            IntegerBox existingBean = new IntegerBox(R.drawable.m1);
            stickerItems.add(existingBean);
            IntegerBox existingBean1 = new IntegerBox(R.drawable.m2);
            stickerItems.add(existingBean1);
            IntegerBox existingBean2 = new IntegerBox(R.drawable.m3);
            stickerItems.add(existingBean2);
            IntegerBox existingBean3 = new IntegerBox(R.drawable.m4);
            stickerItems.add(existingBean3);
            IntegerBox existingBean4 = new IntegerBox(R.drawable.m5);
            stickerItems.add(existingBean4);
            IntegerBox existingBean5 = new IntegerBox(R.drawable.m6);
            stickerItems.add(existingBean5);
            IntegerBox existingBean6 = new IntegerBox(R.drawable.m7);
            stickerItems.add(existingBean6);
            IntegerBox existingBean7 = new IntegerBox(R.drawable.m8);
            stickerItems.add(existingBean7);
            IntegerBox existingBean8 = new IntegerBox(R.drawable.m9);
            stickerItems.add(existingBean8);
            IntegerBox existingBean9 = new IntegerBox(R.drawable.m10);
            stickerItems.add(existingBean9);

            IntegerBox existingBean10 = new IntegerBox(R.drawable.m11);
            stickerItems.add(existingBean10);
            IntegerBox existingBean11 = new IntegerBox(R.drawable.m12);
            stickerItems.add(existingBean11);
            IntegerBox existingBean12 = new IntegerBox(R.drawable.m13);
            stickerItems.add(existingBean12);
            IntegerBox existingBean13 = new IntegerBox(R.drawable.m14);
            stickerItems.add(existingBean13);
            IntegerBox existingBean14 = new IntegerBox(R.drawable.m15);
            stickerItems.add(existingBean14);
            IntegerBox existingBean15 = new IntegerBox(R.drawable.m16);
            stickerItems.add(existingBean15);
            IntegerBox existingBean16 = new IntegerBox(R.drawable.m17);
            stickerItems.add(existingBean16);
            IntegerBox existingBean17 = new IntegerBox(R.drawable.m18);
            stickerItems.add(existingBean17);
            IntegerBox existingBean18 = new IntegerBox(R.drawable.m19);
            stickerItems.add(existingBean18);
            IntegerBox existingBean19 = new IntegerBox(R.drawable.m20);
            stickerItems.add(existingBean19);

            IntegerBox existingBean20 = new IntegerBox(R.drawable.m21);
            stickerItems.add(existingBean20);
            IntegerBox existingBean21 = new IntegerBox(R.drawable.m22);
            stickerItems.add(existingBean21);
            IntegerBox existingBean22 = new IntegerBox(R.drawable.m23);
            stickerItems.add(existingBean22);
            IntegerBox existingBean23 = new IntegerBox(R.drawable.m24);
            stickerItems.add(existingBean23);
            IntegerBox existingBean24 = new IntegerBox(R.drawable.m25);
            stickerItems.add(existingBean24);
            IntegerBox existingBean25 = new IntegerBox(R.drawable.m26);
            stickerItems.add(existingBean25);
            IntegerBox existingBean26 = new IntegerBox(R.drawable.m27);
            stickerItems.add(existingBean26);
            IntegerBox existingBean27 = new IntegerBox(R.drawable.m28);
            stickerItems.add(existingBean27);
            IntegerBox existingBean28 = new IntegerBox(R.drawable.m29);
            stickerItems.add(existingBean28);
            IntegerBox existingBean29 = new IntegerBox(R.drawable.m30);
            stickerItems.add(existingBean29);

            IntegerBox existingBean30 = new IntegerBox(R.drawable.m31);
            stickerItems.add(existingBean30);
            IntegerBox existingBean31 = new IntegerBox(R.drawable.m32);
            stickerItems.add(existingBean31);
            IntegerBox existingBean32 = new IntegerBox(R.drawable.m33);
            stickerItems.add(existingBean32);
            IntegerBox existingBean33 = new IntegerBox(R.drawable.m34);
            stickerItems.add(existingBean33);
            IntegerBox existingBean34 = new IntegerBox(R.drawable.m35);
            stickerItems.add(existingBean34);
            IntegerBox existingBean35 = new IntegerBox(R.drawable.m36);
            stickerItems.add(existingBean35);
            IntegerBox existingBean36 = new IntegerBox(R.drawable.m37);
            stickerItems.add(existingBean36);
            IntegerBox existingBean37 = new IntegerBox(R.drawable.m38);
            stickerItems.add(existingBean37);
            IntegerBox existingBean38 = new IntegerBox(R.drawable.m39);
            stickerItems.add(existingBean38);
            IntegerBox existingBean39 = new IntegerBox(R.drawable.m40);
            stickerItems.add(existingBean39);

            IntegerBox existingBean40 = new IntegerBox(R.drawable.m41);
            stickerItems.add(existingBean40);
            IntegerBox existingBean41 = new IntegerBox(R.drawable.m42);
            stickerItems.add(existingBean41);
            IntegerBox existingBean42 = new IntegerBox(R.drawable.m43);
            stickerItems.add(existingBean42);
            IntegerBox existingBean43 = new IntegerBox(R.drawable.m44);
            stickerItems.add(existingBean43);
            IntegerBox existingBean44 = new IntegerBox(R.drawable.m45);
            stickerItems.add(existingBean44);
            IntegerBox existingBean45 = new IntegerBox(R.drawable.m46);
            stickerItems.add(existingBean45);
            IntegerBox existingBean46 = new IntegerBox(R.drawable.m47);
            stickerItems.add(existingBean46);
            IntegerBox existingBean47 = new IntegerBox(R.drawable.m48);
            stickerItems.add(existingBean47);
        }
    }

    /**
     * Has the public void name(View) signature that a layout onClick attribute requires; the view
     * argument is not used.
     */
    public void newimage(View view) {
        d.f.a.a.b_2 picker = new d.f.a.a.b_2(PhotoEditor.this);
        picker.e = true;
        picker.a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri resultUri;
        // 368 is the request code passed with the CutOut intent in onToolSelected. The two must
        // match. 3680 is the CutOut error result.
        if (requestCode == 368) {
            // Only RESULT_OK loads a picture; every other code leaves the view as it was.
            switch (resultCode) {
                case RESULT_OK:
                    resultUri = null;
                    if (intent != null) {
                        // The same extra key holds a Uri on success and a serialized exception on
                        // the error code, so the right cast depends on resultCode.
                        resultUri = intent.getParcelableExtra("CUTOUT_EXTRA_RESULT");
                    }
                    try {
                        // getBitmap throws IOException when the image can't be read. That jumps to
                        // the catch before the assignment completes, so SharedBitmap.bitmap keeps
                        // its old value and no spinner is shown.
                        SharedBitmap.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        final Bitmap bitmap = SharedBitmap.bitmap;
                        // The spinner stays up for 3000 ms while initAds below loads an ad if
                        // none is ready. When the time is up, the ad is shown only if it has
                        // loaded, and then the new image is set. The bitmap is held in a final
                        // local, so a later change to SharedBitmap.bitmap does not affect what is
                        // shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setVisibility(View.GONE);
                                showAdAndReload();
                                photoEditorView.getSource().setImageBitmap(bitmap);
                            }
                        }, 3000);

                        // Shown after the post is queued, in the same call, so the spinner is up
                        // before the runnable can run.
                        loadingView.setVisibility(View.VISIBLE);
                        // Only a not-yet-loaded ad is replaced. A loaded one is kept so it can be
                        // shown when the 3000 ms run out, and showAdAndReload then starts another
                        // load either way.
                        if (!interstitialAd.isAdLoaded()) {
                            initAds();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3680:
                    if (intent != null) {
                        Exception error = (Exception) intent.getSerializableExtra("CUTOUT_EXTRA_RESULT");
                    }
                    break;
                default:
                    System.out.print("User cancelled the CutOut screen");
            }
        }
        // 203 is the request code given to the crop intent in the Crop case of onToolSelected.
        if (requestCode == 203) {
            // The result extra is read before resultCode is checked, so both the success branch
            // and the 204 branch can use it.
            CropImageView.b_2 cropResult = null;
            if (intent != null) {
                cropResult = (f_2) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            // Codes other than RESULT_OK and 204 fall through without any action.
            switch (resultCode) {
                case RESULT_OK:
                    resultUri = cropResult.c;
                    try {
                        // Same load, spinner and delayed swap as the CutOut branch, with the
                        // bitmap again held in a final local.
                        SharedBitmap.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        final Bitmap bitmap = SharedBitmap.bitmap;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.setVisibility(View.GONE);
                                showAdAndReload();
                                photoEditorView.getSource().setImageBitmap(bitmap);
                            }
                        }, 3000);

                        loadingView.setVisibility(View.VISIBLE);
                        if (!interstitialAd.isAdLoaded()) {
                            initAds();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 204:
                    Exception error = cropResult.d;
                    break;
            }
        }
        // Here the image arrives as the intent's data URI rather than as an extra. Any resultCode
        // other than RESULT_OK leaves everything as it is.
        if (requestCode == 2404) {
            if (resultCode == RESULT_OK) {
                resultUri = intent.getData();
                try {
                    SharedBitmap.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    // As in the branches above, a failed load leaves the current picture.
                    return;
                }
                // Unlike the branches above, this runnable reads SharedBitmap.bitmap when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                        showAdAndReload();
                        photoEditorView.getSource().setImageBitmap(SharedBitmap.bitmap);
                    }
                }, 3000);

                loadingView.setVisibility(View.VISIBLE);
                if (!interstitialAd.isAdLoaded()) {
                    initAds();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoedit_screen);
        initAds();
        RelativeLayout mainLayout = findViewById(R.id.main);
        undoRedoLayout = findViewById(R.id.undoredo);
        brushLayout = findViewById(R.id.brushlayout);
        photoEditorView = findViewById(R.id.photoEditorView);
        l.b_2 builder = new l.b_2(this, photoEditorView);
        editor = new l(builder, null);
        editImageMenu = findViewById(R.id.editimage);
        emojiMenu = findViewById(R.id.emojies);
        stickerMenu = findViewById(R.id.stickers);
        upperMenu = findViewById(R.id.uppermenu);
        doneButton = findViewById(R.id.done);
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        editText = findViewById(R.id.edit);
        textLayout = findViewById(R.id.textlayout);
        colorDialog = findViewById(R.id.colordialog);
        brushColorButton = findViewById(R.id.brushcolor);
        subRecyclerView = findViewById(R.id.subrecyclerview);
        emojiRecycler = findViewById(R.id.recyclerviewemojies);
        stickerRecycler = findViewById(R.id.recyclerviewstickers);
        loadingView = findViewById(R.id.spin_kit);

        fontSpinner = findViewById(R.id.fontstyle);
        fontOptions = new FontOptions();
        // FontSpinnerAdapter draws the spinner rows, and the listener below stores only the chosen
        // index.
        FontSpinnerAdapter spinnerAdapter = new FontSpinnerAdapter(
                this,
                R.layout.spinner_row,
                fontFiles
        );
        fontSpinner.setAdapter(spinnerAdapter);

        // Shows whatever SharedBitmap.bitmap holds when the activity starts; onActivityResult and
        // save later replace that shared value.
        photoEditorView.getSource().setImageBitmap(SharedBitmap.bitmap);

        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // The position is a valid index into fontFiles because the adapter was built from
                // that array. It is read when the text done button is pressed.
                fontOptions.selectedFont = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the edit tools. Each click hides both grids, shows the horizontal tool strip and
        // rebuilds its five entries.
        editImageMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                subRecyclerView.setVisibility(View.VISIBLE);
                upperMenu.setVisibility(View.VISIBLE);
                undoRedoLayout.setVisibility(View.VISIBLE);
                undoButton.setVisibility(View.VISIBLE);
                redoButton.setVisibility(View.VISIBLE);
                toolItems = new ArrayList<>();
                ToolAdapter editListAdapter = new ToolAdapter(getApplicationContext(), toolItems);
                subRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                subRecyclerView.setAdapter(editListAdapter);
                // These labels must match the case strings in onToolSelected exactly; a label with
                // no matching case passes through that switch untouched.
                CodedLabel existingBean = new CodedLabel(R.drawable.changebg, "Change Bg");
                toolItems.add(existingBean);
                CodedLabel existingBean1 = new CodedLabel(R.drawable.removebg, "Remove Bg");
                toolItems.add(existingBean1);
                CodedLabel existingBean2 = new CodedLabel(R.drawable.crop, "Crop");
                toolItems.add(existingBean2);
                CodedLabel existingBean3 = new CodedLabel(R.drawable.text, "Text");
                toolItems.add(existingBean3);
                CodedLabel existingBean4 = new CodedLabel(R.drawable.brush, "Brush");
                toolItems.add(existingBean4);
            }
        });

        // Shows the emoji grid and hides the sticker grid, the brush controls and the upper menu.
        // The emoji strings are rebuilt from the resource array on every click.
        emojiMenu.setOnClickListener(view -> {
            undoRedoLayout.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
            emojiRecycler.setVisibility(View.VISIBLE);
            stickerRecycler.setVisibility(View.GONE);
            brushLayout.setVisibility(View.GONE);
            upperMenu.setVisibility(View.GONE);
            ArrayList<String> buffer = new ArrayList<>();
            Context context = getApplicationContext();
            String[] emojisArray = context.getResources().getStringArray(R.array.photo_editor_emoji);

            for (String stringEmoji : emojisArray) {
                try {
                    // Each entry is read as hexadecimal after its first two characters are
                    // dropped. If the rest is 1F600 it gives 128512, and toChars turns a code
                    // point above 65535 into a two-char surrogate pair; a code point below that
                    // gives a single char.
                    int convertedEmoji = Integer.parseInt(stringEmoji.substring(2), 16);
                    stringEmoji = new String(Character.toChars(convertedEmoji));
                } catch (NumberFormatException e) {
                    // An entry that is not valid hex becomes an empty string instead of being
                    // skipped. The list keeps one item per array entry, so positions still line up
                    // with the resource.
                    stringEmoji = "";
                }
                buffer.add(stringEmoji);
            }


            // Six columns for the emoji grid, against three for stickers.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 6);
            emojiRecycler.setLayoutManager(layoutManager);
            EmojiAdapter emojiAdapter = new EmojiAdapter(this, buffer, editor, emojiRecycler);
            emojiRecycler.setAdapter(emojiAdapter);
            emojiRecycler.setHasFixedSize(true);
        });

        // Loads the grid for the current selectedCategory, so the first open shows category 0 and
        // later opens show the last chosen set. It then replaces the strip below with the five
        // category entries.
        stickerMenu.setOnClickListener(view -> {
            loadStickers();
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
            brushLayout.setVisibility(View.GONE);
            styleItems = new ArrayList<>();
            StyleAdapter styleAdapter = new StyleAdapter(getApplicationContext(), styleItems);
            subRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            subRecyclerView.setAdapter(styleAdapter);
            // Each label maps to one selectedCategory value in onToolSelected, from 0 for Cap
            // through 4 for Sun Glasses, and must match those case strings exactly.
            CodedText existingBean = new CodedText(R.drawable.cap, "Cap");
            styleItems.add(existingBean);
            CodedText existingBean1 = new CodedText(R.drawable.hair, "HairStyle");
            styleItems.add(existingBean1);
            CodedText existingBean2 = new CodedText(R.drawable.beard, "Beard");
            styleItems.add(existingBean2);
            CodedText existingBean3 = new CodedText(R.drawable.mustache, "Mustache");
            styleItems.add(existingBean3);
            CodedText existingBean4 = new CodedText(R.drawable.googles, "Sun Glasses");
            styleItems.add(existingBean4);
        });

        // Undo moves the newest view from editor.g to the end of editor.h and takes it off
        // editor.c, so redo can put it back. With g = [A, B] and h empty, undo leaves g = [A] and
        // h = [B]. An empty g does nothing.
        undoButton.setOnClickListener(view -> {
            if (editor.g.size() > 0) {
                View lastView = editor.g.get(editor.g.size() - 1);
                // the last change was a brush stroke: undo it on the drawing view
                if (lastView instanceof e.a.a.a) {
                    e.a.a.a brushDrawingView = editor.f;
                    if (brushDrawingView != null) {
                        // Moves the top entry of stack e onto stack f so the matching redo can pop
                        // it back; invalidate asks for a redraw after the change.
                        if (!brushDrawingView.e.empty()) {
                            brushDrawingView.f.push(brushDrawingView.e.pop());
                            brushDrawingView.invalidate();
                        }
                        // The cast requires the listener to be an l. The same list move is then
                        // made on the listener's own g and h, and a removed entry is taken off its
                        // c unless it is the drawing view itself.
                        e.a.a.b_2 changeListener = brushDrawingView.m;
                        if (changeListener != null) {
                            l listenerEditor = (l) changeListener;
                            if (listenerEditor.g.size() > 0) {
                                View removedView = listenerEditor.g.remove(listenerEditor.g.size() - 1);
                                if (!(removedView instanceof e.a.a.a)) {
                                    listenerEditor.c.removeView(removedView);
                                }
                                listenerEditor.h.add(removedView);
                            }
                        }
                    }
                    // Returning here keeps the plain-view steps below from moving a second entry
                    // for the same press.
                    return;
                }
                // A plain view is dropped from both g and c but remembered at the end of h.
                editor.g.remove(editor.g.size() - 1);
                editor.c.removeView(lastView);
                editor.h.add(lastView);
            }
        });

        // Redo mirrors undo: the newest entry of editor.h goes back onto editor.c and to the end
        // of editor.g. From g = [A] and h = [B] it returns g = [A, B] and h empty. An empty h does
        // nothing.
        redoButton.setOnClickListener(view -> {
            if (editor.h.size() > 0) {
                View lastView = editor.h.get(editor.h.size() - 1);
                // the last undone change was a brush stroke: redo it on the drawing view
                if (lastView instanceof e.a.a.a) {
                    e.a.a.a brushDrawingView = editor.f;
                    if (brushDrawingView != null) {
                        // Pops stack f back onto stack e, reversing the move made by undo, then
                        // asks for a redraw.
                        if (!brushDrawingView.f.empty()) {
                            brushDrawingView.e.push(brushDrawingView.f.pop());
                            brushDrawingView.invalidate();
                        }
                        e.a.a.b_2 changeListener = brushDrawingView.m;
                        if (changeListener != null) {
                            ((l) changeListener).a(brushDrawingView);
                        }
                    }
                    return;
                }
                // Taken out of h before it is re-added, so the same view can't be redone twice.
                editor.h.remove(editor.h.size() - 1);
                editor.c.addView(lastView);
                editor.g.add(lastView);
            }
        });
    }

    /**
     * Has the onClick-attribute signature. It clears the selection decorations first and captures
     * only after 2000 ms behind the spinner, so the capture holds the picture and its added views
     * without frames or close icons.
     */
    public void save(View view) {
        // childCount is read once, which holds because the loop only changes backgrounds and
        // visibility and never adds or removes children.
        for (int i = 0, childCount = editor.c.getChildCount(); i < childCount; ++i) {
            View childAt = editor.c.getChildAt(i);
            // Only children whose layout contains these ids are touched; for the others
            // findViewById returns null and they are skipped.
            FrameLayout frameLayout = childAt.findViewById(R.id.frmBorder);
            if (frameLayout != null) {
                // Resource 0 removes whatever background the frame had, so its border does not
                // appear in the capture.
                frameLayout.setBackgroundResource(0);
            }
            ImageView imageView = childAt.findViewById(R.id.imgPhotoEditorClose);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                // If the view is not visible, nothing is captured and the spinner simply hides.
                if (photoEditorView.getVisibility() == View.VISIBLE) {
                    photoEditorView.invalidate();
                    // buildDrawingCache fills the cache that getDrawingCache returns, and the
                    // result is created at the view's measured width and height.
                    photoEditorView.buildDrawingCache();
                    Bitmap capture = Bitmap.createScaledBitmap(photoEditorView.getDrawingCache(),
                            photoEditorView.getMeasuredWidth(), photoEditorView.getMeasuredHeight(), true);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps JPEG loss at the least the encoder allows; any
                    // transparency is dropped because JPEG has no alpha.
                    capture.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    // Base64.DEFAULT breaks the output into lines of 76 characters, and
                    // Base64.decode with the same flag skips those line breaks.
                    String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);

                    // The picture goes into the private preferences file "Hello" under key
                    // "picture". apply updates the in-memory copy at once and writes to disk in
                    // the background, so a read of this file after this line sees the new value.
                    SharedPreferences preferences = getSharedPreferences("Hello", MODE_PRIVATE);
                    // This local shadows the editor field inside the runnable; here editor is the
                    // preferences editor.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("picture", encoded);
                    editor.apply();

                    Intent intent = new Intent(PhotoEditor.this, SaveImage.class);
                    startActivity(intent);

                    // startActivity only queues the launch, so the new screen is created after
                    // this runnable returns, and SharedBitmap.bitmap already holds the capture by
                    // then.
                    SharedBitmap.bitmap = capture;
                    showAdAndReload();
                }
            }
        }, 2000);

        // Set after the post in the same call, so the spinner stays visible for the whole 2000 ms.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the labels built by the two menus in onCreate; a label with no case does
     * nothing. Change Bg, Remove Bg, Crop and Text pass false to editor.a, and Brush passes true.
     * The Text and Brush cases install their listeners each time they are chosen, and each one
     * replaces the previous listener because a view holds only one.
     */
    public void onToolSelected(String toolName) {
        switch (toolName) {
            case "Change Bg":
                editor.a(false);
                brushLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);

                // A new dialog is built on every choice. Its listeners come from the
                // DialogCallback and ColorPickListener instances, and cancel runs an empty
                // handler.
                final d.e.a.k.c_2 dialog = new d.e.a.k.c_2(this);

                dialog.a_4.a.f = "Choose color";
                dialog.a(d.e.a.c_2.b_2.FLOWER);
                // Density of palette
                dialog.c.setDensity(12);

                dialog.a(DialogCallback.INSTANCE);
                dialog.a_4.a.h = "ok";
                dialog.a_4.a.i = new d.e.a.k.b_2(dialog, ColorPickListener.INSTANCE);
                dialog.a_4.a.j = "cancel";
                dialog.a_4.a.k = (dialogInterface, which) -> {
                };
                dialog.a().show();

                break;
            case "Cap":
                // Each sticker case sets the category first, because loadStickers reads
                // selectedCategory to pick the set.
                selectedCategory = 0;
                loadStickers();
                break;
            case "HairStyle":
                selectedCategory = 1;
                loadStickers();
                break;
            case "Beard":
                selectedCategory = 2;
                loadStickers();
                break;
            case "Mustache":
                selectedCategory = 3;
                loadStickers();
                break;
            case "Sun Glasses":
                selectedCategory = 4;
                loadStickers();
                break;
            case "Remove Bg":
                editor.a(false);
                // If the view is hidden, nothing is captured and CutOut is not started.
                if (photoEditorView.getVisibility() == View.VISIBLE) {
                    photoEditorView.invalidate();
                    brushLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);
                    photoEditorView.buildDrawingCache();
                    // The capture holds the picture with every added view drawn on it, so CutOut
                    // works on that composite and not on the bitmap first loaded.
                    Bitmap capture = Bitmap.createScaledBitmap(photoEditorView.getDrawingCache(), photoEditorView.getMeasuredWidth(), photoEditorView.getMeasuredHeight(), true);
                    // The captured view is written into the media store so a content URI can be
                    // handed to CutOut. Each use adds one more image titled "title" to the device
                    // gallery. The insert answers null when the image can't be stored.
                    String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), capture, "title", null);
                    Uri extraUri = path == null ? null : Uri.parse(path);
                    // Set to the capture before launch. A successful result replaces it again in
                    // onActivityResult, while a failed or cancelled one leaves the capture here
                    // and the view keeps its content.
                    SharedBitmap.bitmap = capture;
                    Intent intent = new Intent();
                    intent.setClass(this, CutOutActivity.class);
                    // With no stored image, the intent goes out without a source extra.
                    if (null != extraUri) {
                        intent.putExtra("CUTOUT_EXTRA_SOURCE", extraUri);
                    }
                    // 368 ties this launch to the CutOut branch of onActivityResult.
                    startActivityForResult(intent, 368);
                }
                break;
            case "Crop":
                brushLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                editor.a(false);

                // Same capture and media-store step as Remove Bg, but the URI goes to the cropper
                // inside a bundle.
                if (photoEditorView.getVisibility() == View.VISIBLE) {
                    photoEditorView.invalidate();
                    photoEditorView.buildDrawingCache();
                    Bitmap capture = Bitmap.createScaledBitmap(photoEditorView.getDrawingCache(), photoEditorView.getMeasuredWidth(), photoEditorView.getMeasuredHeight(), true);
                    String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), capture, "title", null);
                    Uri extraUri = path == null ? null : Uri.parse(path);
                    SharedBitmap.bitmap = capture;

                    d.j.a.a.h_2 crop = new d.j.a.a.h_2();
                    crop.a();
                    crop.a();

                    Intent intent = new Intent();
                    intent.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", extraUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", crop);
                    // The source URI and the options object travel together in one bundle under
                    // CROP_IMAGE_EXTRA_BUNDLE, and request code 203 routes the result to the crop
                    // branch of onActivityResult.
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(intent, 203);
                }
                break;
            case "Text":
                brushLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.VISIBLE);

                editor.a(false);
                // Focus moves to the edit field so typing can start; the text is placed only when
                // done is pressed.
                editText.requestFocus();
                // Replaces any earlier listener each time Text is chosen, so a color pick never
                // runs twice.
                colorDialog.setOnClickListener(view -> {
                    final d.e.a.k.c_2 dialog1 = new d.e.a.k.c_2(PhotoEditor.this);
                    dialog1.a_4.a.f = "Choose color";
                    dialog1.a(d.e.a.c_2.b_2.FLOWER);
                    // Density of palette
                    dialog1.c.setDensity(12);
                    // The same three updates are registered twice, once through dialog1.a and once
                    // wrapped in b_2 beside the ok label. Whichever one fires, textColor, the edit
                    // field and the card swatch agree.
                    dialog1.a(color -> {
                        textColor = color;
                        editText.setTextColor(color);
                        colorDialog.setCardBackgroundColor(textColor);
                    });
                    d.e.a.k.a pickedListener = (dialog1_, color, allColors) -> {
                        textColor = color;
                        editText.setTextColor(color);
                        colorDialog.setCardBackgroundColor(textColor);
                    };
                    dialog1.a_4.a.h = "ok";
                    dialog1.a_4.a.i = new d.e.a.k.b_2(dialog1, pickedListener);
                    dialog1.a_4.a.j = "cancel";
                    dialog1.a_4.a.k = (dialog1_, which) -> {

                    };
                    dialog1.a().show();
                });
                // Each press adds a new text view and leaves editText's contents in place, so
                // pressing twice places the same text twice.
                doneButton.setOnClickListener(view -> {
                    String text = editText.getText().toString();
                    // Empty or null text is refused with a toast and nothing is added.
                    if (!TextUtils.isEmpty(text)) {

                        // Loaded again on every press from fontFiles at the spinner's stored
                        // index; createFromAsset throws if the asset is missing.
                        typeface = Typeface.createFromAsset(
                                getAssets(),
                                fontFiles[fontOptions.selectedFont]
                        );

                        // Puts the chosen font back on the edit field, which FontSpinnerAdapter
                        // may have left showing another row's font.
                        editText.setTypeface(typeface);

                        // HashMap iteration order is unspecified, but each key reaches a different
                        // setter, so the order does not change the result.
                        Map<TextStyle, Object> styleBuilder = new HashMap<>();
                        // textColor is autoboxed to Integer, the type its case casts to. A value
                        // of another type under a key would throw ClassCastException in the
                        // switch.
                        styleBuilder.put(TextStyle.COLOR, textColor);
                        if (typeface != null) {
                            styleBuilder.put(TextStyle.FONT_FAMILY, typeface);
                        }
                        editor.f.setBrushDrawingMode(false);
                        View rootView = editor.a(ViewType.TEXT);

                        // These three views come from the layout returned for ViewType.TEXT. They
                        // are the text itself, its close icon and its border frame.
                        TextView textInputTv = rootView.findViewById(R.id.tvPhotoEditorText);
                        ImageView imgClose = rootView.findViewById(R.id.imgPhotoEditorClose);
                        FrameLayout frmBorder = rootView.findViewById(R.id.frmBorder);
                        textInputTv.setText(text);

                        // apply each style entry by the position of its key in the style enum
                        for (Map.Entry<TextStyle, Object> entry : styleBuilder.entrySet()) {
                            // The case numbers follow the declaration order of the constants in
                            // TextStyle, not their names. Reordering or inserting constants in
                            // TextStyle changes which setter each entry reaches. Only COLOR, and
                            // FONT_FAMILY when a typeface exists, are put into the map above, so
                            // the other cases run only if more keys are added there.
                            switch (entry.getKey().ordinal()) {
                                // Ordinal 0 casts its value to Float, so a size would have to be
                                // stored as a Float, not as an Integer or Double.
                                case 0:
                                    textInputTv.setTextSize((Float) entry.getValue());
                                    break;
                                case 1:
                                    textInputTv.setTextColor((Integer) entry.getValue());
                                    break;
                                case 2:
                                    textInputTv.setGravity((Integer) entry.getValue());
                                    break;
                                case 3:
                                    textInputTv.setTypeface((Typeface) entry.getValue());
                                    break;
                                // Ordinal 4 accepts either a Drawable or a color Integer and
                                // ignores any other value type.
                                case 4:
                                    if (entry.getValue() instanceof Drawable) {
                                        textInputTv.setBackground((Drawable) entry.getValue());
                                    } else if (entry.getValue() instanceof Integer) {
                                        textInputTv.setBackgroundColor((Integer) entry.getValue());
                                    }
                                    break;
                                // Ordinal 5 takes a style resource id. From API 23 the
                                // one-argument setTextAppearance is used; before that, the older
                                // form that also takes a Context.
                                case 5:
                                    if (entry.getValue() instanceof Integer) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            textInputTv.setTextAppearance((Integer) entry.getValue());
                                        } else {
                                            textInputTv.setTextAppearance(textInputTv.getContext(), (Integer) entry.getValue());
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // rootView is fully wired, with its touch listener and the j_2 built from
                        // its three children, before it is handed to editor.a with ViewType.TEXT.
                        e.a.a.g_2 multiTouchListener = editor.a();
                        multiTouchListener.p = new j_2(editor, frmBorder, imgClose, textInputTv, rootView);
                        rootView.setOnTouchListener(multiTouchListener);
                        editor.a(rootView, ViewType.TEXT);
                        // The text panel closes only on success; an empty entry keeps it open.
                        textLayout.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Write Something", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case "Brush":
                textLayout.setVisibility(View.GONE);
                brushLayout.setVisibility(View.VISIBLE);
                editor.a(true);
                // Replaced each time Brush is chosen, like the Text listeners.
                brushColorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.e.a.k.c_2 brushDialog = new d.e.a.k.c_2(PhotoEditor.this);
                        brushDialog.a_4.a.f = "Choose color";
                        brushDialog.a(d.e.a.c_2.b_2.FLOWER);
                        // Density of palette
                        brushDialog.c.setDensity(12);
                        // As with text, the same update is registered twice. Both set the color on
                        // editor.f only when it exists, and both tint the button text so it shows
                        // the current brush color.
                        brushDialog.a(color -> {
                            e.a.a.a brushDrawingView = editor.f;
                            if (brushDrawingView != null) {
                                brushDrawingView.setBrushColor(color);
                            }
                            brushColorButton.setTextColor(color);
                        });
                        d.e.a.k.a brushPickedListener = (dialog_, color, allColors) -> {
                            e.a.a.a brushDrawingView = editor.f;
                            if (brushDrawingView != null) {
                                brushDrawingView.setBrushColor(color);
                            }
                            brushColorButton.setTextColor(color);
                        };
                        brushDialog.a_4.a.h = "ok";
                        brushDialog.a_4.a.i = new d.e.a.k.b_2(brushDialog, brushPickedListener);
                        brushDialog.a_4.a.j = "cancel";
                        brushDialog.a_4.a.k = CancelClickListener.INSTANCE;
                        brushDialog.a().show();
                    }
                });
                // Looked up on each Brush choice rather than in onCreate, so the field stays null
                // until Brush is first chosen.
                fluidSlider = this.findViewById(R.id.seekbar);
                fluidSlider.setPositionListener(position -> {
                    // The slider position is scaled by 100, so a position of 0.25 sets brush size
                    // 25 and 1.0 sets 100.
                    float newSize = position * 100;
                    e.a.a.a brushDrawingView = editor.f;
                    if (brushDrawingView != null) {
                        brushDrawingView.setBrushSize(newSize);
                    }
                    // The listener is a Kotlin function type, so the lambda must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                break;
        }

    }

    /*-----------Methods Related To Ads Start--------------*/
    public void initAds() {
        // Called from onCreate, from onActivityResult when no ad is ready, and after every show.
        // Each call initializes the SDK again and replaces interstitialAd with a new ad, using the
        // placement id from the fbinterstitial string resource. Its load runs in the background,
        // so isAdLoaded reports false until that load ends.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, this.getApplicationContext().getString(R
                .string.fbinterstitial));
        InterstitialAd.InterstitialLoadAdConfig config = interstitialAd.buildLoadAdConfig().build();
        interstitialAd.loadAd(config);
    }

    public void showAdAndReload() {
        // A loaded ad is shown, then initAds always starts a fresh one, so the same ad object is
        // never shown twice and the next call finds a new load in progress.
        if (interstitialAd.isAdLoaded())
            interstitialAd.show();
        initAds();
    }


    /*----------Methods Related To Ads Ends----------*/
    @Override
    public void onBackPressed() {
        // Exits on a second press within 2000 ms. A press at 0 s shows the toast, a press at 1.5 s
        // calls finishAffinity, but a press at 2.5 s only shows the toast again.
        if (backPressedOnce) {
            // finishAffinity closes this activity together with the activities below it in the
            // task that share its affinity.
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Inner rather than static, so it can reach the activity's getLayoutInflater, getAssets,
     * fontFiles and editText.
     */
    public class FontSpinnerAdapter extends ArrayAdapter<String> {
        public FontSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Inflates a fresh row on every call, ignoring any recycled view, labels it "Style" and
         * draws it in the font at that index. The same font is also applied to editText, so the
         * edit field shows the font of whichever row was drawn last, which can be a drop-down row
         * rather than the selected one.
         */
        public View createFontView(int position, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.spinner_row, parent, false);

            TextView mainText = row.findViewById(R.id.textView1);
            mainText.setText("Style");

            // The typeface is loaded from assets on each call, so every row drawn reads the font
            // file again.
            Typeface myFont = Typeface.createFromAsset(getAssets(), fontFiles[position]);
            mainText.setTypeface(myFont);
            editText.setTypeface(myFont);
            return row;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows and the closed spinner use the same view, so both show the label in
            // its font rather than the file name.
            return createFontView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createFontView(position, parent);
        }
    }
}
