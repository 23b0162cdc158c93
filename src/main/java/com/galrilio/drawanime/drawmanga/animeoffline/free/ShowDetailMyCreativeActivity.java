/*
 * Pages through all images from DrawAnimeUtilMethods.displayAllImages in a ViewPager, starting at
 * the position sent by MyCreativeActivity. The list is loaded synchronously in findView. A
 * page-change listener keeps a "current/total" counter up to date. The previous and next buttons
 * move the pager one page either way.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.ShowDetailMyCreativeAdapter;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;

import java.util.ArrayList;

public class ShowDetailMyCreativeActivity extends Activity implements View.OnClickListener {

    private ViewPager vpImagesStep;
    private String linkImages;
    private int positionImages;
    private ShowDetailMyCreativeAdapter showDetailMyCreativeAdapter;
    private ArrayList<DrawAnimeImageModel> arrImages;
    private DrawAnimeUtilMethods utilMethods;
    private TextView tvNumberImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_detail_my_creative);
        findView();
    }

    private void findView() {
        utilMethods = new DrawAnimeUtilMethods(this);
        findViewById(R.id.imgPrevious).setOnClickListener(this);
        findViewById(R.id.imgNext).setOnClickListener(this);
        tvNumberImages = findViewById(R.id.tvNumberImages);
        vpImagesStep = findViewById(R.id.vpImagesStep);
        linkImages = getIntent().getStringExtra("linkImages");
        // Defaults to 0 when the extra is absent, which is the first page.
        positionImages = getIntent().getIntExtra("position", 0);
        // Called on the UI thread here, unlike the grid screen, which loads in a background task.
        // It is the same call the grid uses, so the received position matches this list as long as
        // the images have not changed in between.
        arrImages = utilMethods.displayAllImages();
        showDetailMyCreativeAdapter = new ShowDetailMyCreativeAdapter(this, arrImages);
        vpImagesStep.setAdapter(showDetailMyCreativeAdapter);
        vpImagesStep.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based page into a one-based counter, so page 2 of 5 images shows
                // "3/5". It updates when the selected page changes; the first page is written below.
                tvNumberImages.setText((position + 1) + "/" + arrImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The starting page is applied only when a non-empty link arrived; otherwise the pager
        // stays on page 0.
        if (!(linkImages == null || linkImages.equalsIgnoreCase(""))) {
            vpImagesStep.setCurrentItem(positionImages);
        }
        tvNumberImages.setText((vpImagesStep.getCurrentItem() + 1) + "/" + arrImages.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgPrevious:
                // At the first or last page this asks for an index out of range. ViewPager clamps
                // it to the valid range, so the pager stays where it is.
                vpImagesStep.setCurrentItem(vpImagesStep.getCurrentItem()-1);
                break;
            case R.id.imgNext:
                vpImagesStep.setCurrentItem(vpImagesStep.getCurrentItem()+1);
                break;
            default:break;
        }
    }
}
