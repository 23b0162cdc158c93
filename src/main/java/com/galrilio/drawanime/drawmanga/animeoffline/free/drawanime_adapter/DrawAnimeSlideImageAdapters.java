/*
 * Pages of a drawing lesson: one page per lesson picture, loaded by Glide from the assets.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;

/**
 * Each page is a new ImageView, and the view itself is the page object; isViewFromObject and
 * destroyItem both rely on that.
 */
public class DrawAnimeSlideImageAdapters extends PagerAdapter {
  private Context mContext;
  protected ArrayList<DrawAnimeImageModel> arrImages;

  public DrawAnimeSlideImageAdapters(Context mContext, ArrayList<DrawAnimeImageModel> arrImages) {
    this.mContext = mContext;
    this.arrImages = arrImages;
  }

  /** The path that Glide loads page i from. */
  protected String linkOf(int position) {
    // Asset names are stored relative to the assets, so the FILE_ASSET prefix is added here.
    // ShowDetailMyCreativeAdapter overrides this method to use stored file paths unchanged.
    return Constants.FILE_ASSET + arrImages.get(position).getLinkImages();
  }

  @Override
  public int getCount() {
    return arrImages.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity is enough, because instantiateItem returns the view it added.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = new ImageView(mContext);
    // fitCenter scales the whole picture to fit inside the page without cropping it.
    Glide.with(mContext).load(linkOf(position)).fitCenter().into(imageView);
    container.addView(imageView);
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
