/*
 * Shows the step-by-step pictures of one drawing lesson from the app assets in a swipeable pager,
 * with previous, next and back buttons and a "current/total" page counter. The launching intent
 * takes one of two forms. If it has a non-empty "linkImages", the first level-1 folder name found
 * inside that link picks the folder, and "position" is the starting page. If it has no link,
 * "position" picks the level-2 folder numbered position + 1, and paging starts at the first image.
 * arrImages is filled once in findView, and the adapter and the page listener both read that same
 * list.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeSlideImageAdapters;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;

import java.util.ArrayList;

public class ShowDetailStepActivity extends Activity implements View.OnClickListener {
  private ViewPager vpImagesStep;
  private int positionImages;
  private ArrayList<DrawAnimeImageModel> arrImages;
  private RobotoTextView tvNumberImages;
  private DrawAnimeUtilMethods utilMethods;
  private DrawAnimeSlideImageAdapters slideImageAdapters;
  private String linkImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_detail_step);
        findView();
    }

    private void findView() {
      utilMethods = new DrawAnimeUtilMethods(this);
      findViewById(R.id.imgPrevious).setOnClickListener(this);
      findViewById(R.id.imgNext).setOnClickListener(this);
      findViewById(R.id.imgBack).setOnClickListener(this);
      tvNumberImages = findViewById(R.id.tvNumberImages);
      vpImagesStep = findViewById(R.id.vpImagesStep);
      linkImages = getIntent().getStringExtra("linkImages");
      // A missing or empty link sends the call to the level-2 branch. The checks below run in
      // order and the first match wins. For example, a link holding "draw hand" is only tested
      // after the clother, body, face and hair names have all failed to match.
      if(linkImages != null && !linkImages.equalsIgnoreCase("")) {
        if(linkImages.contains("clother")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/clother");
        }else if(linkImages.contains("draw body")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/draw body");
        }else if(linkImages.contains("draw face")){
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/draw face");
        }else if(linkImages.contains("draw hair")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/draw hair");
        }else if(linkImages.contains("draw hand")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/draw hand");
        }else if(linkImages.contains("draw mouth")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/draw mouth");
        }else if(linkImages.contains("How To Draw Eyes")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/How To Draw Eyes");
        }else if(linkImages.contains("nose")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/nose");
        }else if(linkImages.contains("tears")) {
          arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 1/tears");
        }
        // For level 1, "position" is an index into the chosen folder's images. It is used as the
        // starting page further down.
        positionImages = getIntent().getIntExtra("position",0);
      }else {
        // Level 2 items have no link; their folder is picked by position
        positionImages = getIntent().getIntExtra("position",0);
        // For level 2 the position names the folder instead, shifted by one. Position 0 loads
        // "StepByStep/level 2/detail/1", and position 4 loads ".../detail/5".
        arrImages = utilMethods.getImageFromAsset(this,"StepByStep/level 2/detail/"+(positionImages+1));
      }
      slideImageAdapters = new DrawAnimeSlideImageAdapters(this,arrImages);
      vpImagesStep.setAdapter(slideImageAdapters);
      vpImagesStep.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
          // Pages are zero-based, so selecting the third of five images shows "3/5". The counter
          // text is written here, when a page is selected, and for the first page below.
          tvNumberImages.setText((i+1)+"/"+arrImages.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
      });
      // Only a level-1 open jumps to the intent position. For level 2 that number has already been
      // spent choosing the folder, so the pager stays on page 0.
      if(linkImages != null && !linkImages.equalsIgnoreCase(""))
        vpImagesStep.setCurrentItem(positionImages);
      tvNumberImages.setText((vpImagesStep.getCurrentItem()+1)+"/"+arrImages.size());
    }

    @Override
    public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgPrevious:
        // ViewPager clamps indexes that are out of range. Pressing previous on page 0 asks for -1
        // and the pager stays where it is, and next on the last page also leaves it in place.
        vpImagesStep.setCurrentItem(vpImagesStep.getCurrentItem()-1);
        break;
      case R.id.imgNext:
        vpImagesStep.setCurrentItem(vpImagesStep.getCurrentItem()+1);
        break;
      case R.id.imgBack:
        onBackPressed();
        finish();
        break;
    }
    }
}
