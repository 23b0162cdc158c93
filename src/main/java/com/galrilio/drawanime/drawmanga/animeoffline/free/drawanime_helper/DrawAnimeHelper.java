/*
 * Static helpers that read drawing assets and supply a colour palette. listImageFiles returns
 * asset paths that getBitmapFromAsset can open directly, because each entry already has the folder
 * prefix. getLastColor parses a fixed table of hex codes into Android colour ints.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DrawAnimeHelper {

    /**
     * Lists only the directory's direct entries, keeping names that end in "jpg" or "png". The
     * check is case-sensitive and needs no dot. For path "StepByStep", a file "a.png" becomes
     * "StepByStep/a.png". An IOException is swallowed, and the method returns the matches found so
     * far, possibly an empty list.
     */
    public static List<String> listImageFiles(Context context, String path) {
        List<String> listFile = new ArrayList<>();

        try {
            // get all the files from a directory
            String[] fList = context.getAssets().list(path);
            if (fList.length > 0) {
                for (String file : fList) {
                    if (file.endsWith("jpg") || file.endsWith("png")) {
                        listFile.add(path + "/" + file);
                    }
                }
            }
        } catch (IOException e) {
        }

        return listFile;
    }
    /**
     * The stream is closed by try-with-resources. inMutable asks for a bitmap whose pixels can be
     * changed. The result is null if the asset cannot be opened or its bytes cannot be decoded.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open(filePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            bitmap = BitmapFactory.decodeStream(istr, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
    /**
     * Joins hex codes with "-" and splits on that dash, which works because no code contains one.
     * Only the first 16 split entries are parsed, in order, so the result always has 16 colours,
     * starting with "#ff2121".
     */
    public static int[] getLastColor() {
        String colors = "";
        colors += "#ff2121";
        colors += "-#f4ee64";
        colors += "-#f3705c";

        colors += "-#2b5ca9";
        colors += "-#f073ab";
        colors += "-#fdb934";

        colors += "-#75a454";
        colors += "-#6f589c";
        colors += "-#90d7eb";

        colors += "-#ee5c71";
        colors += "-#f48221";
        colors += "-#9c95c9";

        colors += "-#ffc20f";
        colors += "-#bfd743";
        colors += "-#65c295";

        colors += "-#f8aaa6";
        colors += "-#fff1f1";
        colors += "-#f6e5c2";

        colors += "-#f7f4c2";
        colors += "-#dbc4f6";
        colors += "-#eec3f6";

        colors += "-#f589b5";
        colors += "-#e46a7c";
        colors += "-#4b4a4a";

        colors += "-#777777";
        colors += "-#acacac";
        colors += "-#6d3938";

        colors += "-#53402d";
        colors += "-#6e5844";
        colors += "-#ffbb33";

        colors += "-#000";
        String[] ar = colors.split("-");

        int[] arColors = new int[16];
        for (int i = 0; i < arColors.length; i++) {
            arColors[i] = Color.parseColor(ar[i]);
        }
        return arColors;
    }
}
