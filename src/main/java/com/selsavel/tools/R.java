package com.selsavel.tools;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int ps_anim_down_out = 2130772071;
        public static final int ps_anim_up_in = 2130772081;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bannerHeight = 2130968670;
        public static final int bannerIcon = 2130968671;
        public static final int bannerIconPadding = 2130968672;
        public static final int bannerImageHeight = 2130968673;
        public static final int bannerText = 2130968674;
        public static final int bannerTextColor = 2130968675;
        public static final int bannerTextSize = 2130968676;
        public static final int bannerTextStyle = 2130968677;
        public static final int isShowBackContent = 2130969251;
        public static final int isShowBackIcon = 2130969252;
        public static final int isShowLine = 2130969253;
        public static final int isShowStatusBar = 2130969254;
        public static final int itemLayout_backgroundColor = 2130969265;
        public static final int itemLayout_container_height = 2130969266;
        public static final int itemLayout_isShowLineBottom = 2130969267;
        public static final int itemLayout_isShowLineTop = 2130969268;
        public static final int itemLayout_isShowRightIcon = 2130969269;
        public static final int itemLayout_isShowSwitch = 2130969270;
        public static final int itemLayout_itemText = 2130969271;
        public static final int itemLayout_itemText_isBold = 2130969272;
        public static final int itemLayout_itemText_textColor = 2130969273;
        public static final int itemLayout_itemText_textSize = 2130969274;
        public static final int itemLayout_leftIcon = 2130969275;
        public static final int itemLayout_leftIcon_alpha = 2130969276;
        public static final int itemLayout_lineBottom_color = 2130969277;
        public static final int itemLayout_lineBottom_marginLeft = 2130969278;
        public static final int itemLayout_lineBottom_marginRight = 2130969279;
        public static final int itemLayout_lineTop_color = 2130969280;
        public static final int itemLayout_lineTop_marginLeft = 2130969281;
        public static final int itemLayout_lineTop_marginRight = 2130969282;
        public static final int itemLayout_rightHintText = 2130969283;
        public static final int itemLayout_rightIcon = 2130969284;
        public static final int itemLayout_rightIcon_alpha = 2130969285;
        public static final int itemLayout_rightIcon_width = 2130969286;
        public static final int itemLayout_rightText = 2130969287;
        public static final int itemLayout_rightText_hintTextColor = 2130969288;
        public static final int itemLayout_rightText_textColor = 2130969289;
        public static final int itemLayout_rightText_textSize = 2130969290;
        public static final int itemLayout_switchIsSelect = 2130969291;
        public static final int sBtnCorners = 2130969743;
        public static final int sBtnShapeColor = 2130969744;
        public static final int sBtnStrokeColor = 2130969745;
        public static final int sBtnStrokeWidth = 2130969746;
        public static final int sLinearCorners = 2130969747;
        public static final int sLinearShapeColor = 2130969748;
        public static final int sLinearShapeColors = 2130969749;
        public static final int sLinearStrokeColor = 2130969750;
        public static final int sLinearStrokeWidth = 2130969751;
        public static final int sRelativeCorners = 2130969752;
        public static final int sRelativeShapeColor = 2130969753;
        public static final int sRelativeStrokeColor = 2130969754;
        public static final int sRelativeStrokeWidth = 2130969755;
        public static final int stvCorners = 2130969938;
        public static final int stvShapeColor = 2130969939;
        public static final int stvShapeEndColor = 2130969940;
        public static final int stvShapeStartColor = 2130969941;
        public static final int stvStrokeColor = 2130969942;
        public static final int stvStrokeWidth = 2130969943;
        public static final int titleBackContent = 2130970095;
        public static final int titleBackContentColor = 2130970096;
        public static final int titleBackContentSize = 2130970097;
        public static final int titleBackIcon = 2130970098;
        public static final int titleBackgroundColor = 2130970099;
        public static final int titleBackgroundImage = 2130970100;
        public static final int titleContent = 2130970103;
        public static final int titleContentColor = 2130970104;
        public static final int titleContentSize = 2130970105;
        public static final int titleLineColor = 2130970107;
        public static final int titleMenuContent = 2130970114;
        public static final int titleMenuContentColor = 2130970115;
        public static final int titleMenuContentSize = 2130970116;
        public static final int titleMenuIcon = 2130970117;

        private attr() {
        }
    }

    public static final class color {
        public static final int titleView_white = 2131100641;
        public static final int toastDefaultColor = 2131100643;
        public static final int toastDefaultTextColor = 2131100644;
        public static final int toastErrorColor = 2131100645;
        public static final int toastInfoColor = 2131100646;
        public static final int toastSuccessColor = 2131100647;
        public static final int toastWarningColor = 2131100648;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ps_album_bg = 2131231333;
        public static final int ps_anim_progress = 2131231334;
        public static final int ps_audio_placeholder = 2131231335;
        public static final int ps_btn_left_bottom_selector = 2131231336;
        public static final int ps_btn_left_normal = 2131231337;
        public static final int ps_btn_left_select = 2131231338;
        public static final int ps_btn_right_bottom_selector = 2131231339;
        public static final int ps_btn_right_normal = 2131231340;
        public static final int ps_btn_right_select = 2131231341;
        public static final int ps_btn_selector = 2131231342;
        public static final int ps_cancel_default_bg = 2131231343;
        public static final int ps_checkbox_selector = 2131231344;
        public static final int ps_default_num_oval_normal = 2131231345;
        public static final int ps_default_num_oval_selected = 2131231346;
        public static final int ps_default_num_selector = 2131231347;
        public static final int ps_demo_permission_desc_bg = 2131231348;
        public static final int ps_dialog_loading_bg = 2131231349;
        public static final int ps_dialog_shadow = 2131231350;
        public static final int ps_gif_tag = 2131231351;
        public static final int ps_image_placeholder = 2131231378;
        public static final int ps_item_select_bg = 2131231379;
        public static final int ps_layer_progress = 2131231380;
        public static final int ps_num_oval = 2131231381;
        public static final int ps_orange_oval = 2131231382;
        public static final int ps_original_checkbox = 2131231383;
        public static final int ps_original_wechat_normal = 2131231384;
        public static final int ps_original_wechat_selected = 2131231385;
        public static final int ps_preview_checkbox_selector = 2131231386;
        public static final int ps_preview_gallery_bg = 2131231387;
        public static final int ps_preview_gallery_frame = 2131231388;
        public static final int ps_seek_bar_thumb_normal = 2131231389;
        public static final int ps_seek_bar_thumb_pressed = 2131231390;
        public static final int ps_select_complete_bg = 2131231391;
        public static final int ps_select_complete_normal_bg = 2131231392;
        public static final int ps_transparent_space = 2131231393;
        public static final int ps_view_normal = 2131231394;
        public static final int ps_view_press = 2131231395;
        public static final int toast_default_shape = 2131231509;
        public static final int toast_error_shape = 2131231510;
        public static final int toast_info_shape = 2131231511;
        public static final int toast_success_shape = 2131231512;
        public static final int toast_warn_shape = 2131231513;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bannerViewGroup = 2131361954;
        public static final int bannerViewIcon = 2131361955;
        public static final int bannerViewText = 2131361956;
        public static final int bold = 2131361973;
        public static final int dialog_loading_text = 2131362274;
        public static final int italic = 2131362671;
        public static final int itemLayout_container = 2131362722;
        public static final int itemLayout_group = 2131362726;
        public static final int itemLayout_leftIcon = 2131362727;
        public static final int itemLayout_lineBottom = 2131362728;
        public static final int itemLayout_lineTop = 2131362729;
        public static final int itemLayout_right = 2131362732;
        public static final int itemLayout_rightIcon = 2131362733;
        public static final int itemLayout_rightText = 2131362734;
        public static final int itemLayout_switch = 2131362737;
        public static final int itemLayout_text = 2131362738;
        public static final int itemTabTextView = 2131362771;
        public static final int normal = 2131363225;
        public static final int titleViewBackgroundView = 2131363768;
        public static final int titleView_backGroup = 2131363772;
        public static final int titleView_backIcon = 2131363773;
        public static final int titleView_backText = 2131363774;
        public static final int titleView_contentView = 2131363775;
        public static final int titleView_line = 2131363776;
        public static final int titleView_menuGroup = 2131363777;
        public static final int titleView_menuIcon = 2131363778;
        public static final int titleView_menuText = 2131363779;
        public static final int titleView_statusBarView = 2131363780;
        public static final int toast_container = 2131363791;
        public static final int toast_icon = 2131363792;
        public static final int toast_message = 2131363793;

        private id() {
        }
    }

    public static final class layout {
        public static final int banner_view = 2131558451;
        public static final int dialog_loading = 2131558539;
        public static final int item_layout = 2131558825;
        public static final int tab_textview = 2131559046;
        public static final int titleview = 2131559050;
        public static final int toast_layout = 2131559051;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_chat_background = 2131755063;
        public static final int icon_chat_girl_avatar = 2131755072;
        public static final int icon_chat_head_video = 2131755073;
        public static final int icon_close = 2131755084;
        public static final int icon_next = 2131755230;
        public static final int icon_placeholder = 2131755244;
        public static final int icon_setting = 2131755295;
        public static final int icon_weight_back_black = 2131755353;
        public static final int icon_weight_back_white = 2131755354;
        public static final int icon_weight_menu = 2131755355;
        public static final int toast_default = 2131755361;
        public static final int toast_error = 2131755362;
        public static final int toast_info = 2131755363;
        public static final int toast_success = 2131755364;
        public static final int toast_warn = 2131755365;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ps_all_audio = 2132018275;
        public static final int ps_audio = 2132018276;
        public static final int ps_audio_empty = 2132018277;
        public static final int ps_audio_error = 2132018278;
        public static final int ps_camera = 2132018279;
        public static final int ps_camera_roll = 2132018280;
        public static final int ps_camera_roll_num = 2132018281;
        public static final int ps_cancel = 2132018282;
        public static final int ps_choose_limit_seconds = 2132018283;
        public static final int ps_choose_max_seconds = 2132018284;
        public static final int ps_choose_min_seconds = 2132018285;
        public static final int ps_completed = 2132018286;
        public static final int ps_confirm = 2132018287;
        public static final int ps_current_month = 2132018288;
        public static final int ps_current_week = 2132018289;
        public static final int ps_data_exception = 2132018290;
        public static final int ps_data_null = 2132018291;
        public static final int ps_default_original_image = 2132018292;
        public static final int ps_done = 2132018293;
        public static final int ps_done_front_num = 2132018294;
        public static final int ps_editor = 2132018295;
        public static final int ps_empty = 2132018296;
        public static final int ps_empty_audio_title = 2132018297;
        public static final int ps_empty_title = 2132018298;
        public static final int ps_error = 2132018299;
        public static final int ps_gif_tag = 2132018300;
        public static final int ps_go_setting = 2132018301;
        public static final int ps_jurisdiction = 2132018302;
        public static final int ps_know = 2132018303;
        public static final int ps_long_chart = 2132018304;
        public static final int ps_message_audio_max_num = 2132018305;
        public static final int ps_message_max_num = 2132018306;
        public static final int ps_message_video_max_num = 2132018307;
        public static final int ps_min_audio_num = 2132018308;
        public static final int ps_min_img_num = 2132018309;
        public static final int ps_min_video_num = 2132018310;
        public static final int ps_not_crop_data = 2132018311;
        public static final int ps_original_image = 2132018312;
        public static final int ps_pause_audio = 2132018313;
        public static final int ps_photograph = 2132018314;
        public static final int ps_play_audio = 2132018315;
        public static final int ps_please = 2132018316;
        public static final int ps_please_select = 2132018317;
        public static final int ps_preview = 2132018318;
        public static final int ps_preview_image_num = 2132018319;
        public static final int ps_preview_num = 2132018320;
        public static final int ps_prompt = 2132018321;
        public static final int ps_prompt_audio_content = 2132018322;
        public static final int ps_prompt_image_content = 2132018323;
        public static final int ps_prompt_video_content = 2132018324;
        public static final int ps_quit_audio = 2132018325;
        public static final int ps_record_video = 2132018326;
        public static final int ps_rule = 2132018327;
        public static final int ps_save_audio_error = 2132018328;
        public static final int ps_save_image_error = 2132018329;
        public static final int ps_save_success = 2132018330;
        public static final int ps_save_video_error = 2132018331;
        public static final int ps_select = 2132018332;
        public static final int ps_select_audio_max_second = 2132018333;
        public static final int ps_select_audio_min_second = 2132018334;
        public static final int ps_select_max_size = 2132018335;
        public static final int ps_select_min_size = 2132018336;
        public static final int ps_select_no_support = 2132018337;
        public static final int ps_select_video_max_second = 2132018338;
        public static final int ps_select_video_min_second = 2132018339;
        public static final int ps_send = 2132018340;
        public static final int ps_send_nums = 2132018342;
        public static final int ps_stop_audio = 2132018343;
        public static final int ps_take_picture = 2132018344;
        public static final int ps_tape = 2132018345;
        public static final int ps_use_camera = 2132018346;
        public static final int ps_use_sound = 2132018347;
        public static final int ps_video_error = 2132018348;
        public static final int ps_video_toast = 2132018349;
        public static final int ps_warning = 2132018350;
        public static final int ps_webp_tag = 2132018351;

        private string() {
        }
    }

    public static final class style {
        public static final int MySwitch = 2132083051;
        public static final int dialogStyle = 2132083882;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BannerView_bannerHeight = 0;
        public static final int BannerView_bannerIcon = 1;
        public static final int BannerView_bannerIconPadding = 2;
        public static final int BannerView_bannerImageHeight = 3;
        public static final int BannerView_bannerText = 4;
        public static final int BannerView_bannerTextColor = 5;
        public static final int BannerView_bannerTextSize = 6;
        public static final int BannerView_bannerTextStyle = 7;
        public static final int[] BannerView = {R.attr.bannerHeight, R.attr.bannerIcon, R.attr.bannerIconPadding, R.attr.bannerImageHeight, R.attr.bannerText, R.attr.bannerTextColor, R.attr.bannerTextSize, R.attr.bannerTextStyle};
        public static final int ItemLayout_itemLayout_backgroundColor = 0;
        public static final int ItemLayout_itemLayout_container_height = 1;
        public static final int ItemLayout_itemLayout_isShowLineBottom = 2;
        public static final int ItemLayout_itemLayout_isShowLineTop = 3;
        public static final int ItemLayout_itemLayout_isShowRightIcon = 4;
        public static final int ItemLayout_itemLayout_isShowSwitch = 5;
        public static final int ItemLayout_itemLayout_itemText = 6;
        public static final int ItemLayout_itemLayout_itemText_isBold = 7;
        public static final int ItemLayout_itemLayout_itemText_textColor = 8;
        public static final int ItemLayout_itemLayout_itemText_textSize = 9;
        public static final int ItemLayout_itemLayout_leftIcon = 10;
        public static final int ItemLayout_itemLayout_leftIcon_alpha = 11;
        public static final int ItemLayout_itemLayout_lineBottom_color = 12;
        public static final int ItemLayout_itemLayout_lineBottom_marginLeft = 13;
        public static final int ItemLayout_itemLayout_lineBottom_marginRight = 14;
        public static final int ItemLayout_itemLayout_lineTop_color = 15;
        public static final int ItemLayout_itemLayout_lineTop_marginLeft = 16;
        public static final int ItemLayout_itemLayout_lineTop_marginRight = 17;
        public static final int ItemLayout_itemLayout_rightHintText = 18;
        public static final int ItemLayout_itemLayout_rightIcon = 19;
        public static final int ItemLayout_itemLayout_rightIcon_alpha = 20;
        public static final int ItemLayout_itemLayout_rightIcon_width = 21;
        public static final int ItemLayout_itemLayout_rightText = 22;
        public static final int ItemLayout_itemLayout_rightText_hintTextColor = 23;
        public static final int ItemLayout_itemLayout_rightText_textColor = 24;
        public static final int ItemLayout_itemLayout_rightText_textSize = 25;
        public static final int ItemLayout_itemLayout_switchIsSelect = 26;
        public static final int[] ItemLayout = {R.attr.itemLayout_backgroundColor, R.attr.itemLayout_container_height, R.attr.itemLayout_isShowLineBottom, R.attr.itemLayout_isShowLineTop, R.attr.itemLayout_isShowRightIcon, R.attr.itemLayout_isShowSwitch, R.attr.itemLayout_itemText, R.attr.itemLayout_itemText_isBold, R.attr.itemLayout_itemText_textColor, R.attr.itemLayout_itemText_textSize, R.attr.itemLayout_leftIcon, R.attr.itemLayout_leftIcon_alpha, R.attr.itemLayout_lineBottom_color, R.attr.itemLayout_lineBottom_marginLeft, R.attr.itemLayout_lineBottom_marginRight, R.attr.itemLayout_lineTop_color, R.attr.itemLayout_lineTop_marginLeft, R.attr.itemLayout_lineTop_marginRight, R.attr.itemLayout_rightHintText, R.attr.itemLayout_rightIcon, R.attr.itemLayout_rightIcon_alpha, R.attr.itemLayout_rightIcon_width, R.attr.itemLayout_rightText, R.attr.itemLayout_rightText_hintTextColor, R.attr.itemLayout_rightText_textColor, R.attr.itemLayout_rightText_textSize, R.attr.itemLayout_switchIsSelect};
        public static final int ShapeButton_sBtnCorners = 0;
        public static final int ShapeButton_sBtnShapeColor = 1;
        public static final int ShapeButton_sBtnStrokeColor = 2;
        public static final int ShapeButton_sBtnStrokeWidth = 3;
        public static final int[] ShapeButton = {R.attr.sBtnCorners, R.attr.sBtnShapeColor, R.attr.sBtnStrokeColor, R.attr.sBtnStrokeWidth};
        public static final int ShapeLinearLayout_sLinearCorners = 0;
        public static final int ShapeLinearLayout_sLinearShapeColor = 1;
        public static final int ShapeLinearLayout_sLinearShapeColors = 2;
        public static final int ShapeLinearLayout_sLinearStrokeColor = 3;
        public static final int ShapeLinearLayout_sLinearStrokeWidth = 4;
        public static final int[] ShapeLinearLayout = {R.attr.sLinearCorners, R.attr.sLinearShapeColor, R.attr.sLinearShapeColors, R.attr.sLinearStrokeColor, R.attr.sLinearStrokeWidth};
        public static final int ShapeRelativeLayout_sRelativeCorners = 0;
        public static final int ShapeRelativeLayout_sRelativeShapeColor = 1;
        public static final int ShapeRelativeLayout_sRelativeStrokeColor = 2;
        public static final int ShapeRelativeLayout_sRelativeStrokeWidth = 3;
        public static final int[] ShapeRelativeLayout = {R.attr.sRelativeCorners, R.attr.sRelativeShapeColor, R.attr.sRelativeStrokeColor, R.attr.sRelativeStrokeWidth};
        public static final int ShapeTextView_stvCorners = 0;
        public static final int ShapeTextView_stvShapeColor = 1;
        public static final int ShapeTextView_stvShapeEndColor = 2;
        public static final int ShapeTextView_stvShapeStartColor = 3;
        public static final int ShapeTextView_stvStrokeColor = 4;
        public static final int ShapeTextView_stvStrokeWidth = 5;
        public static final int[] ShapeTextView = {R.attr.stvCorners, R.attr.stvShapeColor, R.attr.stvShapeEndColor, R.attr.stvShapeStartColor, R.attr.stvStrokeColor, R.attr.stvStrokeWidth};
        public static final int TitleView_isShowBackContent = 0;
        public static final int TitleView_isShowBackIcon = 1;
        public static final int TitleView_isShowLine = 2;
        public static final int TitleView_isShowStatusBar = 3;
        public static final int TitleView_titleBackContent = 4;
        public static final int TitleView_titleBackContentColor = 5;
        public static final int TitleView_titleBackContentSize = 6;
        public static final int TitleView_titleBackIcon = 7;
        public static final int TitleView_titleBackgroundColor = 8;
        public static final int TitleView_titleBackgroundImage = 9;
        public static final int TitleView_titleContent = 10;
        public static final int TitleView_titleContentColor = 11;
        public static final int TitleView_titleContentSize = 12;
        public static final int TitleView_titleLineColor = 13;
        public static final int TitleView_titleMenuContent = 14;
        public static final int TitleView_titleMenuContentColor = 15;
        public static final int TitleView_titleMenuContentSize = 16;
        public static final int TitleView_titleMenuIcon = 17;
        public static final int[] TitleView = {R.attr.isShowBackContent, R.attr.isShowBackIcon, R.attr.isShowLine, R.attr.isShowStatusBar, R.attr.titleBackContent, R.attr.titleBackContentColor, R.attr.titleBackContentSize, R.attr.titleBackIcon, R.attr.titleBackgroundColor, R.attr.titleBackgroundImage, R.attr.titleContent, R.attr.titleContentColor, R.attr.titleContentSize, R.attr.titleLineColor, R.attr.titleMenuContent, R.attr.titleMenuContentColor, R.attr.titleMenuContentSize, R.attr.titleMenuIcon};

        private styleable() {
        }
    }
}
