/*
 * Backs a RecyclerView palette of color swatches built from an int array of color values. The last
 * entry is always drawn as an "add color" button on white. index records the selected swatch, with
 * -1 meaning none. A tap first reports the position to the listener and then calls setIndex, which
 * rebinds every row so the selection overlay moves. setListColors does not notify the
 * RecyclerView, so the array has to be set before the adapter is shown or followed by a refresh.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrilio.drawanime.drawmanga.animeoffline.free.DrawAnimeSquareHeightView;
import com.galrilio.drawanime.drawmanga.animeoffline.free.R;

public class DrawAnimeAdapterListColor extends RecyclerView.Adapter<DrawAnimeAdapterListColor.ItemViewHolder> {
  Context context;
  int[] listColors;
  OnItemClickListener onItemClickListener;
  /**
   * -1 matches no row, so no overlay is visible until setIndex is called.
   */
  int index = -1;
  LayoutInflater layoutInflater;

  public DrawAnimeAdapterListColor(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }




  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_choose_drawanime, parent, false);
    ItemViewHolder itemViewHolder = new ItemViewHolder(view);
    return itemViewHolder;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    holder.setPosition(position);
  }

  @Override
  public int getItemCount() {
    // A null array counts as zero items. This lets the adapter be attached before setListColors is
    // called.
    return listColors != null ? listColors.length : 0;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setIndex(int index) {
    this.index = index;
    notifyDataSetChanged();
  }

  public int getIndex() {
    return index;
  }

  public void setListColors(int[] listColors) {
    this.listColors = listColors;
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    DrawAnimeSquareHeightView view;
    /**
     * This copy of the bound position lets the single click listener, created once in the
     * constructor, report whichever row the holder currently shows.
     */
    int position;
    ImageView imageViewOverlay, imageViewAdd;

    public ItemViewHolder(View itemView) {
      super(itemView);
      // The item layout's root must be a DrawAnimeSquareHeightView, or this cast throws.
      this.view = (DrawAnimeSquareHeightView) itemView;
      imageViewOverlay = view.findViewById(R.id.item_overlay);
      imageViewAdd = view.findViewById(R.id.item_add_color);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The listener hears about the tap before the overlay moves. The listener must be set
          // before any tap.
          onItemClickListener.OnItemClick(position);
          setIndex(position);
        }
      });
    }

    void setPosition(int position) {
      this.position = position;
      // The last item is the "add color" button
      if (position == listColors.length - 1) {
        imageViewOverlay.setVisibility(View.INVISIBLE);
        imageViewAdd.setVisibility(View.VISIBLE);
        view.setBackgroundColor(Color.WHITE);
      } else {
        // Only the row equal to index shows the overlay. Every other row hides it, so a reused
        // holder does not keep a stale mark.
        imageViewOverlay.setVisibility(index == position ? View.VISIBLE : View.INVISIBLE);
        imageViewAdd.setVisibility(View.INVISIBLE);
        view.setBackgroundColor(listColors[position]);
      }
    }
  }

  public interface OnItemClickListener {
    void OnItemClick(int position);
  }
}
