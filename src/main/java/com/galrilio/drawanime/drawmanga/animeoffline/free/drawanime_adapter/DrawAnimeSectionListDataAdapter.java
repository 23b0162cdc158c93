/*
 * Shows drawing-lesson thumbnails from asset paths and opens ShowDetailStepActivity when one is
 * tapped. A link containing "/level 2" sends only the adapter position, and the detail screen
 * turns that into folder "level 2/detail/(position + 1)". Any other link is sent along with the
 * position, and the detail screen matches the link against level-1 folder names and uses the
 * position as its starting page. Item order in this adapter is therefore tied to the folder
 * numbering and image order used by ShowDetailStepActivity. createDialogRate stores a "rate_app"
 * flag in the "pre_draw" preferences and rebinds the list one second later.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrilio.drawanime.drawmanga.animeoffline.free.DrawAnimeUtilMethods;
import com.galrilio.drawanime.drawmanga.animeoffline.free.R;
import com.galrilio.drawanime.drawmanga.animeoffline.free.ShowDetailStepActivity;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;

public class DrawAnimeSectionListDataAdapter extends RecyclerView.Adapter<DrawAnimeSectionListDataAdapter.SingleItemRowHolder> {
  private ArrayList<DrawAnimeImageModel> itemsList;
  private Context mContext;
  private SharedPreferences sharedPreferences;
  private DrawAnimeUtilMethods utilMethods;




  public DrawAnimeSectionListDataAdapter(Context context, ArrayList<DrawAnimeImageModel> itemsList) {
    this.itemsList = itemsList;
    this.mContext = context;
    sharedPreferences = context.getSharedPreferences(Constants.PRE_DRAW_ANIME, Context.MODE_PRIVATE);
    utilMethods = new DrawAnimeUtilMethods(mContext);
  }



  @Override
  public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycle_drawanime,viewGroup,false);
    SingleItemRowHolder mh = new SingleItemRowHolder(v);
    return mh;
  }

  @Override
  public void onBindViewHolder(SingleItemRowHolder holder,int i) {
    // DiskCacheStrategy.ALL keeps both the decoded source and the center-cropped result in Glide's
    // disk cache, so scrolling back skips decoding the asset again.
    Glide.with(mContext)
        .load(Constants.FILE_ASSET+itemsList.get(i).getLinkImages())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .error(R.drawable.bg)
        .into(holder.itemImage);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero items rather than throwing.
    return this.itemsList != null ? this.itemsList.size() :0;
  }

  public class SingleItemRowHolder extends RecyclerView.ViewHolder {
    protected ImageView itemImage;
      public SingleItemRowHolder(View view) {
        super(view);
        this.itemImage = view.findViewById(R.id.itemImage);
          // getAdapterPosition is read when the tap happens, so it reflects the row's current
          // place. Tapping the third level-2 item sends position 2, and ShowDetailStepActivity
          // then loads ".../level 2/detail/3".
          view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Level 2 items are opened by position only, level 1 items also pass their link
                  if(itemsList.get(getAdapterPosition()).getLinkImages().contains(Constants.LEVEL_2)) {
                    Intent intent = new Intent(mContext, ShowDetailStepActivity.class);
                    intent.putExtra("position",getAdapterPosition());
                    mContext.startActivity(intent);
                  }else {
                    Intent intent = new Intent(mContext, ShowDetailStepActivity.class);
                    // The detail screen picks its folder by checking whether this link contains a
                    // name, so the link must include one of the level-1 folder names it checks.
                    intent.putExtra("linkImages",itemsList.get(getAdapterPosition()).getLinkImages());
                    intent.putExtra("position",getAdapterPosition());
                    mContext.startActivity(intent);
                  }

              }
          });
      }
    }

  /**
   * Sends the same intents as the click handler, but with the position passed in by the caller.
   */
  private void passData(String link, int adapterPosition) {
    if(link.contains(Constants.LEVEL_2)) {
      Intent intent = new Intent(mContext, ShowDetailStepActivity.class);
      intent.putExtra("position",adapterPosition);
      mContext.startActivity(intent);
    }else {
      Intent intent = new Intent(mContext, ShowDetailStepActivity.class);
      intent.putExtra("linkImages",itemsList.get(adapterPosition).getLinkImages());
      intent.putExtra("position",adapterPosition);
      mContext.startActivity(intent);
    }

  }

  private void createDialogRate(){
    final Dialog dialog = new Dialog(mContext);
    dialog.setContentView(R.layout.dialog_lock_drawanime);
    // The size is taken from the whole screen in pixels: the width minus 50 and the height minus
    // 150.
    dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels -50, Resources.getSystem().getDisplayMetrics().heightPixels -150);
    TextView tvNoDialog = dialog.findViewById(R.id.tvNoDialog);
    tvNoDialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    TextView tvYesDialog = dialog.findViewById(R.id.tvYesDialog);
    tvYesDialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        utilMethods.rateApp(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The same "pre_draw" key that ShowImagesToColoringActivity writes. apply() stores it in
        // the background.
        editor.putBoolean(Constants.RATE_APP,true);
        editor.apply();
        Handler handler = new Handler();
        // The Handler must be built on the UI thread so that notifyDataSetChanged runs there. The
        // delay is 1000 ms, after the rating screen has been started.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            notifyDataSetChanged();
          }
        },1000);
        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
