/*
 * Shows the image names the helper lists for "mandala" in a two-column grid and opens ActivityMain
 * with the tapped one. initData must run before findViewById, because the adapter it builds is
 * attached to the RecyclerView there. The click callback reads the name back through the adapter's
 * own list.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeAdapterListImage;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;

import java.util.List;

public class DrawAnimeActivityListImage extends AppCompatActivity {

    RecyclerView recyclerView;
    DrawAnimeAdapterListImage adapterListImage;
    List<String> listImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_image_drawanime);
        initData();
        findViewById();
    }

    /**
     * This no-argument method overloads Activity.findViewById(int); the calls inside pass an int,
     * so they reach the platform lookup and not this method.
     */
    void findViewById() {
        recyclerView = findViewById(R.id.recycleViewImage);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterListImage);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
    }

    void initData() {
        listImages = DrawAnimeHelper.listImageFiles(this, "mandala");
        adapterListImage = new DrawAnimeAdapterListImage(this, listImages, new DrawAnimeAdapterListImage.AdapterListImageListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(DrawAnimeActivityListImage.this, ActivityMain.class);
                // Sends the name string itself under "image", not the position.
                intent.putExtra("image", adapterListImage.getListImage().get(pos));
                startActivity(intent);
            }
        });
    }
}
