/*
 * Lets the user tap enclosed regions of a line-art image from the assets and fill them with a
 * chosen color. After loading, the image is copied to a mutable bitmap, and a background task
 * builds a per-pixel mask that marks opaque line pixels 1 and all other pixels 0. A tap is mapped
 * from view coordinates to bitmap pixels, a scanline flood fill paints the 0 cells, and the mask
 * is then restored from its untouched copy. Each fill pushes a PNG snapshot onto a bounded history
 * that undo and save read. Colors come from a palette whose last slot opens a color picker, and a
 * counter in shared preferences gates saving.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeAdapterListColor;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class DrawAnimeColoringActivity extends Activity implements View.OnClickListener {

    // color
    private DrawAnimeAdapterListColor adapterListColor;
    /**
     * Color painted by the next fill; initColorChoose replaces it with palette slot 0 before any
     * tap can happen.
     */
    private int colorChoose=Color.RED;
    private RecyclerView recyclerViewColor;
    /**
     * Palette from DrawAnimeHelper.getLastColor(); the last slot acts as the picker button, and
     * picked colors are written into the slot before it.
     */
    private int listColorChoose[];

    private DrawAnimeUtilMethods utilMethods;
    // link
    private String link;
    private DrawAnimeTouchImageView imgColoring;
    // coloring
    private Bitmap originalBitmap;
    private int mBitmapWidth;
    private int mBitmapHeight;
    /**
     * Working fill mask indexed [x][y]: 0 means fillable, 1 means an opaque line pixel or a pixel
     * already painted during the current fill.
     */
    private int[][] alphaDatas;
    /**
     * Unchanged mask built from the loaded image; resetAlpha copies it back into alphaDatas after
     * every fill.
     */
    private int[][] alphaDatasOrigin;
    /**
     * Pixel color under the last tap; it is stored, but the fill decides by the mask, not by this
     * color.
     */
    private int sourceColor;
    private int currentX;
    private int currentY;

    private RelativeLayout rltImageColor;
    // list save
    private ArrayList<byte[]> arrBitmapSave;
    private SharedPreferences sharedPreferences;
    private ImageView imgSelected;

    private Bitmap bm;

    // anim
    private SpinKitView spin_kit;
    private float scale;
    private RelativeLayout rltContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android throws when the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_coloring_drawanime);

        findView();
    }

    private void findView() {
        sharedPreferences = getSharedPreferences(Constants.PRE_DRAW_ANIME, Context.MODE_PRIVATE);
        utilMethods = new DrawAnimeUtilMethods(this);
        imgColoring = findViewById(R.id.imgColoring);
        arrBitmapSave = new ArrayList<>();
        spin_kit = findViewById(R.id.spin_kit);
        Style style = Style.values()[10];
        Sprite drawable = SpriteFactory.create(style);
        spin_kit.setIndeterminateDrawable(drawable);
        spin_kit.setColor(Color.RED);
        rltImageColor = findViewById(R.id.rltImageColor);
        rltContent = findViewById(R.id.rltContent);
        findViewById(R.id.imgUndo).setOnClickListener(this);
        findViewById(R.id.imgClear).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        imgSelected = findViewById(R.id.imgSelected);
        link = getIntent().getStringExtra("link");
        // Without a non-empty link nothing is loaded, the mask task never starts and the spinner
        // is never hidden.
        if (link != null && !link.equalsIgnoreCase("")) {
            imgColoring.setMaxZoom(15f);
            // Asset bitmaps may be immutable, and setPixel needs a mutable bitmap, so the fill
            // works on an ARGB_8888 copy.
            originalBitmap = utilMethods.getBitmapFromAsset(this, link).copy(Bitmap.Config.ARGB_8888, true);
            // The unpainted image becomes the first history entry.
            arrBitmapSave.add(convertBitmapToByte(originalBitmap));
        }

        if(originalBitmap!=null) {
            mBitmapWidth = originalBitmap.getWidth();
            mBitmapHeight = originalBitmap.getHeight();
            // Builds alphaDatas and alphaDatasOrigin off the UI thread, since reading every pixel
            // of a large image is slow; the task reveals the image once the mask is built.
            new getPixel().execute();
        }

        recyclerViewColor = findViewById(R.id.recycleViewColor);
        initColorChoose();
        imgSelected.setColorFilter(colorChoose);
        findViewById(R.id.imageViewSave).setOnClickListener(this);
        imgColoring.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Only the finger lifting triggers a fill, so a drag or pinch that ends on the
                    // image also fills where it ends.
                    case MotionEvent.ACTION_UP:
                        currentX = (int) event.getX();
                        currentY = (int) event.getY();

                        // Ratio of the drawable's on-screen width to the bitmap's width; for
                        // example, 1080 / 540 gives 2, so a drawable point (300, 400) maps to
                        // bitmap pixel (150, 200).
                        float scale = DrawAnimeTouchImageView.drawableWidthForDeviceRelated / originalBitmap.getWidth();
                        PointF p = imgColoring.transformCoordTouchToBitmap(event.getX(), event.getY(), true);

                        currentX = (int) (p.x / scale);
                        currentY = (int) (p.y / scale);
                        Bitmap bitmap = originalBitmap;
                        Point point = new Point();
                        point.x = currentX;
                        point.y = currentY;
                        sourceColor = bitmap.getPixel(currentX, currentY);
                        // The fill paints straight into originalBitmap, so each tap builds on the
                        // colors of earlier ones.
                        getPointFill(bitmap, bitmap.getWidth(), bitmap.getHeight(), point);
                        // The fill sets every painted cell to 1; restoring the mask lets a later
                        // tap repaint the same region in another color.
                        resetAlpha();
                        imgColoring.setImageBitmap(bitmap);
                        addSnapshot(bitmap);
                        break;
                }
                return true;
            }
        });
    }

    // Scanline flood fill over the transparent area of alphaDatas, painting it with colorChoose
    public void getPointFill(Bitmap bmp, int w, int h, Point pt) {
        // Painted cells are set to 1, so a pixel is never painted or queued twice and the loop
        // ends.
        int fillPixel = 1;
        int matchPixel = 0;
        Queue<Point> queue = new LinkedList<Point>();
        do {
            int x = pt.x, y = pt.y;
            // Moves left to the start of the fillable run on row y; the x > 0 test keeps x - 1 a
            // valid column.
            while (x > 0 && x < w && alphaDatas[x - 1][y] == matchPixel)
                x--;
            // These flags queue one seed for each contiguous fillable run in the row above and the
            // row below, not one seed per pixel.
            boolean spanUp = false;
            boolean spanDown = false;
            // If the seed cell is 1 (a line pixel, or a cell filled since it was queued), this
            // loop does nothing and the next seed is taken.
            while (x < w && alphaDatas[x][y] == matchPixel) {
                alphaDatas[x][y] = fillPixel;
                bmp.setPixel(x, y, colorChoose);
                if (!spanUp && y > 0 && alphaDatas[x][y - 1] == matchPixel) {
                    Point newPt = new Point(x, y - 1);
                    queue.add(newPt);
                    spanUp = true;
                } else if (spanUp && y > 0 && alphaDatas[x][y - 1] != matchPixel) {
                    spanUp = false;
                }
                if (!spanDown && y < h - 1 && alphaDatas[x][y + 1] == matchPixel) {
                    Point newPt = new Point(x, y + 1);
                    queue.add(newPt);
                    spanDown = true;
                } else if (spanDown && y < h - 1 && alphaDatas[x][y + 1] != matchPixel) {
                    spanDown = false;
                }
                x++;
            }
            // poll returns null once the queue is empty, which ends the fill.
            pt = queue.poll();
        } while (pt != null);
    }

    private void addSnapshot(Bitmap bitmap) {
        // Once 15 snapshots are stored, the oldest is dropped before the new one is added, so
        // history never holds more than 15.
        if (arrBitmapSave.size() < 15) {
            arrBitmapSave.add(convertBitmapToByte(bitmap));
        } else {
            arrBitmapSave.remove(0);
            arrBitmapSave.add(convertBitmapToByte(bitmap));
        }
    }

    private byte[] convertBitmapToByte(Bitmap bm) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so each snapshot keeps the exact
        // pixels.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    void initColorChoose() {
        listColorChoose = DrawAnimeHelper.getLastColor();
        adapterListColor = new DrawAnimeAdapterListColor(this);
        colorChoose = listColorChoose[0];
        // Two rows that scroll horizontally, with items laid out column by column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewColor.setLayoutManager(layoutManager);
        recyclerViewColor.setAdapter(adapterListColor);
        adapterListColor.setOnItemClickListener(new DrawAnimeAdapterListColor.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                // Tapping the last slot opens the picker instead of selecting a color.
                if (pos == listColorChoose.length - 1) {
                    openPickerColor();
                } else {
                    imgSelected.setColorFilter(listColorChoose[pos]);
                    colorChoose = listColorChoose[pos];
                }
            }
        });
        adapterListColor.setIndex(0);
        adapterListColor.setListColors(listColorChoose);
        adapterListColor.notifyDataSetChanged();
    }

    void openPickerColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(listColorChoose[adapterListColor.getIndex()])
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(10)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Shifts the palette left by one and puts the pick before the picker slot:
                        // [a,b,c,d,P] becomes [b,c,d,P,P], then [b,c,d,new,P], dropping the oldest
                        // color.
                        for (int i = 0; i < listColorChoose.length - 1; i++) {
                            listColorChoose[i] = listColorChoose[i + 1];
                        }
                        listColorChoose[listColorChoose.length - 2] = selectedColor;
                        adapterListColor.setListColors(listColorChoose);
                        adapterListColor.setIndex(listColorChoose.length - 2);
                        colorChoose = selectedColor;
                        imgSelected.setColorFilter(colorChoose);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    void resetAlpha() {
        // Copies the whole width × height mask on every tap, so it costs time in proportion to the
        // image size.
        for (int i = 0; i < mBitmapWidth; i++) {
            for (int j = 0; j < mBitmapHeight; j++) {
                alphaDatas[i][j] = alphaDatasOrigin[i][j];
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewSave:
                // Once the user has agreed to rate, saving is never gated; otherwise counts 0, 1
                // and 2 save and move up to 3, and at 3 the rate dialog shows instead, no image is
                // saved, and the count goes back to 0.
                if (sharedPreferences.getBoolean(Constants.RATE_APP, false)) {
                    saveImage();
                } else {
                    int number = sharedPreferences.getInt(Constants.NUMBER_SAVE, 0);
                    if (number < 3) {
                        saveImage();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        number++;
                        editor.putInt(Constants.NUMBER_SAVE, number);
                        editor.apply();
                    } else {
                        createDialogRate();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(Constants.NUMBER_SAVE, 0);
                        editor.apply();
                    }
                }
                break;

            case R.id.imgBack:
                // finish() also runs after onBackPressed, so the activity closes even if the back
                // handling does not finish it.
                onBackPressed();
                finish();
                break;
            case R.id.imgClear:
                // Reloads a fresh mutable copy from the asset and stores it as the newest snapshot;
                // the history list is not cleared, so undo can still restore painted states.
                originalBitmap = utilMethods.getBitmapFromAsset(this, link).copy(Bitmap.Config.ARGB_8888, true);
                imgColoring.setImageBitmap(originalBitmap);
                addSnapshot(originalBitmap);
                break;

            case R.id.imgUndo:
                // The newest snapshot is the page as it stands: removes it, then decodes the one
                // before into originalBitmap. The oldest snapshot stays, so save always has one.
                if (arrBitmapSave != null && arrBitmapSave.size() > 1) {
                    arrBitmapSave.remove(arrBitmapSave.size() - 1);
                    byte[] b = arrBitmapSave.get(arrBitmapSave.size() - 1);
                    // Decoded bitmaps are immutable by default, so a mutable copy is needed for
                    // later fills.
                    originalBitmap = BitmapFactory.decodeByteArray(b, 0, b.length).copy(Bitmap.Config.ARGB_8888, true);
                    imgColoring.setImageBitmap(originalBitmap);
                }
                break;
        }
    }

    private void createDialogRate() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_lock_drawanime);
        // The dialog spans the full screen width and is 300 pixels shorter than the screen.
        dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels - 300);
        TextView tvNoDialog = dialog.findViewById(R.id.tvNoDialog);
        tvNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tvYesDialog = dialog.findViewById(R.id.tvYesDialog);
        tvYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the rating flow opens, rate_app is set to true, so later saves skip the
                // counter.
                utilMethods.rateApp(DrawAnimeColoringActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(Constants.RATE_APP, true);
                editor.apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void saveImage() {
        // Reads the newest history entry, so this needs at least one snapshot, which findView adds
        // when an image loads.
        byte[] b = arrBitmapSave.get(arrBitmapSave.size() - 1);
        originalBitmap = BitmapFactory.decodeByteArray(b, 0, b.length).copy(Bitmap.Config.ARGB_8888, true);
        // Saves what rltImageColor displays, not the bitmap decoded above, and passes the returned
        // path on under the "Link" key.
        String link = utilMethods.saveImage(this, rltImageColor, Constants.FLAG_COLORING);
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ShowAndShareActivity.class);
        intent.putExtra("Link", link);
        startActivity(intent);
    }

    private class getPixel extends AsyncTask<Void, Void, Void> {
        private final long revealAt = SystemClock.uptimeMillis() + 4000;

        @Override
        protected void onPreExecute() {
            // The arrays are allocated on the UI thread before the background pass; new int arrays
            // start at 0, so cells are fillable unless marked below.
            alphaDatas = new int[mBitmapWidth][mBitmapHeight];
            alphaDatasOrigin = new int[mBitmapWidth][mBitmapHeight];
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 0; i < mBitmapWidth; i++) {
                for (int j = 0; j < mBitmapHeight; j++) {
                    int pixel = originalBitmap.getPixel(i, j);
                    // A pixel counts as line work only when its alpha is above 150, so faint,
                    // semi-transparent edge pixels stay fillable.
                    if (Color.alpha(pixel) > 150) {
                        alphaDatas[i][j] = 1;
                        alphaDatasOrigin[i][j] = 1;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Handler handler = new Handler();
            // The image is revealed and the spinner hidden four seconds after the task started,
            // or once the mask is built if that takes longer, so no tap reaches a half-built mask.
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    imgColoring.setImageBitmap(originalBitmap);
                    rltContent.setVisibility(View.VISIBLE);
                    spin_kit.setVisibility(View.GONE);
                }
            }, revealAt);
        }
    }

}
