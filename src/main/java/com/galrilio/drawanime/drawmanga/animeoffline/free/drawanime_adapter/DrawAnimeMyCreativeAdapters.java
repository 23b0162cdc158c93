/*
 * Feeds the gallery grid: one cell per saved picture, loaded by Glide from its file path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrilio.drawanime.drawmanga.animeoffline.free.R;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;

import java.util.ArrayList;

public class DrawAnimeMyCreativeAdapters extends BaseAdapter {
  private Context mContext;
  private LayoutInflater layoutInflater;
  private ArrayList<DrawAnimeImageModel> arrImages;

  public DrawAnimeMyCreativeAdapters(ArrayList<DrawAnimeImageModel> arrImages, Context mContext) {
    this.arrImages = arrImages;
    this.mContext = mContext;
    layoutInflater = LayoutInflater.from(mContext);
  }

  @Override
  public int getCount() {
    return arrImages.size();
  }

  @Override
  public Object getItem(int i) {
    return arrImages.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      view = layoutInflater.inflate(R.layout.item_coloring_adapter_drawanime, viewGroup, false);
      viewHolder = new ViewHolder();
      viewHolder.imgMyCreative = (ImageView) view.findViewById(R.id.imgMyCreative);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    Glide.with(mContext)
        .load(arrImages.get(i).getLinkImages())
        .error(R.drawable.bg)
        .into(viewHolder.imgMyCreative);
    return view;
  }

  private class ViewHolder {
    ImageView imgMyCreative;
  }
}
