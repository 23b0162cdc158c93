/*
 * Runs a full-screen free-drawing screen: a seek bar sets the brush size of the
 * DrawAnimeDrawingView, two icons switch it between painting and erasing, and a two-row horizontal
 * color strip feeds it colors. The strip's array is shared with its adapter. Its last cell opens a
 * color wheel, and each picked color goes into the second-to-last cell after the others shift
 * left. Saving writes the drawing through DrawAnimeUtilMethods and opens ShowAndShareActivity with
 * the returned path. Saves are gated by a counter and a flag kept in the "pre_draw" preferences.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeAdapterListColor;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

public class CreativeWithPaintActivity extends Activity implements View.OnClickListener {
    private SharedPreferences sharedPreferences;
    /**
     * Canvas view that receives every brush size, color and erase change made on this screen, and
     * that is written out on save.
     */
    private DrawAnimeDrawingView drawCreative;
    private SeekBar sbSizePaint;
    private ImageView imgEraser, imgPaint;
    private RecyclerView recyclerViewColor;
    private DrawAnimeAdapterListColor adapterListColor;
    /**
     * The same array object is handed to the adapter, so in-place shifts in the picker callback
     * change the cells the strip shows; its last cell acts as the picker trigger rather than a
     * stored color choice.
     */
    private int[] listColorChoose;
    private DrawAnimeUtilMethods utilMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because the window decor
        // is built when content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_creative_with_paint);
        findView();
    }

    private void findView() {
        sharedPreferences = getSharedPreferences(Constants.PRE_DRAW_ANIME, MODE_PRIVATE);
        utilMethods = new DrawAnimeUtilMethods(this);
        drawCreative = findViewById(R.id.drawCreative);
        sbSizePaint = findViewById(R.id.sbSizePaint);
        sbSizePaint.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // The progress value goes straight through as the brush size with no scaling,
                // whether the change came from the user or from code.
                drawCreative.setBrushSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // SRC_IN keeps each drawable's shape but paints all its visible pixels in the given color,
        // so track and thumb both turn the same yellow.
        sbSizePaint.getProgressDrawable().setColorFilter(Color.parseColor("#ffd200"), PorterDuff.Mode.SRC_IN);
        sbSizePaint.getThumb().setColorFilter(Color.parseColor("#ffd200"), PorterDuff.Mode.SRC_IN);
        imgEraser = findViewById(R.id.imgEraser);
        imgPaint = findViewById(R.id.imgPaint);
        imgEraser.setOnClickListener(this);
        imgPaint.setOnClickListener(this);

        //listColor
        listColorChoose = DrawAnimeHelper.getLastColor();
        adapterListColor = new DrawAnimeAdapterListColor(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        recyclerViewColor = findViewById(R.id.recyclerViewColor);
        recyclerViewColor.setLayoutManager(layoutManager);
        recyclerViewColor.setAdapter(adapterListColor);
        adapterListColor.setOnItemClickListener(new DrawAnimeAdapterListColor.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                // Tapping the last cell opens the wheel, which shows asynchronously; the brush
                // still takes that cell's own value right away, and a later OK on the wheel
                // replaces it with the picked color.
                if (pos == listColorChoose.length - 1) {
                    openPickerColor();
                }
                drawCreative.setColors(listColorChoose[pos]);
            }
        });
        // The highlight starts at cell 0; openPickerColor reads this index to choose the wheel's
        // starting color.
        adapterListColor.setIndex(0);
        adapterListColor.setListColors(listColorChoose);
        adapterListColor.notifyDataSetChanged();

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the four views registered in findView by id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                finish();
                break;
            case R.id.imgEraser:
                // Each mode swaps both icons, so exactly one of them shows its clicked drawable;
                // the paint case does the reverse.
                drawCreative.setErase(true);
                imgEraser.setImageResource(R.drawable.icon_erase_clicked);
                imgPaint.setImageResource(R.drawable.icon_paint);
                break;
            case R.id.imgPaint:
                drawCreative.setErase(false);
                imgPaint.setImageResource(R.drawable.ic_paint_clicked);
                imgEraser.setImageResource(R.drawable.erase);
                break;
            case R.id.imgSave:
                // Once "rate_app" is true, every save goes through and the counter is no longer
                // read or written.
                if (sharedPreferences.getBoolean(Constants.RATE_APP, false)) {
                    String uri = utilMethods.saveImage(this, drawCreative, Constants.FLAG_CREATIVE);
                    Intent intent = new Intent(this, ShowAndShareActivity.class);
                    intent.putExtra("Link", uri);
                    startActivity(intent);
                } else {
                    int numberSave = sharedPreferences.getInt(Constants.NUMBER_SAVE, 0);
                    // Presses made with 0, 1 and 2 stored save and count up to 3; the fourth press
                    // saves nothing, shows the rate dialog and resets the count to 0, so the cycle
                    // repeats until the flag is set.
                    if (numberSave < 3) {
                        String uri = utilMethods.saveImage(this, drawCreative, Constants.FLAG_CREATIVE);
                        Intent intent = new Intent(this, ShowAndShareActivity.class);
                        intent.putExtra("Link", uri);
                        startActivity(intent);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(Constants.NUMBER_SAVE, numberSave + 1);
                        editor.apply();
                    } else {
                        createDialogRate();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(Constants.NUMBER_SAVE, 0);
                        editor.apply();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void createDialogRate() {
        final Dialog dialog = new Dialog(CreativeWithPaintActivity.this);
        dialog.setContentView(R.layout.dialog_lock_drawanime);
        // The dialog spans the full screen width and 300 pixels less than the screen height, both
        // taken from the system display metrics.
        dialog.getWindow().setLayout(
                Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels - 300);
        TextView tvNoDialog = dialog.findViewById(R.id.tvNoDialog);
        tvNoDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvYesDialog = dialog.findViewById(R.id.tvYesDialog);
        tvYesDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only this button sets "rate_app", which ends the save limit for good; the no
                // button just closes the dialog and leaves the counter at 0.
                utilMethods.rateApp(CreativeWithPaintActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(Constants.RATE_APP, true);
                editor.apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a flower-style wheel seeded with the color at the adapter's current index; only the OK
     * button changes the strip or the brush.
     */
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
                        // Shifts every cell one place left, dropping cell 0 and copying the picker
                        // cell into the second-to-last slot, which is then overwritten: with five
                        // cells, [a,b,c,d,P] becomes [b,c,d,P,P] and then [b,c,d,sel,P].
                        for (int i = 0; i < listColorChoose.length - 1; i++) {
                            listColorChoose[i] = listColorChoose[i + 1];
                        }
                        // Needs at least two cells, or the index becomes -1 and throws
                        // ArrayIndexOutOfBoundsException.
                        listColorChoose[listColorChoose.length - 2] = selectedColor;
                        adapterListColor.setListColors(listColorChoose);
                        // The highlight moves to the new color's cell and the brush takes that
                        // color at once.
                        adapterListColor.setIndex(listColorChoose.length - 2);
                        drawCreative.setColors(selectedColor);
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
}
