/*
 * Pairs a section header with its images; RecyclerViewStepByStepAdapter renders one row per
 * instance. Both fields are stored by reference.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models;

import java.util.ArrayList;

public class ItemListStepByStep {

    private DrawAnimeItemTitle nameHeader;
    /**
     * May be null or empty; the adapter then hides the row's nested list. A null nameHeader
     * instead makes binding throw.
     */
    private ArrayList<DrawAnimeImageModel> arrListImages;

    public ItemListStepByStep(DrawAnimeItemTitle nameHeader, ArrayList<DrawAnimeImageModel> arrListImages) {
        this.nameHeader = nameHeader;
        this.arrListImages = arrListImages;
    }

    public DrawAnimeItemTitle getNameHeader() {
        return nameHeader;
    }

    public void setNameHeader(DrawAnimeItemTitle nameHeader) {
        this.nameHeader = nameHeader;
    }

    public ArrayList<DrawAnimeImageModel> getArrListImages() {
        return arrListImages;
    }

    public void setArrListImages(ArrayList<DrawAnimeImageModel> arrListImages) {
        this.arrListImages = arrListImages;
    }
}
