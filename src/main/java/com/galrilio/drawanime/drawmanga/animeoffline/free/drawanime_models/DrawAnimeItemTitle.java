/*
 * A section header: imgTitle is a drawable resource id handed to ImageView.setImageResource, and
 * nameTitle is the text set on the row's title view.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models;

public class DrawAnimeItemTitle {
    private int imgTitle;
    private String nameTitle;

    public DrawAnimeItemTitle(int imgTitle, String nameTitle) {
        this.imgTitle = imgTitle;
        this.nameTitle = nameTitle;

    }

    public int getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(int imgTitle) {
        this.imgTitle = imgTitle;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }
}
