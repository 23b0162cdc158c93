/*
 * Pages of the gallery: one page per saved picture, shown whole from its file path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;

import java.util.ArrayList;

public class ShowDetailMyCreativeAdapter extends DrawAnimeSlideImageAdapters {
  public ShowDetailMyCreativeAdapter(Context mContext, ArrayList<DrawAnimeImageModel> arrImages) {
    super(mContext, arrImages);
  }

  @Override
  protected String linkOf(int position) {
    return arrImages.get(position).getLinkImages();
  }
}
