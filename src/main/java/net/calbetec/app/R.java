package net.calbetec.app;

public final class R {
    private R() {}

    public static final class bool {
        private bool() {}

        public static int is_tablet = 2130968578;
    }

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2131034211;
        public static int tc_bg = 2131034888;
        public static int tc_cyan = 2131034889;
        public static int tc_cyan_bright = 2131034890;
        public static int tc_muted = 2131034891;
        public static int tc_panel = 2131034892;
        public static int tc_text = 2131034893;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131165330;
        public static int ic_launcher_foreground = 2131165331;
        public static int ic_splash_emblem = 2131165340;
        public static int tc_progress = 2131165415;
        public static int tc_retry_btn = 2131165416;
    }

    public static final class id {
        private id() {}

        public static int offlineOverlay = 2131231049;
        public static int offlineRetry = 2131231050;
        public static int progressBar = 2131231085;
        public static int root = 2131231097;
        public static int swipeRefresh = 2131231162;
        public static int webView = 2131231227;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131689500;
        public static int offline_body = 2131689631;
        public static int offline_retry = 2131689632;
        public static int offline_title = 2131689633;
        public static int upload_chooser_title = 2131689646;
    }

    public static final class style {
        private style() {}

        public static int Theme_CalbeTec = 2131755646;
        public static int Theme_CalbeTec_Splash = 2131755647;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int file_paths = 2131886082;
        public static int network_security_config = 2131886084;
    }
}
