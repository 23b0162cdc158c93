/*
 * Shared string keys, asset path pieces and a colour palette. The level and detail segments begin
 * with "/" so they can be appended to a folder name.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils;

public class Constants {


    public static final String NUMBER_SAVE = "number_save";
    public static final String PRE_DRAW_ANIME = "pre_draw";
    public static final String DRAW_ANIME = "draw anime";
    public static final String COLORING = "coloring";
    public static final String FLAG_CREATIVE = "creative_";
    public static final String FLAG_COLORING = "coloring_";
    /**
     * This is Android's URL prefix for files in the assets folder; adding a relative asset path to
     * it gives a loadable URL.
     */
    public static final String FILE_ASSET = "file:///android_asset/";

    public static final String StepByStep = "StepByStep";
    /**
     * Example: StepByStep + LEVEL_1 gives "StepByStep/level 1". The space in the folder name must
     * match the asset directory exactly.
     */
    public static final String LEVEL_1 = "/level 1";
    public static final String LEVEL_2 = "/level 2";
    public static final String LEVEL_2_DEMO = "/demo";
    public static final String LEVEL_2_DETAIL = "/detail";

    public static final String RATE_APP = "rate_app";


    /**
     * 78 colours, all written as #RRGGBB. That form is accepted by Color.parseColor, so any new
     * entry should keep the same six-digit form.
     */
    public static final String[] ARR_COLORS = {
            "#000000", "#FFFFFF", "#263238", "#546E7A", "#78909C", "#424242", "#757575", "#BDBDBD",
            "#3E2723", "#4E342E", "#5D4037", "#795548", "#A1887F", "#DD2C00", "#FF3D00", "#FF6E40",
            "#D84315", "#E64A19", "#FF5722", "#FF6D00", "#FF9100", "#FFAB40", "#EF6C00", "#F57C00",
            "#FB8C00", "#FFA726", "#FFAB00", "#FFC400", "#FFD740", "#FFE57F", "#FFEB3B", "#AEEA00",
            "#C6FF00", "#EEFF41", "#827717", "#9E9D24", "#CDDC39", "#00C853", "#00E676", "#33691E",
            "#558B2F", "#7CB342", "#9CCC65", "#1B5E20", "#2E7D32", "#43A047", "#66BB6A", "#00BFA5",
            "#00796B", "#009688", "#006064", "#0097A7", "#00ACC1", "#26C6DA", "#01579B", "#0288D1",
            "#03A9F4", "#29B6F6", "#4527A0", "#5E35B1", "#673AB7", "#7E57C2", "#1A237E", "#303F9F",
            "#3949AB", "#5C6BC0", "#6A1B9A", "#8E24AA", "#9C27B0", "#BA68C8", "#880E4F", "#AD1457",
            "#C2185B", "#D81B60", "#B71C1C", "#D32F2F", "#E53935", "#F44336"};

}
