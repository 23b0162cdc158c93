/*
 * Shows one image given by the "Link" intent extra and offers three share buttons for it. Glide
 * loads the image into the view. Each button hands the same path to a DrawAnimeUtilMethods share
 * method.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ShowAndShareActivity extends Activity implements View.OnClickListener {

    private ImageView imgPhotoShow;
    private String path;
    private DrawAnimeUtilMethods utilMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_show_and_share_drawanime);
        imgPhotoShow = findViewById(R.id.imgPhotoShow);
        path = getIntent().getStringExtra("Link");
        // Loading is skipped for a missing or empty "Link", leaving the image view blank. The
        // share buttons stay active and receive that null or empty path.
        if(!(path==null||path.equalsIgnoreCase(""))){
            Glide.with(this).load(path).into(imgPhotoShow);
        }
        findViewById(R.id.imgShareFacebook).setOnClickListener(this);
        findViewById(R.id.imgShareInsta).setOnClickListener(this);
        findViewById(R.id.imgShareMore).setOnClickListener(this);
        // Created after the click listeners are registered. This is fine because onClick can only
        // run after onCreate returns.
        utilMethods = new DrawAnimeUtilMethods(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgShareFacebook:
                // The Facebook and Instagram shares receive the raw path string.
                utilMethods.shareImageFacebook(this,path);
                break;
            case R.id.imgShareInsta:
                utilMethods.shareImageInstagram(this,path);
                break;
            case R.id.imgShareMore:
                // The generic share decodes the file into a Bitmap here on the UI thread.
                // BitmapFactory.decodeFile returns null if the path cannot be decoded.
                utilMethods.shareMore(this,BitmapFactory.decodeFile(path));
                break;
            default:break;
        }
    }
}
