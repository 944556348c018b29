package com.belvaren.tiexue2015_mm;

public final class R {
    public static final class anim {
        public static final int more_dialog_load = 2130968576;
        public static final int more_pophidden_anim = 2130968577;
        public static final int more_popshow_anim = 2130968578;
        public static final int promotion_dialog_load = 2130968579;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int back = 2131165185;
        public static final int transparent_background = 2131165184;
        public static final int white = 2131165186;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int dluapp_background_01 = 2130837504;
        public static final int dluapp_background_02 = 2130837505;
        public static final int dluapp_bar_bottom = 2130837506;
        public static final int dluapp_bar_top = 2130837507;
        public static final int dluapp_button_back_update = 2130837508;
        public static final int dluapp_button_cannel = 2130837509;
        public static final int dluapp_button_update = 2130837510;
        public static final int dluapp_cancel_01 = 2130837511;
        public static final int dluapp_cancel_02 = 2130837512;
        public static final int dluapp_icon = 2130837513;
        public static final int dluapp_progress_bar_layer = 2130837514;
        public static final int dluapp_toast_bg = 2130837515;
        public static final int dluapp_update_01 = 2130837516;
        public static final int dluapp_update_02 = 2130837517;
        public static final int ic_launcher = 2130837518;
        public static final int ic_launcher2 = 2130837519;
        public static final int more_button_select = 2130837520;
        public static final int more_close01 = 2130837521;
        public static final int more_close02 = 2130837522;
        public static final int more_game_bg = 2130837523;
        public static final int more_game_bg_land = 2130837524;
        public static final int more_onload = 2130837525;
        public static final int more_progress_horizontal = 2130837526;
        public static final int more_pross_bg = 2130837527;
        public static final int more_pross_load = 2130837528;
        public static final int og_alipay_info = 2130837529;
        public static final int og_alipay_infoicon = 2130837530;
        public static final int og_dialog_bg = 2130837531;
        public static final int og_dialog_button = 2130837532;
        public static final int og_dialog_button_blue = 2130837533;
        public static final int og_dialog_button_focused = 2130837534;
        public static final int og_dialog_button_normal = 2130837535;
        public static final int og_dialog_button_normal_blue = 2130837536;
        public static final int og_dialog_button_pressed = 2130837537;
        public static final int og_dialog_cancel = 2130837538;
        public static final int og_dialog_progress_bg = 2130837539;
        public static final int og_dialog_winbg = 2130837540;
        public static final int promotion_bar = 2130837541;
        public static final int promotion_close_land_button = 2130837542;
        public static final int promotion_close_port_button = 2130837543;
        public static final int promotion_connect_wait = 2130837544;
        public static final int promotion_download_bg_land = 2130837545;
        public static final int promotion_download_bg_port = 2130837546;
        public static final int promotion_download_button = 2130837547;
        public static final int promotion_download_button_01 = 2130837548;
        public static final int promotion_download_button_02 = 2130837549;
        public static final int promotion_download_button_03 = 2130837550;
        public static final int promotion_download_close_land_01 = 2130837551;
        public static final int promotion_download_close_land_02 = 2130837552;
        public static final int promotion_download_close_port_01 = 2130837553;
        public static final int promotion_download_close_port_02 = 2130837554;
        public static final int promotion_notifi__icon = 2130837555;
        public static final int promotion_notifi_bar_bottom = 2130837556;
        public static final int promotion_notifi_bar_top = 2130837557;
        public static final int promotion_notifi_bottom = 2130837558;
        public static final int promotion_notifi_top = 2130837559;
        public static final int promotion_pross_bar = 2130837560;
        public static final int sdk_x = 2130837561;
        public static final int ud_bar_bottom = 2130837562;
        public static final int ud_bar_top = 2130837563;
        public static final int ud_icon = 2130837564;
        public static final int ud_toast_bg = 2130837565;
        public static final int umeng_common_gradient_green = 2130837566;
        public static final int umeng_common_gradient_orange = 2130837567;
        public static final int umeng_common_gradient_red = 2130837568;
        public static final int umeng_update_button_cancel_bg_focused = 2130837569;
        public static final int umeng_update_button_cancel_bg_normal = 2130837570;
        public static final int umeng_update_button_cancel_bg_selector = 2130837571;
        public static final int umeng_update_button_cancel_bg_tap = 2130837572;
        public static final int umeng_update_button_close_bg_selector = 2130837573;
        public static final int umeng_update_button_ok_bg_focused = 2130837574;
        public static final int umeng_update_button_ok_bg_normal = 2130837575;
        public static final int umeng_update_button_ok_bg_selector = 2130837576;
        public static final int umeng_update_button_ok_bg_tap = 2130837577;
        public static final int umeng_update_close_bg_normal = 2130837578;
        public static final int umeng_update_close_bg_tap = 2130837579;
        public static final int umeng_update_dialog_bg = 2130837580;
        public static final int umeng_update_title_bg = 2130837581;
        public static final int umeng_update_wifi_disable = 2130837582;
    }

