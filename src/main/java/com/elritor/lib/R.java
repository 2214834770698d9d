package com.elritor.lib;

public final class R {

    public static final class anim {
        public static final int spinner = 2130968589;
    }

    public static final class attr {
        public static final int allowSingleTap = 2130771973;
        public static final int animateOnClick = 2130771974;
        public static final int bottomOffset = 2130771971;
        public static final int content = 2130771970;
        public static final int direction = 2130771968;
        public static final int handle = 2130771969;
        public static final int topOffset = 2130771972;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int add_img = 2130837710;
        public static final int ic_launcher = 2130837783;
        public static final int progress_hud_bg = 2130837811;
        public static final int spinner_0 = 2130837823;
        public static final int spinner_1 = 2130837824;
        public static final int spinner_10 = 2130837825;
        public static final int spinner_11 = 2130837826;
        public static final int spinner_2 = 2130837827;
        public static final int spinner_3 = 2130837828;
        public static final int spinner_4 = 2130837829;
        public static final int spinner_5 = 2130837830;
        public static final int spinner_6 = 2130837831;
        public static final int spinner_7 = 2130837832;
        public static final int spinner_8 = 2130837833;
        public static final int spinner_9 = 2130837834;
    }

    public static final class id {
        public static final int bottomToTop = 2131099649;
        public static final int leftToRight = 2131099650;
        public static final int message = 2131099875;
        public static final int resolver_grid = 2131099826;
        public static final int rightToLeft = 2131099648;
        public static final int spinnerImageView = 2131099874;
        public static final int topToBottom = 2131099651;
    }

    public static final class layout {
        public static final int activity_main = 2130903092;
        public static final int attrs = 2130903096;
        public static final int dialog_share_us_chooser = 2130903100;
        public static final int griditem_share_us = 2130903105;
        public static final int progress_hud = 2130903120;
    }

    public static final class string {
        public static final int action_settings = 2131230721;
        public static final int app_name = 2131230720;
        public static final int hello_world = 2131230722;
        public static final int str_share = 2131230723;
    }

    public static final class style {
        public static final int AlertDialogCustom = 2131165187;
        public static final int AppBaseTheme = 2131165185;
        public static final int AppTheme = 2131165186;
        public static final int ProgressHUD = 2131165184;
    }

    public static final class styleable {
        public static final int[] MultiDirectionSlidingDrawer = {R.attr.direction, R.attr.handle, R.attr.content, R.attr.bottomOffset, R.attr.topOffset, R.attr.allowSingleTap, R.attr.animateOnClick};
        public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
        public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
        public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
        public static final int MultiDirectionSlidingDrawer_content = 2;
        public static final int MultiDirectionSlidingDrawer_direction = 0;
        public static final int MultiDirectionSlidingDrawer_handle = 1;
        public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    }
}
