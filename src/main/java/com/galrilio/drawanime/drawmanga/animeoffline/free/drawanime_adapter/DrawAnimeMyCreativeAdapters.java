/*
 * Feeds the gallery grid: one cell per saved picture, loaded by Glide from its file path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;

import java.util.ArrayList;

public class DrawAnimeMyCreativeAdapters extends DrawAnimeColoringAdapters {
  private ArrayList<DrawAnimeImageModel> arrImages;

  public DrawAnimeMyCreativeAdapters(ArrayList<DrawAnimeImageModel> arrImages, Context mContext) {
    super(arrImages, mContext);
    this.arrImages = arrImages;
  }

  @Override
  protected String linkOf(int i) {
    return arrImages.get(i).getLinkImages();
  }
}
