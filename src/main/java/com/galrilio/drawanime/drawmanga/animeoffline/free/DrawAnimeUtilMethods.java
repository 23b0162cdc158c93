/*
 * Shared work of the screens: pictures from the assets, saving a view as a PNG into the app's
 * "draw anime" pictures folder and listing what is saved there, the store page and the shares.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps a context only for folder(). The methods that take a Context use that argument instead, so
 * saveImage writes into the stored context's folder whatever context it is given.
 */
public class DrawAnimeUtilMethods {
    private Context context;

    public DrawAnimeUtilMethods(Context context) {
        this.context = context;
    }

    public Bitmap getBitmapFromAsset(Context context, String filePath) {
        return DrawAnimeHelper.getBitmapFromAsset(context, filePath);
    }

    public ArrayList<DrawAnimeImageModel> getImageFromAsset(Context context, String folder) {
        ArrayList<DrawAnimeImageModel> images = new ArrayList<>();
        for (String link : DrawAnimeHelper.listImageFiles(context, folder)) {
            images.add(new DrawAnimeImageModel(link, false));
        }
        return images;
    }

    /**
     * The app-specific external folder named by Constants.DRAW_ANIME. saveImage writes here and
     * displayAllImages lists this same folder, so the gallery shows every file stored in it.
     */
    private File folder() {
        return context.getExternalFilesDir(Constants.DRAW_ANIME);
    }

    /**
     * Draws the view into a bitmap and writes it as a PNG named prefix + a unique number; returns
     * the file's path, or null when it cannot be written.
     */
    public String saveImage(Context context, View view, String prefix) {
        // The bitmap takes the view's current size, so the view must already be laid out;
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            // createTempFile puts a generated number between the prefix and ".png", so a save
            // never overwrites an earlier file. Java requires the prefix to be at least three
            // characters long, as "coloring_" is.
            File file = File.createTempFile(prefix, ".png", folder());
            // try-with-resources closes the stream even when compress throws; the IOException is
            // then caught below and the method returns null.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The saved pictures, newest first. */
    public ArrayList<DrawAnimeImageModel> displayAllImages() {
        ArrayList<DrawAnimeImageModel> images = new ArrayList<>();
        File[] files = folder().listFiles();
        // listFiles gives null when the folder is missing or cannot be read; the gallery then gets
        // an empty list.
        if (files == null) {
            return images;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, so newer files come first; for example, times 7 and 5
                // put the file with time 7 first. Equal times fall back to names in descending
                // order, so files saved in the same clock tick still come out in a fixed order.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        for (File file : files) {
            images.add(new DrawAnimeImageModel(file.getAbsolutePath(), false));
        }
        return images;
    }

    public void rateApp(Context context) {
        // The market scheme asks the store app to show this package's page.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public void shareImageFacebook(Context context, String path) {
        shareToApp(context, path, "com.facebook.katana");
    }

    public void shareImageInstagram(Context context, String path) {
        shareToApp(context, path, "com.instagram.android");
    }

    private void shareToApp(Context context, String path, String packageName) {
        try {
            // insertImage copies the file into the media store and returns its content URI.
            // setPackage then limits the share to the one named app. A path that cannot be opened
            // ends in FileNotFoundException, and nothing is started.
            Intent intent = shareIntent(MediaStore.Images.Media.insertImage(context.getContentResolver(), path, "draw anime", null));
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void shareMore(Context context, Bitmap bitmap) {
        // Inserts the bitmap itself rather than a file, then lets the user pick the target app
        // from a chooser titled "Share".
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "draw anime", null);
        context.startActivity(Intent.createChooser(shareIntent(uri), "Share"));
    }

    private Intent shareIntent(String uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets the receiving app read the media-store URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
