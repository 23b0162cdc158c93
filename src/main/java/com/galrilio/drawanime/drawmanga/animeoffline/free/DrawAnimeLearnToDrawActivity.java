/*
 * Shows the step-by-step drawing lessons as a vertical list, one row per body-part topic plus one
 * "Level 2" row. findView builds the nine topic titles first. It then starts the getImages task.
 * That task's doInBackground reads each topic's images from an asset folder through
 * DrawAnimeUtilMethods and pairs them with the title at the same index into arrListImage.
 * onPostExecute then hands arrListImage to RecyclerViewStepByStepAdapter on the UI thread. The
 * titles must exist before the task runs, because the background step reads arrStepName by index.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.RecyclerViewStepByStepAdapter;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeImageModel;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.DrawAnimeItemTitle;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models.ItemListStepByStep;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.Constants;

import java.util.ArrayList;

public class DrawAnimeLearnToDrawActivity extends Activity implements View.OnClickListener {

    private SharedPreferences sharedPreferences;
    private DrawAnimeUtilMethods utilMethods;
    private RecyclerView my_recycler_view;
    private RecyclerViewStepByStepAdapter recyclerViewStepByStepAdapter;
    /**
     * Image lists for the level-1 topics, each filled from its own asset folder in doInBackground
     * and wrapped into one ItemListStepByStep row.
     */
    private ArrayList<DrawAnimeImageModel> listBody;
    private ArrayList<DrawAnimeImageModel> listClothes;
    private ArrayList<DrawAnimeImageModel> listFace;
    private ArrayList<DrawAnimeImageModel> listEyes;
    private ArrayList<DrawAnimeImageModel> listHair;
    private ArrayList<DrawAnimeImageModel> listHand;
    private ArrayList<DrawAnimeImageModel> listNose;
    private ArrayList<DrawAnimeImageModel> listTears;
    private ArrayList<DrawAnimeImageModel> listMouth;
    /**
     * Only listLevel2Demo is assigned in this class; it becomes the tenth row of the list.
     */
    private ArrayList<DrawAnimeImageModel> listLevel2Demo;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_1;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_2;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_3;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_4;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_5;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_6;
    private ArrayList<DrawAnimeImageModel> listLevel2_Detail_7;
    /**
     * Rows handed to the adapter: index 0 to 8 are the level-1 topics in arrStepName order, and
     * index 9 is the Level 2 row.
     */
    private ArrayList<ItemListStepByStep> arrListImage;
    /**
     * Titles and icons whose indices must line up with the asset folders read in doInBackground;
     * the background task looks them up with arrStepName.get(i).
     */
    private ArrayList<DrawAnimeItemTitle> arrStepName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, otherwise the framework
        // throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_learn_to_draw_drawanime);
        findView();
    }

    private void findView() {
        // The private "pre_draw" preferences are opened here and kept in a field, but nothing else
        // in this class reads them.
        sharedPreferences = getSharedPreferences(Constants.PRE_DRAW_ANIME, MODE_PRIVATE);
        utilMethods = new DrawAnimeUtilMethods(this);
        arrStepName = new ArrayList<DrawAnimeItemTitle>();
        // Order matters: the title added at position i is paired with the asset folder loaded at
        // arrListImage index i, so reordering these lines mislabels the rows.
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_eyes, "How to draw Eyes?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_hair, "How to draw Hair?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_face, "How to draw Face?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_nose, "How to draw Nose?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_tear, "How to draw Tears?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_mouth, "How to draw Mouth?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_body, "How to draw Body?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_hand, "How to draw Hand?"));
        arrStepName.add(new DrawAnimeItemTitle(R.drawable.ic_clothes, "How to draw Clothes?"));
        my_recycler_view = findViewById(R.id.my_recycler_view);
        findViewById(R.id.imgBack).setOnClickListener(this);
        // Started last, so utilMethods, arrStepName and my_recycler_view are all set before the
        // background thread touches them.
        new getImages().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                // Goes back and then finishes the activity explicitly.
                onBackPressed();
                finish();
                break;
            default:
                break;
        }
    }

    private class getImages extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, giving each list and arrListImage a
            // fresh empty instance; the level-1 lists are reassigned in the background step
            // anyway.
            listEyes = new ArrayList<DrawAnimeImageModel>();
            listHair = new ArrayList<DrawAnimeImageModel>();
            listFace = new ArrayList<DrawAnimeImageModel>();
            listNose = new ArrayList<DrawAnimeImageModel>();
            listTears = new ArrayList<DrawAnimeImageModel>();
            listMouth = new ArrayList<DrawAnimeImageModel>();
            listBody = new ArrayList<DrawAnimeImageModel>();
            listHand = new ArrayList<DrawAnimeImageModel>();
            listClothes = new ArrayList<DrawAnimeImageModel>();
            arrListImage = new ArrayList<ItemListStepByStep>();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // lay thanh eyes
            listEyes = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/How To Draw Eyes");
            arrListImage.add(0, new ItemListStepByStep(arrStepName.get(0), listEyes));
            //lay thanh hair
            listHair = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/draw hair");
            arrListImage.add(1, new ItemListStepByStep(arrStepName.get(1), listHair));
            //lay thanh face
            listFace = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/draw face");
            arrListImage.add(2, new ItemListStepByStep(arrStepName.get(2), listFace));
            //lay thanh nose
            listNose = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/nose");
            arrListImage.add(3, new ItemListStepByStep(arrStepName.get(3), listNose));
            //lay thanh tears
            listTears = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/tears");
            arrListImage.add(4, new ItemListStepByStep(arrStepName.get(4), listTears));
            //lay thanh mouth
            listMouth = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/draw mouth");
            arrListImage.add(5, new ItemListStepByStep(arrStepName.get(5), listMouth));
            //lay thanh body
            listBody = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/draw body");
            arrListImage.add(6, new ItemListStepByStep(arrStepName.get(6), listBody));
            //lay thanh hand
            listHand = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/draw hand");
            arrListImage.add(7, new ItemListStepByStep(arrStepName.get(7), listHand));
            //lay thanh clothes
            listClothes = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 1/clother");
            arrListImage.add(8, new ItemListStepByStep(arrStepName.get(8), listClothes));
            // level 2
            listLevel2Demo = utilMethods.getImageFromAsset(DrawAnimeLearnToDrawActivity.this, "StepByStep/level 2/demo");
            // The Level 2 row builds its own title inline instead of taking one from arrStepName,
            // which holds only nine entries. It reuses the clothes icon.
            arrListImage.add(9, new ItemListStepByStep(new DrawAnimeItemTitle(R.drawable.ic_clothes,"Level 2"), listLevel2Demo));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Back on the UI thread, so the adapter and layout manager can be attached safely. The
            // list stays empty until this runs.
            recyclerViewStepByStepAdapter = new RecyclerViewStepByStepAdapter(DrawAnimeLearnToDrawActivity.this, arrListImage);
            my_recycler_view.setLayoutManager(new LinearLayoutManager(DrawAnimeLearnToDrawActivity.this, LinearLayoutManager.VERTICAL, false));
            my_recycler_view.setAdapter(recyclerViewStepByStepAdapter);
        }
    }
}
