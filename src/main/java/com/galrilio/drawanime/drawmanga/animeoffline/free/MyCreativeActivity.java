/*
 * Lists the images found by DrawAnimeUtilMethods.displayAllImages in a grid and opens the tapped
 * one in ShowDetailMyCreativeActivity. A background getImages task loads the list. The adapter is
 * attached only when the result is non-null and non-empty. A tap passes both the image's path and
 * its grid position, and the detail screen uses that position as its starting page.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeMyCreativeAdapters;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;

public class MyCreativeActivity extends Activity implements View.OnClickListener {

    /**
     * Khai bao ArrayList Image
     */
    private ArrayList<DrawAnimeImageModel> listImages;
    /**
     * khai bao 1 bien adapter grid view
     */
    private DrawAnimeMyCreativeAdapters myCreativeAdapters;
    /**
     * khai bao grvImages
     */
    private GridView grvImages;
    /**
     * Khai bao utilMethods
     */
    private DrawAnimeUtilMethods utilMethods;
    /**
     * bien chua dia chi cua anh trong link device
     */
    private String linkImages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_my_creative_drawanime);
        findView();
    }

    /**
     * khai bao utilMethod
     * khai bao grvImages
     */
    private void findView() {
        utilMethods = new DrawAnimeUtilMethods(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
        grvImages = findViewById(R.id.grvImages);
        // The task is started before the click listener is registered. Clicks can only happen once
        // an adapter exists, and onPostExecute sets the adapter after listImages is filled, so
        // position always indexes a loaded list.
        new getImages().execute();
        grvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                linkImages = listImages.get(position).getLinkImages();
                Intent intentDetail = new Intent(MyCreativeActivity.this, ShowDetailMyCreativeActivity.class);
                intentDetail.putExtra("linkImages",linkImages);
                // The detail screen reloads the same list and uses this index to pick its starting
                // page, so both screens must see the images in the same order.
                intentDetail.putExtra("position",position);
                startActivity(intentDetail);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * lay tat ca file trong folder
     */
    private class getImages extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Gives the list an empty instance on the UI thread before the background load
            // replaces it.
            listImages = new ArrayList<DrawAnimeImageModel>();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The result replaces the list and may be null, which onPostExecute checks for.
            listImages = utilMethods.displayAllImages();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With a null or empty result no adapter is set, so the grid stays blank and item
            // clicks never fire.
            if (listImages != null) {
                if (listImages.size() != 0) {
                    myCreativeAdapters = new DrawAnimeMyCreativeAdapters(listImages,MyCreativeActivity.this);
                    grvImages.setAdapter(myCreativeAdapters);
                }
            }
        }
    }
    /**
     * show dialog with share and edit options
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.my_creative)
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Decodes the file at linkImages into a Bitmap on the calling thread and
                        // passes it to shareMore.
                        utilMethods.shareMore(MyCreativeActivity.this,BitmapFactory.decodeFile(linkImages));
                    }
                })
                .setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (linkImages.contains(Constants.FLAG_COLORING) || !linkImages.contains(Constants.FLAG_CREATIVE)) {
                        }
                    }
                }).create().show();
    }

}
