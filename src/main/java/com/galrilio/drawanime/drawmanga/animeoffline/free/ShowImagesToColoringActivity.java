/*
 * Shows a full-screen grid of coloring pictures. The pictures are read from the "coloring" asset
 * folder on a background task, and a tapped picture's link is sent to DrawAnimeColoringActivity as
 * the "link" extra. The grid and its click listener read the same arrImageColoring list that the
 * task fills, so grid index i is always model i. A rate dialog can also store a "rate_app" flag in
 * the "pre_draw" preferences and redraw the grid one second later.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeColoringAdapters;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;

public class ShowImagesToColoringActivity extends Activity implements View.OnClickListener {
  private GridView grvImagesColoring;
  private DrawAnimeUtilMethods utilMethods;
  private SharedPreferences sharedPreferences;
  private ArrayList<DrawAnimeImageModel> arrImageColoring;
  private DrawAnimeColoringAdapters coloringAdapters;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features have to be requested before setContentView, or the framework throws. That is
    // why onCreate uses this order.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.layout_show_to_coloring_drawanime);
    findView();
  }

  private void findView() {
    sharedPreferences = getSharedPreferences(Constants.PRE_DRAW_ANIME, Context.MODE_PRIVATE);
    utilMethods = new DrawAnimeUtilMethods(this);
    grvImagesColoring = findViewById(R.id.grvImagesColoring);
    // The task fills the list off the main thread. The grid gets its adapter only in
    // onPostExecute, so no item can be tapped before the list is ready.
    new getColoring().execute();
    findViewById(R.id.imgBack).setOnClickListener(this);
    grvImagesColoring.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        toColoring(arrImageColoring.get(i).getLinkImages());
      }
    });
  }

    private void toColoring(String linkImages) {
    Intent intent = new Intent(ShowImagesToColoringActivity.this,DrawAnimeColoringActivity.class);
    intent.putExtra("link",linkImages);
    startActivity(intent);
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgBack:
        onBackPressed();
        finish();
        break;
    }
  }

  /**
   * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
   * thread. Only onPostExecute touches the grid.
   */
  private class getColoring extends AsyncTask<Void,Void,Void> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Gives the field an empty list before loading begins. doInBackground then replaces it with
      // the loaded result.
      arrImageColoring = new ArrayList<>();
    }

    @Override
    protected Void doInBackground(Void... params) {
      arrImageColoring = utilMethods.getImageFromAsset(ShowImagesToColoringActivity.this,Constants.COLORING);
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // A null or empty result leaves the grid without an adapter, so the screen shows no items.
      if(arrImageColoring != null && arrImageColoring.size() != 0) {
        coloringAdapters = new DrawAnimeColoringAdapters(arrImageColoring, ShowImagesToColoringActivity.this);
        grvImagesColoring.setAdapter(coloringAdapters);
      }
    }
  }

private void createDialogRate() {
  final Dialog dialog = new Dialog(this);
  dialog.setContentView(R.layout.dialog_lock_drawanime);
  // Sizes the dialog from the whole screen in pixels: the width minus 50 and the height minus 150.
  // On a 1080x1920 screen that gives 1030x1770.
  dialog.getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels -50,Resources.getSystem().getDisplayMetrics().heightPixels -150);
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
      utilMethods.rateApp(ShowImagesToColoringActivity.this);
      // The flag goes into the same "pre_draw" file that DrawAnimeColoringAdapters opens. apply()
      // writes it in the background.
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean(Constants.RATE_APP,true);
      editor.apply();
      Handler handler = new Handler();
      // The Handler is created on the UI thread, so the redraw runs on the main looper 1000 ms
      // after the tap, once the rating screen has been started.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          coloringAdapters.dataChanges();
        }
      },1000);
      dialog.dismiss();
    }
  });
  dialog.show();
}
}