    public static final class id {
        public static final int barLayout = 2131296258;
        public static final int button_back_update = 2131296271;
        public static final int button_cannel = 2131296272;
        public static final int button_rl = 2131296269;
        public static final int button_update = 2131296270;
        public static final int gridview = 2131296277;
        public static final int id_tv_loadingmsg = 2131296274;
        public static final int item_imageView = 2131296279;
        public static final int item_progressBar = 2131296280;
        public static final int item_textName = 2131296281;
        public static final int item_textNamef = 2131296282;
        public static final int item_textNum = 2131296283;
        public static final int item_textNumf = 2131296284;
        public static final int loadingImageView = 2131296273;
        public static final int more_close = 2131296278;
        public static final int more_imageTitle = 2131296276;
        public static final int more_imageView = 2131296275;
        public static final int n_progress = 2131296260;
        public static final int n_text = 2131296259;
        public static final int n_title = 2131296257;
        public static final int progressBar1 = 2131296268;
        public static final int promotion_barLayout = 2131296297;
        public static final int promotion_download_bg_imageView = 2131296286;
        public static final int promotion_download_close_button = 2131296287;
        public static final int promotion_download_content_text = 2131296288;
        public static final int promotion_download_down_button = 2131296292;
        public static final int promotion_download_icon_imageView = 2131296290;
        public static final int promotion_download_main_layout = 2131296285;
        public static final int promotion_download_middle_layout = 2131296289;
        public static final int promotion_download_percent_text = 2131296293;
        public static final int promotion_download_progressBar = 2131296291;
        public static final int promotion_id_tv_loadingmsg = 2131296295;
        public static final int promotion_loadingImageView = 2131296294;
        public static final int promotion_n_progress = 2131296299;
        public static final int promotion_n_text = 2131296298;
        public static final int promotion_n_title = 2131296296;
        public static final int text1 = 2131296261;
        public static final int text1_value = 2131296262;
        public static final int text2 = 2131296263;
        public static final int text2_value = 2131296264;
        public static final int text3 = 2131296265;
        public static final int text3_value = 2131296266;
        public static final int text4_value = 2131296267;
        public static final int umeng_common_notification = 2131296304;
        public static final int umeng_common_notification_controller = 2131296301;
        public static final int umeng_common_progress_bar = 2131296306;
        public static final int umeng_common_progress_text = 2131296300;
        public static final int umeng_common_rich_notification_cancel = 2131296303;
        public static final int umeng_common_rich_notification_continue = 2131296302;
        public static final int umeng_common_title = 2131296305;
        public static final int umeng_update_content = 2131296309;
        public static final int umeng_update_id_cancel = 2131296311;
        public static final int umeng_update_id_close = 2131296308;
        public static final int umeng_update_id_ignore = 2131296312;
        public static final int umeng_update_id_ok = 2131296310;
        public static final int umeng_update_wifi_indicator = 2131296307;
        public static final int xiazai = 2131296256;
    }

    public static final class layout {
        public static final int dluapp_activity_main = 2130903040;
        public static final int dluapp_notification_layout = 2130903041;
        public static final int dluapp_toast_layout = 2130903042;
        public static final int main = 2130903043;
        public static final int more_customprogressdialog = 2130903044;
        public static final int more_gameactivity_main = 2130903045;
        public static final int more_image_item = 2130903046;
        public static final int promotion_activity_main = 2130903047;
        public static final int promotion_customprogressdialog = 2130903048;
        public static final int promotion_notification_layout = 2130903049;
        public static final int umeng_common_download_notification = 2130903050;
        public static final int umeng_update_dialog = 2130903051;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131034141;
        public static final int UMBreak_Network = 2131034133;
        public static final int UMDialog_InstallAPK = 2131034145;
        public static final int UMGprsCondition = 2131034139;
        public static final int UMIgnore = 2131034143;
        public static final int UMNewVersion = 2131034135;
        public static final int UMNotNow = 2131034142;
        public static final int UMTargetSize = 2131034138;
        public static final int UMToast_IsUpdating = 2131034144;
        public static final int UMUpdateContent = 2131034136;
        public static final int UMUpdateNow = 2131034140;
        public static final int UMUpdateSize = 2131034137;
        public static final int UMUpdateTitle = 2131034134;
        public static final int app_name = 2131034120;
        public static final int app_name2 = 2131034112;
        public static final int hello = 2131034119;
        public static final int hello_world = 2131034113;
        public static final int menu_settings = 2131034114;
        public static final int text1 = 2131034116;
        public static final int text2 = 2131034117;
        public static final int text3 = 2131034118;
        public static final int umeng_common_action_cancel = 2131034125;
        public static final int umeng_common_action_continue = 2131034124;
        public static final int umeng_common_action_info_exist = 2131034121;
        public static final int umeng_common_action_pause = 2131034123;
        public static final int umeng_common_download_failed = 2131034130;
        public static final int umeng_common_download_finish = 2131034131;
        public static final int umeng_common_download_notification_prefix = 2131034126;
        public static final int umeng_common_info_interrupt = 2131034122;
        public static final int umeng_common_network_break_alert = 2131034129;
        public static final int umeng_common_patch_finish = 2131034132;
        public static final int umeng_common_start_download_notification = 2131034127;
        public static final int umeng_common_start_patch_notification = 2131034128;
        public static final int xiazai = 2131034115;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int CustomDialog = 2131099651;
        public static final int CustomProgressDialog = 2131099652;
        public static final int Theme_Android123 = 2131099650;
        public static final int Theme_Translucent = 2131099655;
        public static final int Transparent = 2131099653;
        public static final int mypopwindow_anim_style = 2131099654;
        public static final int promotion_CustomDialog = 2131099656;
        public static final int promotion_Dialog = 2131099657;
        public static final int promotion_Transparent = 2131099658;
    }
}
