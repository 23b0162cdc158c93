package com.facebook.ads;

// class R — generated Android resource accessor
public final class R {

    public static final class styleable {

        // styleable AdsAttrs
        public static final int[] AdsAttrs = {2130837541, 2130837542, 2130837543};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        // styleable LoadingImageView — custom attrs of LoadingImageView
        public static final int[] LoadingImageView = {2130837588, 2130837680, 2130837681};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        // styleable RecyclerView — custom attrs of RecyclerView
        public static final int[] RecyclerView = {
                android.R.attr.orientation,
                android.R.attr.descendantFocusability,
                2130837689,
                2130837779,
                2130837792,
                2130837798};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;

        // styleable SignInButton — customizable attrs of SignInButton
        public static final int[] SignInButton = {2130837575, 2130837603, 2130837780};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131493201;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131427361;
        public static final int common_google_play_services_enable_text = 2131427362;
        public static final int common_google_play_services_enable_title = 2131427363;
        public static final int common_google_play_services_install_button = 2131427364;
        public static final int common_google_play_services_install_text = 2131427365;
        public static final int common_google_play_services_install_title = 2131427366;
        public static final int common_google_play_services_notification_ticker = 2131427368;
        public static final int common_google_play_services_unknown_issue = 2131427369;
        public static final int common_google_play_services_unsupported_text = 2131427370;
        public static final int common_google_play_services_update_button = 2131427371;
        public static final int common_google_play_services_update_text = 2131427372;
        public static final int common_google_play_services_update_title = 2131427373;
        public static final int common_google_play_services_updating_text = 2131427374;
        public static final int common_google_play_services_wear_update_text = 2131427375;
        public static final int common_open_on_phone = 2131427376;
        public static final int common_signin_button_text = 2131427377;
        public static final int common_signin_button_text_long = 2131427378;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230724;
    }

    public static final class id {
        public static final int adjust_height = 2131165234;
        public static final int adjust_width = 2131165235;
        public static final int auto = 2131165241;
        public static final int center = 2131165248;
        public static final int dark = 2131165262;
        public static final int icon_only = 2131165284;
        public static final int item_touch_helper_previous_elevation = 2131165323;
        public static final int light = 2131165325;
        public static final int none = 2131165341;
        public static final int normal = 2131165342;
        public static final int radio = 2131165351;
        public static final int standard = 2131165397;
        public static final int text = 2131165403;
        public static final int text2 = 2131165404;
        public static final int toolbar = 2131165412;
        public static final int wide = 2131165427;
        public static final int wrap_content = 2131165430;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131099740;
        public static final int common_google_signin_btn_icon_dark = 2131099741;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099742;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099743;
        public static final int common_google_signin_btn_icon_light = 2131099746;
        public static final int common_google_signin_btn_icon_light_focused = 2131099747;
        public static final int common_google_signin_btn_icon_light_normal = 2131099748;
        public static final int common_google_signin_btn_text_dark = 2131099750;
        public static final int common_google_signin_btn_text_dark_focused = 2131099751;
        public static final int common_google_signin_btn_text_dark_normal = 2131099752;
        public static final int common_google_signin_btn_text_light = 2131099755;
        public static final int common_google_signin_btn_text_light_focused = 2131099756;
        public static final int common_google_signin_btn_text_light_normal = 2131099757;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034213;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034214;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034215;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130968651;
        public static final int common_google_signin_btn_text_dark_default = 2130968652;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968653;
        public static final int common_google_signin_btn_text_dark_focused = 2130968654;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968655;
        public static final int common_google_signin_btn_text_light = 2130968656;
        public static final int common_google_signin_btn_text_light_default = 2130968657;
        public static final int common_google_signin_btn_text_light_disabled = 2130968658;
        public static final int common_google_signin_btn_text_light_focused = 2130968659;
        public static final int common_google_signin_btn_text_light_pressed = 2130968660;
    }

    public static final class attr {
        public static final int adSize = 2130837541;
        public static final int adSizes = 2130837542;
        public static final int adUnitId = 2130837543;
        public static final int buttonSize = 2130837575;
        public static final int circleCrop = 2130837588;
        public static final int colorScheme = 2130837603;
        public static final int imageAspectRatio = 2130837680;
        public static final int imageAspectRatioAdjust = 2130837681;
        public static final int layoutManager = 2130837689;
        public static final int reverseLayout = 2130837779;
        public static final int scopeUris = 2130837780;
        public static final int spanCount = 2130837792;
        public static final int stackFromEnd = 2130837798;
    }
}
