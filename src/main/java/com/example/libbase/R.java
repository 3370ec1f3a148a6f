package com.example.libbase;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int countdownTime = 2130903389;
        public static final int progressTextColor = 2130903979;
        public static final int progressTextSize = 2130903980;
        public static final int ringColor2 = 2130904005;
        public static final int ringWidth = 2130904006;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131034160;
        public static final int scan = 2131034929;
        public static final int theme_color = 2131034955;
        public static final int white = 2131034959;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 2131165361;
        public static final int ic_launcher_foreground = 2131165362;
        public static final int progressbar_background = 2131165474;
        public static final int ripple_my_item_click_bg = 2131165479;
        public static final int scan_back_bg = 2131165480;
        public static final int shape_bottom_corner_5_bg = 2131165495;
        public static final int shape_dialog_loading_bg = 2131165497;
        public static final int shape_login_btn_bg = 2131165502;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_back = 2131231099;
        public static final int iv_top = 2131231153;
        public static final int pb_progress_bar = 2131231378;
        public static final int rl_progress = 2131231431;
        public static final int rv_content = 2131231452;
        public static final int scanView = 2131231467;
        public static final int tvCancel = 2131231645;
        public static final int tvIndicator = 2131231646;
        public static final int tvSave = 2131231647;
        public static final int tv_content = 2131231675;
        public static final int tv_describe = 2131231678;
        public static final int tv_flashlight = 2131231684;
        public static final int tv_progress_bar = 2131231715;
        public static final int tv_scan = 2131231722;
        public static final int tv_update = 2131231746;
        public static final int txt_info = 2131231776;
        public static final int viewPager = 2131231790;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_scan = 2131427371;
        public static final int activity_show_picture = 2131427375;
        public static final int adapter_no_data = 2131427387;
        public static final int adapter_update_content = 2131427393;
        public static final int dialog_download_progress = 2131427424;
        public static final int dialog_loading = 2131427427;
        public static final int dialog_save_picture_to_album = 2131427431;
        public static final int dialog_update_version = 2131427435;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558405;
        public static final int ic_launcher_round = 2131558406;
        public static final int icon_back = 2131558409;
        public static final int icon_bt = 2131558410;
        public static final int icon_default_image = 2131558413;
        public static final int icon_flashlight = 2131558422;
        public static final int icon_no_data = 2131558431;
        public static final int icon_page_finish = 2131558434;
        public static final int icon_update_version = 2131558449;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755038;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseTheme = 2131820829;
        public static final int bottom_tab_title_active = 2131821663;
        public static final int bottom_tab_title_inactive = 2131821664;
        public static final int circularCornerImageStyle = 2131821665;
        public static final int corner10ImageStyle = 2131821666;
        public static final int roundedCornerImageStyle = 2131821671;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CountDownView = {2130903389, 2130903979, 2130903980, 2130904005, 2130904006};

        public static final int CountDownView_countdownTime = 0;
        public static final int CountDownView_progressTextColor = 1;
        public static final int CountDownView_progressTextSize = 2;
        public static final int CountDownView_ringColor2 = 3;
        public static final int CountDownView_ringWidth = 4;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths_public = 2131951619;
        public static final int network_security_config = 2131951621;
        public static final int provider_paths = 2131951622;
    }
}
