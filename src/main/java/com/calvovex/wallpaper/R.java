package com.calvovex.wallpaper;

public final class R {
    private R() {}

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130903577;
        public static int fullscreenTextColor = 2130903578;
        private attr() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int black_overlay = 2131034146;
        public static int ic_launcher_background = 2131034209;
        public static int light_blue_600 = 2131034210;
        public static int light_blue_900 = 2131034211;
        public static int light_blue_A200 = 2131034212;
        public static int light_blue_A400 = 2131034213;
        public static int purple_200 = 2131034878;
        public static int purple_500 = 2131034879;
        public static int purple_700 = 2131034880;
        public static int teal_200 = 2131034893;
        public static int teal_700 = 2131034894;
        public static int white = 2131034897;
        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        private dimen() {}
    }

    public static final class drawable {
        public static int border_black = 2131165388;
        public static int border_darker_gray = 2131165389;
        public static int error_image = 2131165403;
        public static int ic_about = 2131165404;
        public static int ic_dashboard_black_24dp = 2131165414;
        public static int ic_home_black_24dp = 2131165415;
        public static int ic_launcher_foreground = 2131165417;
        public static int ic_notifications_black_24dp = 2131165425;
        public static int ic_privacy_policy = 2131165426;
        public static int logo_no_padding = 2131165430;
        public static int placeholder_image = 2131165503;
        private drawable() {}
    }

    public static final class id {
        public static int back_button = 2131230810;
        public static int btn_agree = 2131230824;
        public static int btn_disagree = 2131230825;
        public static int container = 2131230854;
        public static int dialog_privacy_policy_web_view = 2131230884;
        public static int fullscreen_image_view = 2131230935;
        public static int goto_wallpapers_button = 2131230940;
        public static int imageView = 2131230960;
        public static int iv_logo = 2131230969;
        public static int mobile_navigation = 2131231014;
        public static int nav_host_fragment_activity_main = 2131231047;
        public static int nav_view = 2131231049;
        public static int navigation_about = 2131231050;
        public static int navigation_home = 2131231058;
        public static int navigation_privacy = 2131231059;
        public static int navigation_wallpapers = 2131231060;
        public static int privacy_policy_web_view = 2131231109;
        public static int progressBar = 2131231111;
        public static int recyclerView = 2131231118;
        public static int set_wallpaper_button = 2131231151;
        public static int swipeRefreshLayout = 2131231192;
        public static int text_dashboard = 2131231214;
        public static int tv_desc = 2131231243;
        public static int tv_title = 2131231244;
        public static int tv_version = 2131231245;
        private id() {}
    }

    public static final class layout {
        public static int activity_fullscreen_image = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_privacy = 2131427358;
        public static int dialog_privacy_policy = 2131427376;
        public static int fragment_about = 2131427377;
        public static int fragment_dashboard = 2131427378;
        public static int fragment_home = 2131427379;
        public static int fragment_privacy = 2131427380;
        public static int fragment_wallpapers = 2131427381;
        public static int item_wallpaper = 2131427384;
        private layout() {}
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        private mipmap() {}
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;
        private navigation() {}
    }

    public static final class string {
        public static int app_description = 2131820572;
        public static int app_name = 2131820573;
        public static int app_version_text = 2131820574;
        public static int button_back = 2131820582;
        public static int button_goto_wallpapers = 2131820583;
        public static int button_load_ad = 2131820584;
        public static int button_play_ad_and_set_wallpaper = 2131820585;
        public static int button_show_ad = 2131820586;
        public static int content_description_none = 2131820598;
        public static int privacy_agree = 2131820715;
        public static int privacy_disagree = 2131820716;
        public static int title_about = 2131820724;
        public static int title_activity_privacy = 2131820725;
        public static int title_home = 2131820726;
        public static int title_wallpapers = 2131820727;
        private string() {}
    }

    public static final class style {
        public static int ThemeOverlay_CalvoVexWallpaper_FullscreenContainer = 2131886721;
        public static int Theme_CalvoVexWallpaper = 2131886631;
        public static int Theme_CalvoVexWallpaper_ActionBarWithBorder = 2131886632;
        public static int Theme_CalvoVexWallpaper_Fullscreen = 2131886633;
        public static int Widget_Theme_CalvoVexWallpaper_ActionBar_Fullscreen = 2131887210;
        public static int Widget_Theme_CalvoVexWallpaper_ButtonBar_Fullscreen = 2131887211;
        private style() {}
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = { 2130903577, 2130903578 };
        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;
        private xml() {}
    }
}
