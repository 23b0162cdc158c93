/*
 * Shows a vertical list of drawing sections, one row per ItemListStepByStep, with each row's
 * header icon and title filled in from its DrawAnimeItemTitle. Each row also holds a nested
 * horizontal RecyclerView, which gets a new DrawAnimeSectionListDataAdapter over that section's
 * images on every bind. The caller owns the section list; the adapter keeps a reference to it and
 * reads it on every bind and count. The last row is drawn differently: it shows the rltLevel_2
 * block and hides the title bar.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galrilio.drawanime.drawmanga.animeoffline.free.R;
import com.galrilio.drawanime.drawmanga.animeoffline.free.RobotoTextView;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeItemTitle;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.ItemListStepByStep;

import java.util.ArrayList;

public class RecyclerViewStepByStepAdapter extends RecyclerView.Adapter<RecyclerViewStepByStepAdapter.ItemRowHolder> {

    /**
     * Stored by reference, so the caller's later edits to this list appear once the adapter is
     * notified. It may be null; getItemCount then reports zero rows.
     */
    private ArrayList<ItemListStepByStep> dataList;
    private Context mContext;

    public RecyclerViewStepByStepAdapter(Context context, ArrayList<ItemListStepByStep> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve against it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_learn_to_dra_drawanime, viewGroup, false);
        ItemRowHolder mh = new ItemRowHolder(v);

        return mh;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int position) {

        // Each section needs a non-null header, or the setText call below throws.
        final DrawAnimeItemTitle sectionName = dataList.get(position).getNameHeader();

        ArrayList<DrawAnimeImageModel> singleSectionItems = dataList.get(position).getArrListImages();

        itemRowHolder.itemTitle.setText(sectionName.getNameTitle());
        itemRowHolder.imgIconItem.setImageResource(sectionName.getImgTitle());

        // Only the last position passes this test. With 5 sections, size - 2 = 3, so position 4
        // qualifies and positions 0 to 3 do not.
        if (position > dataList.size() - 2) {
            // Both branches set both views because holders are recycled; without the else, a
            // holder reused from the last row would keep its level-2 layout.
            itemRowHolder.rltLevel_2.setVisibility(View.VISIBLE);
            itemRowHolder.lnlTitle.setVisibility(View.GONE);
        } else {
            itemRowHolder.rltLevel_2.setVisibility(View.GONE);
            itemRowHolder.lnlTitle.setVisibility(View.VISIBLE);
        }

        if (null != singleSectionItems && singleSectionItems.size() != 0) {
            // A fresh adapter and layout manager are built on every bind, so a recycled row never
            // keeps the previous section's images.
            DrawAnimeSectionListDataAdapter itemListDataAdapter = new DrawAnimeSectionListDataAdapter(mContext, singleSectionItems);

            itemRowHolder.recycler_view_list.setVisibility(View.VISIBLE);
            itemRowHolder.recycler_view_list.setHasFixedSize(true);
            itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);
        } else {
            // A null or empty image list hides the nested list instead of leaving a reused row's
            // old images visible.
            itemRowHolder.recycler_view_list.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (null != dataList ? dataList.size() : 0);
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {

        protected RobotoTextView itemTitle;
        protected RecyclerView recycler_view_list;
        private ImageView imgIconItem;
        private RelativeLayout rltLevel_2;
        private LinearLayout lnlTitle;

        public ItemRowHolder(View view) {
            super(view);

            this.itemTitle = view.findViewById(R.id.itemTitle);
            this.imgIconItem = view.findViewById(R.id.imgIconItem);
            this.rltLevel_2 = view.findViewById(R.id.rltLevel_2);
            this.lnlTitle = view.findViewById(R.id.lnlTitle);
            this.recycler_view_list = view.findViewById(R.id.recycler_view_list);


        }

    }

}
