package com.torvavan.kyc;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130837528;
        public static int fade_out = 2130837529;

        private anim() {}
    }

    public static final class drawable {
        public static int kyc_logo = 2131165271;
        public static int splash_bg = 2131165284;
        public static int splash_bg_xx = 2131165285;

        private drawable() {}
    }

    public static final class id {
        public static int progress = 2131230830;
        public static int splash_image = 2131230857;
        public static int splash_root = 2131230858;
        public static int swipe = 2131230865;
        public static int webview = 2131230899;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131558428;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131623941;
        public static int SplashTheme = 2131624125;

        private style() {}
    }
}
