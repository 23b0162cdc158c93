/*
 * One image entry in a section: a path string and a lock flag, both changeable through setters.
 * Lists of these are passed to the nested row adapter.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_models;

public class DrawAnimeImageModel {

    private String linkImages;
    private boolean isLock;

    public DrawAnimeImageModel(String linkImages, boolean isLock) {
        this.linkImages = linkImages;
        this.isLock = isLock;
    }

    public String getLinkImages() {
        return linkImages;
    }

    public void setLinkImages(String linkImages) {
        this.linkImages = linkImages;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
