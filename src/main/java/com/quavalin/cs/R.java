package com.quavalin.cs;

public final class R {

    public static final class anim {
        public static int csgame_anim_translate_leftin = 2130771992;
        public static int csgame_anim_translate_leftout = 2130771993;

        private anim() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034153;
        public static int colorPrimary = 2131034154;
        public static int colorPrimaryDark = 2131034155;
        public static int colorStroke = 2131034156;
        public static int colorWhite = 2131034157;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg = 2131165263;
        public static int csgame_update_bg = 2131165272;
        public static int csgame_update_probar_bg = 2131165273;
        public static int csgame_update_probar_front = 2131165274;
        public static int csgame_update_start = 2131165275;
        public static int csgame_update_stop = 2131165276;
        public static int icon = 2131165277;
        public static int white_back = 2131165292;

        private drawable() {
        }
    }

    public static final class id {
        public static int bt_update = 2131230785;
        public static int cs_close = 2131230794;
        public static int fm_update_probar = 2131230805;
        public static int gameContent = 2131230808;
        public static int loadingBg = 2131230822;
        public static int pay_title = 2131230835;
        public static int progressBar = 2131230836;
        public static int progressText = 2131230837;
        public static int tv_title = 2131230894;
        public static int tv_update_hint = 2131230895;
        public static int tv_update_probar = 2131230896;
        public static int tv_update_size = 2131230897;
        public static int tv_update_start = 2131230898;
        public static int webview = 2131230907;
        public static int wv_left_layout = 2131230910;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_update = 2131427356;
        public static int cs_layout = 2131427357;
        public static int csgame_popup_dialog = 2131427358;
        public static int csgame_update_dialog = 2131427359;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131492891;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131492892;
        public static int com_google_firebase_crashlytics_version_control_info = 2131492893;
        public static int loadingbg = 2131492894;

        private string() {
        }
    }

    public static final class style {
        public static int MyBaseTheme = 2131558561;
        public static int MyTheme = 2131558562;
        public static int PopupDialogAnim = 2131558573;
        public static int PopupDialogStyle = 2131558574;
        public static int updata_dialog = 2131558754;

        private style() {
        }
    }

    public static final class xml {
        public static int cs_file_path = 2131689472;

        private xml() {
        }
    }

    private R() {
    }
}
