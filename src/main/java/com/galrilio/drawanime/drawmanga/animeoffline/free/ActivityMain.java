/*
 * Turns a line-art picture from the app's assets, named by the launching intent's "image" extra,
 * into a colorable bitmap, and paints on it with touch. initImage loads a mutable copy and getData
 * builds an opacity mask marking line pixels. On touch down and up, a region is computed from that
 * mask at the touch point; the fill tool paints the whole region, while the two brush tools paint
 * squares or discs on move, either kept inside that region or on any non-line pixel. Colors come
 * from a recent-colors list whose last cell opens a color wheel. The mask arrays and bitmap are
 * shared state that initImage must set up before the first touch.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeAdapterListColor;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeFloodFill;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_object.DrawAnimeImageViewOption;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends AppCompatActivity implements View.OnClickListener {

    private DrawAnimeTouchImageView demoView;
    /**
     * Tool toggles; the first three are kept exclusive by setListener, while the eraser and the
     * rectangle/circle toggle are checked independently and only change the color or brush shape.
     */
    DrawAnimeImageViewOption imageViewFill, imageViewPaint, imageViewPaintFull, imageViewEraser, imageViewRectCircle;
    List<DrawAnimeImageViewOption> listImageViewOption;
    SeekBar seekBarSize;
    TextView textViewSize;
    /**
     * Brush edge length in bitmap pixels, always the seek bar progress plus 10, refreshed on every
     * progress change.
     */
    int fillSize = 50;

    int width, height;
    Bitmap bitmap;
    /**
     * Masks indexed [x][y]: alphaDatasOrigin holds 1 for line pixels, alphaDatas is a working copy
     * restored from it by resetAlpha, and listPointHandle marks the region last picked from the
     * touch point.
     */
    int[][] alphaDatas, alphaDatasOrigin, listPointHandle;
    private DrawAnimeUtilMethods utilMethods;
    ImageView imageViewClear, imageViewSave;

    DrawAnimeAdapterListColor adapterListColor;
    RecyclerView recyclerViewColor;
    /**
     * Recent colors; the last slot is never a paint color but the entry that opens the picker, so
     * at least two entries are needed.
     */
    int[] listColorChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before listeners and the image, and setUpTouch relies
        // on initImage having built the bitmap and masks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawanime);
        listImageViewOption = new ArrayList<>();
        utilMethods = new DrawAnimeUtilMethods(this);

        findViewById();
        setListener();
        initImage();
        setUpTouch();

        initColorChoose();
    }

    void findViewById() {
        demoView = findViewById(R.id.demoView);
        imageViewFill = new DrawAnimeImageViewOption(findViewById(R.id.imageViewFill), R.drawable.icon_fill_1, R.drawable.icon_fill_2);
        imageViewPaint = new DrawAnimeImageViewOption(findViewById(R.id.imageViewPaint), R.drawable.icon_pain_1, R.drawable.icon_pain_2);
        imageViewPaintFull = new DrawAnimeImageViewOption(findViewById(R.id.imageViewPaintFull), R.drawable.icon_pain_full_1, R.drawable.icon_pain_full_2);
        imageViewEraser = new DrawAnimeImageViewOption(findViewById(R.id.imageViewEraser), R.drawable.icon_clear_1, R.drawable.icon_clear_2);
        imageViewRectCircle = new DrawAnimeImageViewOption(findViewById(R.id.imageViewRectCircle), R.drawable.icon_rect, R.drawable.icon_circle);
        imageViewFill.setChecked(true);

        imageViewSave = findViewById(R.id.imageViewSave);
        imageViewClear = findViewById(R.id.imageViewClear);
        listImageViewOption.add(imageViewFill);
        listImageViewOption.add(imageViewPaint);
        listImageViewOption.add(imageViewPaintFull);
        listImageViewOption.add(imageViewEraser);
        listImageViewOption.add(imageViewRectCircle);
        seekBarSize = findViewById(R.id.seekBarSize);
        textViewSize = findViewById(R.id.textViewSize);
        recyclerViewColor = findViewById(R.id.recycleViewColor);
    }

    void setListener() {
        // Reads the initial progress once so fillSize is right even before the user moves the seek
        // bar.
        fillSize = getSize();
        seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                fillSize = getSize();
                textViewSize.setText(fillSize + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // only the first three options (fill, paint, paint full) are mutually exclusive
        for (int i = 0; i < 3; i++)
            listImageViewOption.get(i).setOnClickListener(new DrawAnimeImageViewOption.OnClickListener() {
                @Override
                public void onClick(DrawAnimeImageViewOption imageView) {
                    for (int i = 0; i < 3; i++) {
                        // Reference comparison checks only the tapped option, unchecking the other
                        // two.
                        listImageViewOption.get(i).setChecked(listImageViewOption.get(i) == imageView);
                    }
                }
            });

        imageViewClear.setOnClickListener(this);
        imageViewSave.setOnClickListener(this);

    }

    void initColorChoose() {
        listColorChoose = DrawAnimeHelper.getLastColor();
        adapterListColor = new DrawAnimeAdapterListColor(this);


        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        recyclerViewColor.setLayoutManager(layoutManager);
        recyclerViewColor.setAdapter(adapterListColor);


        adapterListColor.setOnItemClickListener(new DrawAnimeAdapterListColor.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Only the last cell opens the picker; other positions rely on the adapter's own
                // selection index.
                if (position == listColorChoose.length - 1) {
                    openPickerColor();
                }
            }
        });

        // Start with the first recent color selected.
        adapterListColor.setIndex(0);
        adapterListColor.setListColors(listColorChoose);
        adapterListColor.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewSave:
                Intent intent = new Intent(this, ShowAndShareActivity.class);
                // Saves the current view's image under the coloring flag and hands whatever
                // saveImage returns to the share screen as "Link".
                intent.putExtra("Link", utilMethods.saveImage(this, demoView, Constants.FLAG_COLORING));
                startActivity(intent);
                break;
            case R.id.imageViewClear:
                // Clear reloads the original asset, which discards all painting and rebuilds both
                // masks.
                initImage();
                break;
        }
    }

    void initImage() {
        String imagePath = getIntent().getStringExtra("image");
        bitmap = utilMethods.getBitmapFromAsset(this, imagePath);

        // setPixel only works on a mutable bitmap, so the asset is copied to a mutable ARGB_8888
        // bitmap before any painting.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        demoView.setImageBitmap(bitmap);
        getData(bitmap);
    }

    void getData(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // Fresh arrays sized to this bitmap; int arrays start at 0, so only opaque pixels need
        // setting.
        alphaDatas = new int[width][height];
        alphaDatasOrigin = new int[width][height];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int alpha = Color.alpha(bitmap.getPixel(i, j));
                // Threshold splits line art from background: alpha 200 marks a line pixel (1),
                // alpha 150 or less stays 0 and is paintable.
                if (alpha > 150) {
                    alphaDatas[i][j] = 1;
                    alphaDatasOrigin[i][j] = 1;
                }
            }
        }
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
                        // Shifts every entry one slot left, dropping the oldest; e.g. length 5,
                        // [a,b,c,d,P] becomes [b,c,d,P,P] before the write below.
                        for (int i = 0; i < listColorChoose.length - 1; i++) {
                            listColorChoose[i] = listColorChoose[i + 1];
                        }
                        // Overwrites the second-to-last slot, giving [b,c,d,sel,P], so the picker
                        // entry stays last.
                        listColorChoose[listColorChoose.length - 2] = selectedColor;

                        adapterListColor.setListColors(listColorChoose);
                        // Selects the newly picked color so the next stroke uses it.
                        adapterListColor.setIndex(listColorChoose.length - 2);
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

    void setUpTouch() {
        demoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Maps the touch from view pixels to bitmap pixels through the fit and centring
                // of the shown picture, as the coloring screen does.
                float scale = DrawAnimeTouchImageView.drawableWidthForDeviceRelated / bitmap.getWidth();
                PointF point = demoView.transformCoordTouchToBitmap(motionEvent.getX(), motionEvent.getY(), true);
                float x = point.x / scale;

                float y = point.y / scale;
                int color = 0;
                // Eraser paints color 0, which as an ARGB int is fully transparent.
                if (!imageViewEraser.isChecked()) {
                    color = listColorChoose[adapterListColor.getIndex()];
                }


                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Computes the region from the base mask at the touch point, which the paint
                    // brush keeps to. resetAlpha runs after it so the fill helper's changes to
                    // alphaDatas do not carry into the next touch.
                    listPointHandle = getPointFill(x, y);
                    resetAlpha();
                    if (imageViewFill.isChecked())
                        fillXY(color);
                } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    if (imageViewPaint.isChecked()) {
                        if (imageViewRectCircle.isChecked())
                            fillCircle(x, y, fillSize / 2, color, listPointHandle);
                        else
                            fillRect(x, y, fillSize, fillSize, color, listPointHandle);
                    } else if (imageViewPaintFull.isChecked()) {
                        if (imageViewRectCircle.isChecked())
                            fillCircle(x, y, fillSize / 2, color);
                        else
                            fillRect(x, y, fillSize, fillSize, color);
                    }
                } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Recomputed on release as well, so the fill tool paints again at the lift
                    // point and the next move uses that point's region.
                    listPointHandle = getPointFill(x, y);
                    resetAlpha();
                    if (imageViewFill.isChecked())
                        fillXY(color);
                }

                return true;
            }
        });
    }

    /**
     * Brush kept inside the touched region: scans the square around the center and paints pixels
     * strictly closer than the radius; with fillSize 50 the radius is 25, so a pixel 24 away is
     * painted and one 25 away is not.
     */
    void fillCircle(float x, float y, int ban_kinh, int color, int[][] listPointHandle) {

        Point pointC = new Point();
        pointC.x = (int) x;
        pointC.y = (int) y;
        for (int i = (int) (x - ban_kinh); i < (ban_kinh + x); i++)
            for (int j = (int) (y - ban_kinh); j < (ban_kinh + y); j++) {
                // Keeps indexes inside the bitmap and mask arrays when the brush overlaps an edge.
                if (i > 0 && i < width && j > 0 && j < height) {
                    Point p = new Point(i, j);
                    float d = distance(pointC, p);


                    if (d < ban_kinh && listPointHandle[i][j] == 1) {
                        bitmap.setPixel(p.x, p.y, color);
                    }
                }
            }
        demoView.setImageBitmap(bitmap);
    }

    /**
     * Same disc as above but unclipped to the region: any pixel that is not a line pixel in the
     * working mask gets painted, so strokes cross region borders but never cover the lines.
     */
    void fillCircle(float x, float y, int ban_kinh, int color) {

        Point pointC = new Point();
        pointC.x = (int) x;
        pointC.y = (int) y;
        for (int i = (int) (x - ban_kinh); i < (ban_kinh + x); i++)
            for (int j = (int) (y - ban_kinh); j < (ban_kinh + y); j++) {
                if (i > 0 && i < width && j > 0 && j < height) {
                    Point p = new Point(i, j);
                    float d = distance(pointC, p);


                    if (d < ban_kinh && alphaDatas[i][j] == 0) {
                        bitmap.setPixel(p.x, p.y, color);
                    }
                }
            }
        demoView.setImageBitmap(bitmap);
    }

    /**
     * Square brush clipped to the region; w / 2 is integer division, so w 51 gives half 25 and
     * columns x-25 up to but not including x+25.
     */
    void fillRect(float x, float y, int w, int h, int color, int[][] listPointHandle) {


        for (int i = (int) (x - w / 2); i < (w / 2 + x); i++)
            for (int j = (int) (y - h / 2); j < (h / 2 + y); j++) {
                if (i > 0 && i < width && j > 0 && j < height) {
                    if (listPointHandle[i][j] == 1) {
                        bitmap.setPixel(i, j, color);
                    }
                }
            }
        demoView.setImageBitmap(bitmap);
    }

    /**
     * Square brush that paints every non-line pixel; alphaDatas has been restored from the
     * original by then, so only line pixels are protected.
     */
    void fillRect(float x, float y, int w, int h, int color) {


        for (int i = (int) (x - w / 2); i < (w / 2 + x); i++)
            for (int j = (int) (y - h / 2); j < (h / 2 + y); j++) {
                if (i > 0 && i < width && j > 0 && j < height) {
                    if (alphaDatas[i][j] == 0) {
                        bitmap.setPixel(i, j, color);
                    }

                }
            }
        demoView.setImageBitmap(bitmap);
    }

    /**
     * Truncates the bitmap coordinates to a pixel and asks the flood fill helper for the region
     * mask reached from it within alphaDatas.
     */
    int[][] getPointFill(float x, float y) {
        Point point = new Point();
        point.x = (int) x;
        point.y = (int) y;
        DrawAnimeFloodFill floodFill = new DrawAnimeFloodFill();
        return floodFill.getPointFill(alphaDatas, width, height, point);

    }

    /**
     * Paints every pixel of the last region in one pass over the whole bitmap, then pushes the
     * bitmap to the view once.
     */
    void fillXY(int color) {
        for (int i = 0; i < width; i++)
            for (int j = 0; j < height; j++) {
                if (listPointHandle[i][j] == 1) {
                    bitmap.setPixel(i, j, color);

                }


            }
        demoView.setImageBitmap(bitmap);
    }

    /**
     * Restores the working mask cell by cell from the original, undoing any changes made during
     * region lookup.
     */
    void resetAlpha() {
        for (int i = 0; i < width; i++)
            for (int j = 0; j < height; j++) {
                alphaDatas[i][j] = alphaDatasOrigin[i][j];
            }
    }


    /**
     * Euclidean distance between two integer points, used for the disc test.
     */
    float distance(Point point1, Point point2) {
        return (float) Math.sqrt((point1.x - point2.x) * (point1.x - point2.x) + (point1.y - point2.y) * (point1.y - point2.y));
    }

    int getSize() {
        int value = seekBarSize.getProgress();
        // Adds 10 so the brush never shrinks below 10 pixels; progress 40 gives 50.
        return value + 10;
    }
}
