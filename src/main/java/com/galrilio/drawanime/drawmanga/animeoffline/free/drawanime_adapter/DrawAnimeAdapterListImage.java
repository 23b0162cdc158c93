/*
 * Shows a list of asset-relative image paths as center-cropped thumbnails loaded by Glide, with a
 * placeholder while each one loads. A tap on a thumbnail reports its position to the optional
 * listener. getListImage returns the same list the adapter holds, so a caller can turn a reported
 * position back into a path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrilio.drawanime.drawmanga.animeoffline.free.R;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.List;

public class DrawAnimeAdapterListImage extends RecyclerView.Adapter<DrawAnimeAdapterListImage.ItemViewHolder> {
  Context context;
  private List<String> listImage;
  private AdapterListImageListener listImageListener;

  public DrawAnimeAdapterListImage(Context context, List<String> listImage,
                                   AdapterListImageListener listImageListener) {
    this.context = context;
    this.listImage = listImage;
    this.listImageListener = listImageListener;
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_home_drawanime,parent, false);
    ItemViewHolder itemViewHolder = new ItemViewHolder(view);
    return  itemViewHolder;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, final int position) {
    String image = Constants.FILE_ASSET + listImage.get(position);
    Glide.with(context)
            .load(image)
            .placeholder(R.drawable.placeholder)
            .centerCrop()
            .into(holder.imageView);
        holder.position = position;
      // A new listener is set on every bind and captures that bind's position. With a null
      // listener, taps are ignored.
      holder.imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (listImageListener != null) {
                listImageListener.onClick(position);
              }
          }
      });
  }

  @Override
  public int getItemCount() {
    // The list passed to the constructor must not be null, because its size is read directly here.
    return listImage.size();
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    int position;

    public ItemViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.imageView);
    }
  }

  public interface AdapterListImageListener {
    void onClick(int position);
  }

  public List<String> getListImage() {
    return listImage;
  }
}
