/*
 * The start screen: one button per section of the app.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Acts as its own click listener: findView registers it on the five buttons, and onClick starts
 * the screen that matches the clicked view's id.
 */
public class DrawAnimeHomeActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home_drawanime);
        findView();
    }

    /**
     * Must run after setContentView, because findViewById only searches the layout inflated there.
     */
    private void findView() {
        findViewById(R.id.btnLearnToDraw).setOnClickListener(this);
        findViewById(R.id.btnColoring).setOnClickListener(this);
        findViewById(R.id.btnCreative).setOnClickListener(this);
        findViewById(R.id.btnMyCreative).setOnClickListener(this);
        findViewById(R.id.btnMandala).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLearnToDraw:
                startActivity(new Intent(this, DrawAnimeLearnToDrawActivity.class));
                break;
            case R.id.btnColoring:
                startActivity(new Intent(this, ShowImagesToColoringActivity.class));
                break;
            case R.id.btnCreative:
                startActivity(new Intent(this, CreativeWithPaintActivity.class));
                break;
            case R.id.btnMyCreative:
                startActivity(new Intent(this, MyCreativeActivity.class));
                break;
            case R.id.btnMandala:
                startActivity(new Intent(this, DrawAnimeActivityListImage.class));
                break;
            // Any other view id starts nothing.
            default:
                break;
        }
    }
}
