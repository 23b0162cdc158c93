/*
 * Feeds the gallery grid: one cell per saved picture, loaded by Glide from its file path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;

import java.util.ArrayList;

public class DrawAnimeMyCreativeAdapters extends DrawAnimeColoringAdapters {
  public DrawAnimeMyCreativeAdapters(ArrayList<DrawAnimeImageModel> arrImages, Context mContext) {
    super(arrImages, mContext);
  }

  @Override
  protected String linkOf(int i) {
    return ((DrawAnimeImageModel) getItem(i)).getLinkImages();
  }
}
