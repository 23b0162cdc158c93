/*
 * Feeds a GridView of coloring pictures taken from image models. Each row's thumbnail is loaded
 * through Glide from the model's asset path, and the "bg" drawable is shown if loading fails. Rows
 * are recycled through a ViewHolder stored in the view tag. dataChanges lets outside code trigger
 * a redraw.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrilio.drawanime.drawmanga.animeoffline.free.DrawAnimeUtilMethods;
import com.galrilio.drawanime.drawmanga.animeoffline.free.R;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;

public class DrawAnimeColoringAdapters extends BaseAdapter {
  private Context mContext;
  private LayoutInflater layoutInflater;
  private ArrayList<DrawAnimeImageModel> arrImageColoring;
  private DrawAnimeUtilMethods utilMethods;
  private SharedPreferences sharedPreferences;

  public DrawAnimeColoringAdapters(ArrayList<DrawAnimeImageModel> arrImageColoring,Context mContext) {
    this.arrImageColoring = arrImageColoring;
    this.mContext = mContext;
    layoutInflater = LayoutInflater.from(mContext);
    utilMethods = new DrawAnimeUtilMethods(mContext);
    sharedPreferences = mContext.getSharedPreferences(Constants.PRE_DRAW_ANIME, Context.MODE_PRIVATE);
  }

  @Override
  public int getCount() {
    return arrImageColoring.size();
  }

  @Override
  public Object getItem(int i) {
    return arrImageColoring.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The item id is simply the position, so ids are not stable across changes to the list.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    // A null convertView means a new row: it is inflated and its holder is stored in the tag. A
    // recycled row takes its holder from the tag. Loading into a reused ImageView with Glide
    // replaces that view's earlier request.
    if(view == null) {
      view = layoutInflater.inflate(R.layout.item_coloring_adapter_drawanime,viewGroup,false);
      viewHolder = new ViewHolder();
      viewHolder.imgItemStep = view.findViewById(R.id.imgMyCreative);
      view.setTag(viewHolder);
    }else {
      viewHolder = (ViewHolder) view.getTag();
    }
    Glide.with(mContext)
        .load(linkOf(i))
        .error(R.drawable.bg)
        .into(viewHolder.imgItemStep);
    return view;
  }

  /** The path that Glide loads cell i from. */
  protected String linkOf(int i) {
    return Constants.FILE_ASSET + arrImageColoring.get(i).getLinkImages();
  }

  private class ViewHolder {
    ImageView imgItemStep;
  }

  /**
   * A public wrapper, so code holding this adapter, such as a delayed refresh after rating, can
   * redraw the grid.
   */
  public void dataChanges() {
    notifyDataSetChanged();
  }
}
