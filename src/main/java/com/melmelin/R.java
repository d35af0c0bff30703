package com.melmelin;

public final class R {
    private R() {}

    public static final class anim {
        public static int slide_down = 0x7f010037;

        private anim() {}
    }

    public static final class animator {
        public static int screen_enter = 0x7f020028;

        public static int screen_exit = 0x7f020029;

        private animator() {}
    }

    public static final class array {
        public static int activity_filter_options = 0x7f030000;

        public static int contact_relationship = 0x7f030003;

        private array() {}
    }

    public static final class attr {
        public static int addLastItemPadding = 0x7f040136;

        public static int backgroundHighlightColor = 0x7f04018e;

        public static int beanDrawableLineColor = 0x7f0401af;

        public static int belugaLentilMidGreyBeanColor = 0x7f0401bc;

        public static int belugaLentilMidLightGreyBeanColor = 0x7f0401bd;

        public static int belugaLentilMidWhiteBeanColor = 0x7f0401be;

        public static int blackLightGreyBeanColor = 0x7f0401bf;

        public static int blackMidGreyBeanColor = 0x7f0401c0;

        public static int blackWhiteBeanColor = 0x7f0401c1;

        public static int bottomNavSelectionColor = 0x7f0401ca;

        public static int bottomNavTextColor = 0x7f0401cb;

        public static int bottomNavUnselectedColor = 0x7f0401cc;

        public static int bottomSheetBackground = 0x7f0401ce;

        public static int calendar_tab_background_color = 0x7f0401f0;

        public static int calendar_tab_unselected_color = 0x7f0401f1;

        public static int cardBackground = 0x7f0401f9;

        public static int chipSelectedColor = 0x7f04022a;

        public static int chipSelectedDrawableColor = 0x7f04022b;

        public static int contentBackground = 0x7f0402ad;

        public static int defaultContainerBackground = 0x7f0402f6;

        public static int defaultTextColor = 0x7f040300;

        public static int defaultTextColorInverse = 0x7f040301;

        public static int fastScrollDirection = 0x7f04037c;

        public static int fastScrollEnabled = 0x7f04037d;

        public static int googleButtonBackgroundColor = 0x7f0403c0;

        public static int gooseDarkShadowBeanColor = 0x7f0403c1;

        public static int gooseGreyBeanColor = 0x7f0403c2;

        public static int gooseIconGreyBeanColor = 0x7f0403c3;

        public static int handleDrawable = 0x7f0403c8;

        public static int handleHasFixedSize = 0x7f0403c9;

        public static int handleHeight = 0x7f0403ca;

        public static int handleWidth = 0x7f0403cb;

        public static int iconTint = 0x7f0403e9;

        public static int iconTintInverse = 0x7f0403ea;

        public static int lightDarkError = 0x7f0404bd;

        public static int listItemDividerTint = 0x7f0404c7;

        public static int moonBlackBeanColor = 0x7f04053e;

        public static int moonDarkGreyBeanColor = 0x7f04053f;

        public static int onboardingBackground = 0x7f040586;

        public static int onboardingPlanCardColor = 0x7f040587;

        public static int onboardingPlanCardStrokeColor = 0x7f040588;

        public static int popupDrawable = 0x7f0405ba;

        public static int popupPosition = 0x7f0405bd;

        public static int popupTextStyle = 0x7f0405be;

        public static int rebrandDefaultTextColor = 0x7f0405e6;

        public static int rebrandDefaultTextColorInverse = 0x7f0405e7;

        public static int reverseContainerBackground = 0x7f0405f1;

        public static int searchBarTextColor = 0x7f040608;

        public static int supportSwipeToRefresh = 0x7f0406a3;

        public static int textColorSecondaryInverse = 0x7f040700;

        public static int toolbarBackground = 0x7f040754;

        public static int trackDrawable = 0x7f04076a;

        public static int whisperBlackBeanColor = 0x7f0407a1;

        public static int whisperDarkGreyBeanColor = 0x7f0407a2;

        public static int whisperDarkShadowBeanColor = 0x7f0407a3;

        public static int whisperLightestGreyBeanColor = 0x7f0407a4;

        public static int whiteBlackBeanColor = 0x7f0407a5;

        public static int whiteOffBlackBeanColor = 0x7f0407a6;

        private attr() {}
    }

    public static final class color {
        public static int alpha_black_bean = 0x7f060023;

        public static int background = 0x7f06003c;

        public static int bean_profile_dark_gray = 0x7f060041;

        public static int bedtime_black = 0x7f060042;

        public static int beluga_lentil_grey_bean = 0x7f060043;

        public static int black_bean = 0x7f060044;

        public static int button_tint = 0x7f060052;

        public static int chip_selected_background_color_dark_theme = 0x7f060059;

        public static int chip_selected_background_color_light_theme = 0x7f06005a;

        public static int chip_selected_drawable_color_dark_theme = 0x7f06005b;

        public static int chip_selected_drawable_color_light_theme = 0x7f06005c;

        public static int colorBlack = 0x7f060079;

        public static int colorPrimary = 0x7f06007a;

        public static int colorPrimaryDark = 0x7f06007b;

        public static int colorPrimaryUI01 = 0x7f06007c;

        public static int colorPrimaryUI02 = 0x7f06007d;

        public static int colorTextPrimary = 0x7f06007e;

        public static int colorTransparent = 0x7f06007f;

        public static int color_chip_background = 0x7f060080;

        public static int color_chip_text_color = 0x7f060081;

        public static int comment_post_color = 0x7f060093;

        public static int controlSurface = 0x7f06009f;

        public static int dark_gray_highlight = 0x7f0600a0;

        public static int dimmedColor = 0x7f0600cb;

        public static int error_primary_dark_theme = 0x7f0600cf;

        public static int facebook_blue = 0x7f0600d8;

        public static int feed_sponsored_article_avatar_subtitle_gray = 0x7f0600d9;

        public static int goose = 0x7f0600df;

        public static int goose_light = 0x7f0600e0;

        public static int gray_tint = 0x7f0600e1;

        public static int grey = 0x7f0600e2;

        public static int grey_community_profile = 0x7f0600e3;

        public static int grey_image_loading = 0x7f0600e4;

        public static int grey_small_text_color = 0x7f0600e5;

        public static int ic_launcher_background = 0x7f0600f8;

        public static int iconTint = 0x7f0600f9;

        public static int icon_gray = 0x7f0600fa;

        public static int ideas_bedtime_black = 0x7f0600fb;

        public static int light_pink = 0x7f060170;

        public static int lightest_gray = 0x7f060171;

        public static int lime = 0x7f060172;

        public static int magenta_default_color = 0x7f060329;

        public static int main_button_gradient_one = 0x7f06032a;

        public static int main_button_gradient_two = 0x7f06032b;

        public static int mid_gray = 0x7f0603d0;

        public static int monthlyTextColor = 0x7f0603d1;

        public static int moon = 0x7f0603d2;

        public static int nav_icon_tint = 0x7f06040a;

        public static int nav_selection_color = 0x7f06040b;

        public static int off_black = 0x7f06040f;

        public static int onboardingBackground = 0x7f060410;

        public static int pacific = 0x7f060411;

        public static int pink = 0x7f060412;

        public static int round_gray = 0x7f060587;

        public static int secondary_violet = 0x7f06058c;

        public static int snow = 0x7f060590;

        public static int subscription_modal_subtitle = 0x7f060591;

        public static int sunshine = 0x7f060592;

        public static int sydney_sunrise = 0x7f060599;

        public static int sydney_sunrise_dark = 0x7f06059a;

        public static int sydney_sunrise_light = 0x7f06059b;

        public static int tb_logomark_red = 0x7f06059c;

        public static int testemonial_background = 0x7f06059d;

        public static int text_input_outline_color = 0x7f06059e;

        public static int time_picker_chip_background = 0x7f06059f;

        public static int timeline_item_background = 0x7f0605a0;

        public static int toolbar_scrim = 0x7f0605a1;

        public static int turtle_dark = 0x7f0605a6;

        public static int whisper = 0x7f0605a7;

        public static int whisper_rebrand = 0x7f0605a8;

        public static int whispy = 0x7f0605a9;

        public static int white_bean = 0x7f0605aa;

        public static int yearlyTextColor = 0x7f0605ac;

        public static int yellow = 0x7f0605ad;

        private color() {}
    }

    public static final class dimen {
        public static int access_icon_offset = 0x7f070051;

        public static int access_icon_padding = 0x7f070052;

        public static int access_icon_size = 0x7f070053;

        public static int account_creation_email_height = 0x7f070054;

        public static int account_creation_email_help_text_size = 0x7f070055;

        public static int account_creation_email_margin_end = 0x7f070056;

        public static int account_creation_email_margin_start = 0x7f070057;

        public static int account_creation_email_text_size = 0x7f070058;

        public static int account_creation_first_name_h = 0x7f070059;

        public static int account_creation_first_name_margin_end = 0x7f07005a;

        public static int account_creation_first_name_margin_start = 0x7f07005b;

        public static int account_creation_first_name_margin_top = 0x7f07005c;

        public static int account_creation_hint_sign_up_text_size = 0x7f07005d;

        public static int account_creation_input_fields_box_width = 0x7f07005e;

        public static int account_creation_input_fields_box_width_focused = 0x7f07005f;

        public static int account_creation_last_name_height = 0x7f070060;

        public static int account_creation_last_name_margin_end = 0x7f070061;

        public static int account_creation_main_headline_margin_top = 0x7f070062;

        public static int account_creation_main_headline_padding_end = 0x7f070063;

        public static int account_creation_main_headline_padding_start = 0x7f070064;

        public static int account_creation_main_headline_text_size = 0x7f070065;

        public static int account_creation_min_character_length_img_margin_end = 0x7f070066;

        public static int account_creation_min_character_length_img_margin_top = 0x7f070067;

        public static int account_creation_min_character_length_margin_start = 0x7f070068;

        public static int account_creation_min_character_length_text_size = 0x7f070069;

        public static int account_creation_need_help_margin_end = 0x7f07006a;

        public static int account_creation_need_help_text_size = 0x7f07006b;

        public static int account_creation_password_h = 0x7f07006c;

        public static int account_creation_password_margin_end = 0x7f07006d;

        public static int account_creation_password_margin_start = 0x7f07006e;

        public static int account_creation_password_strength_margin_start = 0x7f07006f;

        public static int account_creation_password_strength_text_size = 0x7f070070;

        public static int account_creation_password_text_size = 0x7f070071;

        public static int account_creation_progress_bar_1_height = 0x7f070072;

        public static int account_creation_progress_bar_1_margin_bottom = 0x7f070073;

        public static int account_creation_progress_bar_1_margin_top = 0x7f070074;

        public static int account_creation_progress_bar_2_height = 0x7f070075;

        public static int account_creation_progress_bar_2_margin_bottom = 0x7f070076;

        public static int account_creation_progress_bar_2_margin_top = 0x7f070077;

        public static int account_creation_progress_bar_3_height = 0x7f070078;

        public static int account_creation_progress_bar_3_margin_bottom = 0x7f070079;

        public static int account_creation_progress_bar_3_margin_top = 0x7f07007a;

        public static int account_creation_progress_bar_4_height = 0x7f07007b;

        public static int account_creation_progress_bar_4_margin_bottom = 0x7f07007c;

        public static int account_creation_progress_bar_4_margin_top = 0x7f07007d;

        public static int account_creation_progress_bar_background_height = 0x7f07007e;

        public static int account_creation_progress_bar_background_radius = 0x7f07007f;

        public static int account_creation_progress_bar_background_width = 0x7f070080;

        public static int account_creation_progress_bar_progress_radius = 0x7f070081;

        public static int account_creation_progress_bar_width = 0x7f070082;

        public static int account_creation_sign_up_facebook_height = 0x7f070083;

        public static int account_creation_sign_up_facebook_margin_end = 0x7f070084;

        public static int account_creation_sign_up_facebook_margin_start = 0x7f070085;

        public static int account_creation_sign_up_facebook_margin_top = 0x7f070086;

        public static int account_creation_sign_up_facebook_text_size = 0x7f070087;

        public static int account_creation_sign_up_google_height = 0x7f070088;

        public static int account_creation_sign_up_google_margin_end = 0x7f070089;

        public static int account_creation_sign_up_google_margin_start = 0x7f07008a;

        public static int account_creation_sign_up_google_margin_top = 0x7f07008b;

        public static int account_creation_sign_up_google_text_size = 0x7f07008c;

        public static int account_creation_sign_up_margin_start = 0x7f07008d;

        public static int account_creation_sign_up_margin_top = 0x7f07008e;

        public static int account_creation_sign_up_text_size = 0x7f07008f;

        public static int account_creation_symbol_and_number_img_margin_end = 0x7f070090;

        public static int account_creation_symbol_and_number_img_margin_top = 0x7f070091;

        public static int account_creation_symbol_and_number_margin_start = 0x7f070092;

        public static int account_creation_symbol_and_number_text_size = 0x7f070093;

        public static int account_creation_tb_logo_h = 0x7f070094;

        public static int account_creation_tb_logo_w = 0x7f070095;

        public static int account_creation_melmelin_promise_margin_top = 0x7f070096;

        public static int account_creation_uppercase_img_margin_top = 0x7f070097;

        public static int account_creation_uppercase_margin_start = 0x7f070098;

        public static int account_creation_uppercase_text_size = 0x7f070099;

        public static int activity_filters_cl_height = 0x7f07009a;

        public static int activity_filters_title_margin_top = 0x7f07009b;

        public static int activity_moment_image_height = 0x7f07009c;

        public static int activity_moment_image_width = 0x7f07009d;

        public static int activity_user_image_height = 0x7f07009e;

        public static int activity_user_image_width = 0x7f07009f;

        public static int ad_banner_small_height = 0x7f0700a0;

        public static int ad_banner_width = 0x7f0700a1;

        public static int album_smart_cl_height = 0x7f0700c5;

        public static int album_smart_cl_width = 0x7f0700c6;

        public static int allow_photo_access_main_headline_text_size = 0x7f0700c7;

        public static int background_round_corners_orange_radius = 0x7f0700d3;

        public static int banner_height = 0x7f0700d4;

        public static int bean_layout_height = 0x7f0700d5;

        public static int bean_layout_width = 0x7f0700d6;

        public static int bean_text_size = 0x7f0700d7;

        public static int bean_view_image_height = 0x7f0700d8;

        public static int bean_view_image_width = 0x7f0700d9;

        public static int benefits_list_margin = 0x7f0700da;

        public static int bottom_navigation_plus_padding = 0x7f0700dd;

        public static int c_circle_indicator_thickness_dimen = 0x7f0700e0;

        public static int calendar_bean_view_height = 0x7f0700e1;

        public static int calendar_day_card_radius = 0x7f0700e2;

        public static int calendar_parent_layout_padding = 0x7f0700e3;

        public static int camera_action_button_size = 0x7f0700e4;

        public static int caregiver_avatar_image_size = 0x7f0700e8;

        public static int child_profile_tb_logo_height = 0x7f0700e9;

        public static int child_profile_tb_logo_width = 0x7f0700ea;

        public static int comment_reply_text_size = 0x7f070102;

        public static int cta_add_child_height_dimen = 0x7f07010d;

        public static int cta_add_child_width_dimen = 0x7f07010e;

        public static int cta_circle_indicator_thickness_dimen = 0x7f07010f;

        public static int cta_invite_height_dimen = 0x7f070110;

        public static int cta_invite_width_dimen = 0x7f070111;

        public static int cta_pager_height_dimen = 0x7f070112;

        public static int cta_profile_image_height_dimen = 0x7f070113;

        public static int cta_profile_image_width_dimen = 0x7f070114;

        public static int cta_share_height_dimen = 0x7f070115;

        public static int cta_share_width_dimen = 0x7f070116;

        public static int day_moment_comment_icon_size = 0x7f070117;

        public static int day_moment_comment_user_image_height = 0x7f070118;

        public static int day_moment_comment_user_image_width = 0x7f070119;

        public static int day_moment_date_change_button_size = 0x7f07011a;

        public static int day_moment_like_size = 0x7f07011b;

        public static int day_moment_play_button_overlay_size = 0x7f07011c;

        public static int day_moment_post_user_height = 0x7f07011d;

        public static int day_moment_post_user_width = 0x7f07011e;

        public static int day_moment_user_height = 0x7f07011f;

        public static int day_moment_user_width = 0x7f070120;

        public static int day_moment_view_more_offset = 0x7f070121;

        public static int day_view_flashback_footer_clock_image_size = 0x7f070122;

        public static int day_view_flashback_footer_square_size = 0x7f070123;

        public static int default_button_height = 0x7f070125;

        public static int dimen_15sp = 0x7f07015f;

        public static int divider_height = 0x7f070162;

        public static int edit_text_background_selected_radius = 0x7f070163;

        public static int edit_text_background_selected_w = 0x7f070164;

        public static int edit_text_background_unselected_radius = 0x7f070165;

        public static int edit_text_background_unselected_w = 0x7f070166;

        public static int family_and_friends_image_height = 0x7f07018a;

        public static int family_and_friends_image_width = 0x7f07018b;

        public static int feed_entry_added_card_avatar_height = 0x7f07018f;

        public static int feed_entry_added_card_avatar_width = 0x7f070190;

        public static int feed_entry_video_icon_height = 0x7f070191;

        public static int feed_entry_video_icon_width = 0x7f070192;

        public static int feed_sponsored_article_avatar_image_height = 0x7f070193;

        public static int feed_sponsored_article_avatar_image_width = 0x7f070194;

        public static int feed_sponsored_article_avatar_subtitle_text_size = 0x7f070195;

        public static int feed_sponsored_article_avatar_title_text_size = 0x7f070196;

        public static int feed_sponsored_article_img_menu_min_height = 0x7f070197;

        public static int follow_line_height_size = 0x7f07019c;

        public static int follow_step_height_size = 0x7f07019d;

        public static int follow_step_width_size = 0x7f07019e;

        public static int follower_details_avatar_img_size = 0x7f07019f;

        public static int gray_rounded_corners_article_radius = 0x7f0701a2;

        public static int help_and_support_cl_height = 0x7f0701a3;

        public static int help_and_support_icon_width = 0x7f0701a4;

        public static int help_and_support_name_text_size = 0x7f0701a5;

        public static int ic_14 = 0x7f0701cf;

        public static int ic_15 = 0x7f0701d0;

        public static int ic_26 = 0x7f0701d1;

        public static int ic_30 = 0x7f0701d2;

        public static int ic_36 = 0x7f0701d3;

        public static int ic_40 = 0x7f0701d4;

        public static int ic_48 = 0x7f0701d5;

        public static int ic_5 = 0x7f0701d6;

        public static int ic_64 = 0x7f0701d7;

        public static int ic_arrow_back_h = 0x7f0701d8;

        public static int ic_arrow_back_w = 0x7f0701d9;

        public static int ic_calendar_menu_height = 0x7f0701da;

        public static int ic_calendar_menu_width = 0x7f0701db;

        public static int ic_check_height = 0x7f0701dc;

        public static int ic_check_width = 0x7f0701dd;

        public static int ic_facebook_h = 0x7f0701de;

        public static int ic_facebook_w = 0x7f0701df;

        public static int ic_google_h = 0x7f0701e0;

        public static int ic_google_w = 0x7f0701e1;

        public static int ic_larger = 0x7f0701e2;

        public static int ic_largest = 0x7f0701e3;

        public static int ic_launcher_foreground_height = 0x7f0701e4;

        public static int ic_launcher_foreground_width = 0x7f0701e5;

        public static int ic_medium = 0x7f0701e6;

        public static int ic_melmelin_promise_cta_h = 0x7f0701e7;

        public static int ic_melmelin_promise_cta_w = 0x7f0701e8;

        public static int ideas_tab_outline_corner_radius = 0x7f0701e9;

        public static int imgMenu_min_height = 0x7f0701f2;

        public static int join_us_btn_text_size = 0x7f0701f7;

        public static int journal_settings_cl_height = 0x7f0701f8;

        public static int journal_settings_icon_height = 0x7f0701f9;

        public static int journal_settings_icon_width = 0x7f0701fa;

        public static int journal_settings_image_height = 0x7f0701fb;

        public static int journal_settings_image_width = 0x7f0701fc;

        public static int journal_settings_name_text_size = 0x7f0701fd;

        public static int landing_c_circle_indicator_thickness_dimen = 0x7f0701fe;

        public static int landing_image_size = 0x7f0701ff;

        public static int landing_testemonial_card_radius = 0x7f070200;

        public static int landing_testemonial_text_size = 0x7f070201;

        public static int last_month_image_height = 0x7f070202;

        public static int last_month_image_width = 0x7f070203;

        public static int line_height_13 = 0x7f070204;

        public static int line_height_17 = 0x7f070205;

        public static int line_height_18 = 0x7f070206;

        public static int line_height_20 = 0x7f070207;

        public static int line_height_21 = 0x7f070208;

        public static int line_height_22 = 0x7f070209;

        public static int line_height_24 = 0x7f07020a;

        public static int line_height_29 = 0x7f07020b;

        public static int line_height_38 = 0x7f07020c;

        public static int login_button_height = 0x7f07020d;

        public static int login_email_height = 0x7f07020e;

        public static int login_email_text_size = 0x7f07020f;

        public static int login_password_latoLightEditText_height = 0x7f070210;

        public static int login_password_latoLightEditText_text_size = 0x7f070211;

        public static int lost_profile_alpha = 0x7f070212;

        public static int manage_subscriber_avatar_size = 0x7f070391;

        public static int manage_subscriber_button_text_size = 0x7f070392;

        public static int manage_subscriber_button_top_margin = 0x7f070393;

        public static int manage_subscriber_caregiver_name_text = 0x7f070394;

        public static int manage_subscriber_invite_manual_btn_padding = 0x7f070395;

        public static int manage_subscriber_invite_manual_top_margin = 0x7f070396;

        public static int manage_subscription_confirmation_button_top_margin = 0x7f070397;

        public static int memory_header_right_margin = 0x7f0703bd;

        public static int memory_header_switch_button_margin = 0x7f0703be;

        public static int memory_toolbar_btn_size = 0x7f0703bf;

        public static int message_text_size = 0x7f0703c0;

        public static int more_header_cl_height = 0x7f0703c1;

        public static int more_header_profile_height = 0x7f0703c2;

        public static int more_header_profile_width = 0x7f0703c3;

        public static int more_info_description_text_size = 0x7f0703c4;

        public static int more_info_main_headline_text_size = 0x7f0703c5;

        public static int more_info_ok_text_size = 0x7f0703c6;

        public static int more_journal_cl_height = 0x7f0703c7;

        public static int more_option_arrow_image_height = 0x7f0703c8;

        public static int more_option_cl_height = 0x7f0703c9;

        public static int more_option_name_text_size = 0x7f0703ca;

        public static int more_option_text_size = 0x7f0703cb;

        public static int mrec_height = 0x7f0703cc;

        public static int mrec_width = 0x7f0703cd;

        public static int no_memory_arrow_height = 0x7f070493;

        public static int no_memory_arrow_margin = 0x7f070494;

        public static int no_memory_arrow_width = 0x7f070495;

        public static int no_memory_img_height = 0x7f070496;

        public static int no_memory_img_width = 0x7f070497;

        public static int notifications_new_comments_height = 0x7f0704a7;

        public static int notifications_new_comments_text_size = 0x7f0704a8;

        public static int notifications_new_memories_icon_height = 0x7f0704a9;

        public static int notifications_new_memories_icon_width = 0x7f0704aa;

        public static int notifications_settings_loves_icon_height = 0x7f0704ab;

        public static int notifications_settings_loves_icon_width = 0x7f0704ac;

        public static int notifications_settings_new_comments_time_text_size = 0x7f0704ad;

        public static int notifications_settings_new_loves_time_text_size = 0x7f0704ae;

        public static int notifications_settings_new_memories_height = 0x7f0704af;

        public static int notifications_settings_new_memories_text_size = 0x7f0704b0;

        public static int notifications_settings_new_memories_time_text_size = 0x7f0704b1;

        public static int notifications_settings_options_title_text_size = 0x7f0704b2;

        public static int notifications_settings_reminder_height = 0x7f0704b3;

        public static int onboarding_card_height = 0x7f0704b4;

        public static int padding_large = 0x7f0704b7;

        public static int padding_larger = 0x7f0704b8;

        public static int padding_medium = 0x7f0704b9;

        public static int padding_small = 0x7f0704ba;

        public static int padding_smaller = 0x7f0704bb;

        public static int padding_standard = 0x7f0704bc;

        public static int padding_substandard = 0x7f0704bd;

        public static int paywall_benefit_text_size = 0x7f0704be;

        public static int paywall_dismiss_button_size = 0x7f0704bf;

        public static int permission_denied_go_to_settings_button_margin = 0x7f0704c0;

        public static int pet_profile_secondary_headline_text_size = 0x7f0704c1;

        public static int pet_type_cl_min_width = 0x7f0704c2;

        public static int pet_type_image_height = 0x7f0704c3;

        public static int pet_type_name_line_spacing = 0x7f0704c4;

        public static int pet_type_name_text_size = 0x7f0704c5;

        public static int pet_type_radio_height = 0x7f0704c6;

        public static int pet_type_radio_width = 0x7f0704c7;

        public static int placeholder_image_height = 0x7f0704c8;

        public static int placeholder_image_margin_bottom = 0x7f0704c9;

        public static int placeholder_image_width = 0x7f0704ca;

        public static int placeholder_text_text_size = 0x7f0704cb;

        public static int profile_settings_edit_height = 0x7f0704e1;

        public static int profile_settings_edit_width = 0x7f0704e2;

        public static int profile_settings_email_text_size = 0x7f0704e3;

        public static int profile_settings_password_title_text_size = 0x7f0704e4;

        public static int profile_settings_photo_height = 0x7f0704e5;

        public static int profile_settings_photo_width = 0x7f0704e6;

        public static int progress_bar_height = 0x7f0704e7;

        public static int progress_bar_padding_end = 0x7f0704e8;

        public static int progress_bar_width = 0x7f0704e9;

        public static int reply_comment_offset = 0x7f0704ec;

        public static int roundedImageCardView_height = 0x7f0704ed;

        public static int rounded_corners_24 = 0x7f0704ee;

        public static int search_instructions_title_text_size = 0x7f0704ef;

        public static int search_view_height = 0x7f0704f0;

        public static int seat_button_horizontal_margin = 0x7f0704f1;

        public static int seat_button_margin_bottom = 0x7f0704f2;

        public static int seat_desc_margin_bottom = 0x7f0704f3;

        public static int seat_desc_margin_top = 0x7f0704f4;

        public static int seat_horizontal_margin = 0x7f0704f5;

        public static int seat_maybe_later_margin_bottom = 0x7f0704f6;

        public static int seat_maybe_later_text_size = 0x7f0704f7;

        public static int settings_cl_height = 0x7f0704f8;

        public static int settings_icon_height = 0x7f0704f9;

        public static int settings_icon_width = 0x7f0704fa;

        public static int settings_option_name_text_size = 0x7f0704fb;

        public static int share_subscription_email_text_size = 0x7f0704fc;

        public static int shared_profile_size = 0x7f0704fd;

        public static int small_message_text_size = 0x7f07050a;

        public static int spacing_18 = 0x7f07050d;

        public static int spacing_20 = 0x7f07050e;

        public static int spacing_22 = 0x7f07050f;

        public static int spacing_3 = 0x7f070510;

        public static int spacing_32 = 0x7f070511;

        public static int spacing_36 = 0x7f070512;

        public static int spacing_40 = 0x7f070513;

        public static int spacing_64 = 0x7f070514;

        public static int spacing_9 = 0x7f070515;

        public static int spacing_big = 0x7f070516;

        public static int spacing_extra_large = 0x7f070517;

        public static int spacing_large = 0x7f070518;

        public static int spacing_larger = 0x7f070519;

        public static int spacing_largest = 0x7f07051a;

        public static int spacing_medium = 0x7f07051b;

        public static int spacing_small = 0x7f07051c;

        public static int spacing_smaller = 0x7f07051d;

        public static int spacing_standard = 0x7f07051e;

        public static int spacing_substandard = 0x7f07051f;

        public static int spacing_tiny = 0x7f070520;

        public static int standard_dialog_width = 0x7f070528;

        public static int sticker_item_height = 0x7f070529;

        public static int sticker_item_width = 0x7f07052a;

        public static int subscription_confirmation_title_text_size = 0x7f07052b;

        public static int subscription_shared_avatar_size = 0x7f07052c;

        public static int subscription_shared_description_text_size = 0x7f07052d;

        public static int subscription_shared_plus_background_size = 0x7f07052e;

        public static int subscription_shared_plus_size = 0x7f07052f;

        public static int subscription_shared_title_text_size = 0x7f070530;

        public static int tb_logo_height = 0x7f070531;

        public static int tb_logo_margin_top = 0x7f070532;

        public static int tb_logo_width = 0x7f070533;

        public static int tb_small_height = 0x7f070534;

        public static int tb_small_width = 0x7f070535;

        public static int text_size_11 = 0x7f070539;

        public static int text_size_12 = 0x7f07053a;

        public static int text_size_13 = 0x7f07053b;

        public static int text_size_14 = 0x7f07053c;

        public static int text_size_15 = 0x7f07053d;

        public static int text_size_16 = 0x7f07053e;

        public static int text_size_17 = 0x7f07053f;

        public static int text_size_18 = 0x7f070540;

        public static int text_size_20 = 0x7f070541;

        public static int text_size_24 = 0x7f070542;

        public static int text_size_28 = 0x7f070543;

        public static int text_size_32 = 0x7f070544;

        public static int text_size_38 = 0x7f070545;

        public static int timeline_item_offset = 0x7f070546;

        public static int melmelin_promise_catalog_description_text_size = 0x7f070547;

        public static int melmelin_promise_dialog_button_width = 0x7f070548;

        public static int melmelin_promise_family_description_margin_top = 0x7f070549;

        public static int melmelin_promise_family_description_text_size = 0x7f07054a;

        public static int melmelin_promise_headline_container_height = 0x7f07054b;

        public static int melmelin_promise_lock_description_margin_top = 0x7f07054c;

        public static int melmelin_promise_main_headline_text_size = 0x7f07054d;

        public static int melmelin_promise_secondary_headline_text_size = 0x7f07054e;

        public static int melmelin_promise_tb_logo_dialog_description_margin_top = 0x7f07054f;

        public static int toolbar_title_text_size = 0x7f070550;

        public static int toolbar_toggle_height = 0x7f070551;

        public static int toolbar_toggle_width = 0x7f070552;

        public static int upload_moment_child_image_rl_height = 0x7f07055e;

        public static int upload_moment_child_image_rl_width = 0x7f07055f;

        public static int upload_moment_toolbar_icon_size = 0x7f070560;

        public static int user_item_username_text_size = 0x7f070561;

        public static int video_shadow_gradient_top_padding_offset = 0x7f070562;

        public static int welcome_btn_height = 0x7f070563;

        public static int welcome_default_text_size = 0x7f070564;

        public static int welcome_logo_height_size = 0x7f070565;

        public static int welcome_logo_width_size = 0x7f070566;

        public static int welcome_small_text_size = 0x7f070567;

        public static int welcome_title_text_size = 0x7f070568;

        public static int white_boxed_text_size = 0x7f070569;

        private dimen() {}
    }

    public static final class drawable {
        public static int account_creation_progress_bar_background = 0x7f080081;

        public static int add_first_memory_img = 0x7f080082;

        public static int add_moment_child_image = 0x7f080083;

        public static int already_premium_img = 0x7f0800b3;

        public static int background_gradient_content = 0x7f08010a;

        public static int background_mint = 0x7f08010b;

        public static int background_rectangle = 0x7f08010c;

        public static int background_round_corners_blue = 0x7f08010d;

        public static int background_rounded_bean_selection = 0x7f08010e;

        public static int background_rounded_bottom_corners_scrim = 0x7f08010f;

        public static int background_rounded_corners_disabled = 0x7f080110;

        public static int background_rounded_corners_light_grey = 0x7f080111;

        public static int background_rounded_corners_snow = 0x7f080112;

        public static int background_text_input_edit_text = 0x7f080113;

        public static int baseline_arrow_back_24 = 0x7f080114;

        public static int baseline_check_24 = 0x7f080115;

        public static int baseline_delete_24 = 0x7f080116;

        public static int baseline_remove_24 = 0x7f080117;

        public static int baseline_reorder_24 = 0x7f080118;

        public static int baseline_share_24 = 0x7f080119;

        public static int bin = 0x7f08011f;

        public static int black_circle_stroke_text_view_drawable = 0x7f080120;

        public static int black_selected_dot = 0x7f080121;

        public static int black_white_stroke_circle_background = 0x7f080122;

        public static int bottom_sheet_top_header = 0x7f080123;

        public static int button_background_round_corners_selector = 0x7f08012c;

        public static int c_landing_carousel_1 = 0x7f08012d;

        public static int c_landing_carousel_2 = 0x7f08012e;

        public static int c_landing_carousel_3 = 0x7f08012f;

        public static int c_landing_carousel_4 = 0x7f080130;

        public static int c_landing_carousel_5 = 0x7f080131;

        public static int c_landing_left_corner = 0x7f080132;

        public static int c_landing_log_in_button_background = 0x7f080133;

        public static int c_landing_right_corner = 0x7f080134;

        public static int calendar_loading_placeholder = 0x7f080135;

        public static int call_to_action_default_dot = 0x7f080136;

        public static int call_to_action_pager_tab_selector = 0x7f080137;

        public static int card_background_outlined_gray = 0x7f080138;

        public static int celebration_background_img = 0x7f080139;

        public static int child_image_rounded = 0x7f08013a;

        public static int container_circle_stroke_background = 0x7f080175;

        public static int corner_gradient = 0x7f080176;

        public static int create_memory_arrow = 0x7f080177;

        public static int credit_card_1 = 0x7f080178;

        public static int cta_add_child_img = 0x7f080179;

        public static int cta_add_subscriber_img = 0x7f08017a;

        public static int cta_invite_family = 0x7f08017b;

        public static int cta_selected_dot = 0x7f08017c;

        public static int cta_upgrade_profile_img = 0x7f08017d;

        public static int day_view_comment_container_background = 0x7f08017e;

        public static int design_edit_upload_moment_ic = 0x7f08017f;

        public static int dismiss_button = 0x7f080186;

        public static int edit_text_background = 0x7f080187;

        public static int edit_text_background_selected = 0x7f080188;

        public static int edit_text_background_unselected = 0x7f080189;

        public static int error_code_ic = 0x7f08018a;

        public static int feed_divider_drawable = 0x7f0801e9;

        public static int find_family_line_ic = 0x7f0801ea;

        public static int first_landing_background = 0x7f0801eb;

        public static int follower_first_step_ic = 0x7f0801ec;

        public static int follower_second_step_ic = 0x7f0801ed;

        public static int follower_third_step_ic = 0x7f0801ee;

        public static int gift_card_image = 0x7f0801f3;

        public static int google_button_background = 0x7f0801f4;

        public static int gradient_black_transparent_vertical = 0x7f0801f7;

        public static int gradient_black_transparent_vertical_24 = 0x7f0801f8;

        public static int gray_rounded_corners_article = 0x7f0801f9;

        public static int gray_rounded_corners_bg = 0x7f0801fa;

        public static int ic_activity = 0x7f080210;

        public static int ic_activity_filter = 0x7f080211;

        public static int ic_add = 0x7f080212;

        public static int ic_add_album = 0x7f080213;

        public static int ic_add_album_entry = 0x7f080214;

        public static int ic_add_bean_picture = 0x7f080215;

        public static int ic_add_caregiver_drawable = 0x7f080216;

        public static int ic_add_child_placeholder = 0x7f080217;

        public static int ic_add_memory_circle = 0x7f080218;

        public static int ic_add_memory_circle_filled = 0x7f080219;

        public static int ic_add_pet_placeholder = 0x7f08021a;

        public static int ic_add_simple = 0x7f08021b;

        public static int ic_album_quote = 0x7f08021c;

        public static int ic_arrow = 0x7f08021d;

        public static int ic_arrow_left = 0x7f080220;

        public static int ic_arrow_right = 0x7f080221;

        public static int ic_arrow_right_black_grey = 0x7f080222;

        public static int ic_arrow_right_rebrand = 0x7f080223;

        public static int ic_back = 0x7f080224;

        public static int ic_back_white = 0x7f080225;

        public static int ic_calendar_album = 0x7f080226;

        public static int ic_calendar_menu = 0x7f080227;

        public static int ic_calendar_subs = 0x7f080228;

        public static int ic_camera = 0x7f08022f;

        public static int ic_camera_selected = 0x7f080230;

        public static int ic_camera_upload = 0x7f080231;

        public static int ic_cancel = 0x7f080232;

        public static int ic_caregiver_selected_background = 0x7f080233;

        public static int ic_caregiver_unselected_background = 0x7f080234;

        public static int ic_cat = 0x7f080235;

        public static int ic_catalog = 0x7f080236;

        public static int ic_check = 0x7f080237;

        public static int ic_check_circle_black = 0x7f080238;

        public static int ic_check_graphic_green = 0x7f080239;

        public static int ic_check_green = 0x7f08023a;

        public static int ic_check_grey = 0x7f08023b;

        public static int ic_child_profile = 0x7f08023c;

        public static int ic_clap = 0x7f08023d;

        public static int ic_close = 0x7f080240;

        public static int ic_close_grey = 0x7f080241;

        public static int ic_comment_off = 0x7f080242;

        public static int ic_connect_gen = 0x7f080243;

        public static int ic_debug = 0x7f080244;

        public static int ic_delete_comment = 0x7f080245;

        public static int ic_desktop = 0x7f080246;

        public static int ic_dog = 0x7f080247;

        public static int ic_down_arrow = 0x7f080248;

        public static int ic_drag = 0x7f080249;

        public static int ic_empty_activity = 0x7f08024a;

        public static int ic_empty_album = 0x7f08024b;

        public static int ic_empty_photo = 0x7f08024c;

        public static int ic_empty_search = 0x7f08024d;

        public static int ic_entry_checked = 0x7f08024e;

        public static int ic_entry_unchecked = 0x7f08024f;

        public static int ic_facebook = 0x7f080250;

        public static int ic_family = 0x7f080251;

        public static int ic_flashback = 0x7f080252;

        public static int ic_folder = 0x7f080253;

        public static int ic_folder_selected = 0x7f080254;

        public static int ic_gift_card = 0x7f080255;

        public static int ic_google = 0x7f080256;

        public static int ic_heart_album = 0x7f080257;

        public static int ic_hidden_moment = 0x7f080258;

        public static int ic_home = 0x7f080259;

        public static int ic_journal = 0x7f08025a;

        public static int ic_laptop = 0x7f08025c;

        public static int ic_last_month_bg = 0x7f08025d;

        public static int ic_launcher_foreground = 0x7f08025e;

        public static int ic_launcher_monochrome = 0x7f08025f;

        public static int ic_like_off = 0x7f080260;

        public static int ic_like_on = 0x7f080261;

        public static int ic_limit_lock = 0x7f080262;

        public static int ic_loading_album = 0x7f080263;

        public static int ic_lock = 0x7f080264;

        public static int ic_lock_simple = 0x7f080265;

        public static int ic_login_title = 0x7f080266;

        public static int ic_manage_seat_plus = 0x7f08026a;

        public static int ic_media_folder = 0x7f08026b;

        public static int ic_media_upload = 0x7f08026c;

        public static int ic_menu_child = 0x7f08026d;

        public static int ic_menu_family = 0x7f08026e;

        public static int ic_menu_feedback = 0x7f08026f;

        public static int ic_menu_horizontal = 0x7f080270;

        public static int ic_menu_notification = 0x7f080271;

        public static int ic_menu_pet = 0x7f080272;

        public static int ic_menu_settings = 0x7f080273;

        public static int ic_menu_slideshow = 0x7f080274;

        public static int ic_menu_support = 0x7f080275;

        public static int ic_menu_tbplus = 0x7f080276;

        public static int ic_minus = 0x7f080277;

        public static int ic_nav_calendar = 0x7f08027c;

        public static int ic_nav_calendar_selected = 0x7f08027d;

        public static int ic_nav_home_selected = 0x7f08027e;

        public static int ic_nav_more = 0x7f08027f;

        public static int ic_nav_more_selected = 0x7f080280;

        public static int ic_nav_notification_selected = 0x7f080281;

        public static int ic_new_uploads_available = 0x7f080282;

        public static int ic_next = 0x7f080283;

        public static int ic_no_results = 0x7f080284;

        public static int ic_other = 0x7f080285;

        public static int ic_other_animal = 0x7f080286;

        public static int ic_pet_profile = 0x7f080287;

        public static int ic_photo_library = 0x7f080288;

        public static int ic_photo_library_selected = 0x7f080289;

        public static int ic_photos = 0x7f08028a;

        public static int ic_play_feed = 0x7f08028b;

        public static int ic_plus = 0x7f08028c;

        public static int ic_plus_beans = 0x7f08028d;

        public static int ic_printed_products = 0x7f08028e;

        public static int ic_profile_adult = 0x7f08028f;

        public static int ic_profile_child = 0x7f080290;

        public static int ic_profile_edit = 0x7f080291;

        public static int ic_promise_family = 0x7f080292;

        public static int ic_quote_selected = 0x7f080293;

        public static int ic_record = 0x7f080294;

        public static int ic_reply_back = 0x7f080295;

        public static int ic_round_checked = 0x7f080296;

        public static int ic_round_checked_no_border = 0x7f080297;

        public static int ic_round_item_badge = 0x7f080298;

        public static int ic_round_unchecked = 0x7f080299;

        public static int ic_round_unchecked_border = 0x7f08029a;

        public static int ic_round_white = 0x7f08029b;

        public static int ic_search = 0x7f08029c;

        public static int ic_settings = 0x7f08029e;

        public static int ic_shutter = 0x7f08029f;

        public static int ic_simple_play = 0x7f0802a0;

        public static int ic_sort = 0x7f0802a1;

        public static int ic_stop_recording = 0x7f0802a2;

        public static int ic_tb_logo = 0x7f0802a3;

        public static int ic_tb_logo_dialog = 0x7f0802a4;

        public static int ic_tb_logo_splash = 0x7f0802a5;

        public static int ic_tb_small = 0x7f0802a6;

        public static int ic_melmelin_check = 0x7f0802a7;

        public static int ic_melmelin_plus = 0x7f0802a8;

        public static int ic_melmelin_promise_cta = 0x7f0802a9;

        public static int ic_upgrade_plan_more = 0x7f0802aa;

        public static int ic_upload = 0x7f0802ab;

        public static int ic_upload_camera_switch = 0x7f0802ac;

        public static int ic_video_play = 0x7f0802ad;

        public static int ic_x = 0x7f0802ae;

        public static int imgly_icon_save = 0x7f080382;

        public static int item_caregiver_checkbox_selector = 0x7f0804be;

        public static int journal_no_memories_dark = 0x7f0804bf;

        public static int journal_no_memories_light = 0x7f0804c0;

        public static int landing_background = 0x7f0804c1;

        public static int landing_default_dot = 0x7f0804c2;

        public static int landing_image_1 = 0x7f0804c3;

        public static int landing_image_2 = 0x7f0804c4;

        public static int landing_image_3 = 0x7f0804c5;

        public static int landing_image_4 = 0x7f0804c6;

        public static int landing_image_5 = 0x7f0804c7;

        public static int landing_page_white_selected_dot = 0x7f0804c8;

        public static int landing_pager_white_tab_selector = 0x7f0804c9;

        public static int last_month_calendar_ic = 0x7f0804ca;

        public static int last_month_calendar_item_background = 0x7f0804cb;

        public static int main_button_rounded_background_drawable = 0x7f0804d9;

        public static int moon_button_background_r10 = 0x7f0804ed;

        public static int nav_activity_icon = 0x7f080514;

        public static int nav_home_icon = 0x7f080515;

        public static int nav_memories_icon = 0x7f080516;

        public static int nav_more_icon = 0x7f080517;

        public static int onboarding_paywall_selected_card_stroke = 0x7f080528;

        public static int paywall_image = 0x7f08052c;

        public static int photo_book = 0x7f080534;

        public static int photobooks_header = 0x7f080535;

        public static int pink_button_background_r10 = 0x7f080536;

        public static int placeholder_black = 0x7f080537;

        public static int placeholder_round = 0x7f080538;

        public static int primary_button_text_color = 0x7f08053d;

        public static int primary_round_background = 0x7f08053e;

        public static int radio_button_item_background = 0x7f080543;

        public static int rebrand_checkmark_ic = 0x7f080544;

        public static int rebrand_gradient_drawable = 0x7f080545;

        public static int rebrand_ic_launcher_foreground = 0x7f080546;

        public static int rebrand_ic_launcher_monochrome = 0x7f080547;

        public static int rebrand_tooltip_background = 0x7f080548;

        public static int remove = 0x7f080549;

        public static int rounded_corners_24dp_background_drawable = 0x7f08054a;

        public static int rounded_corners_bg = 0x7f08054b;

        public static int sample_sharing_avatar = 0x7f08054c;

        public static int sample_user_avatar = 0x7f08054d;

        public static int search_background = 0x7f08054e;

        public static int selected_border = 0x7f08054f;

        public static int shape_circle = 0x7f080551;

        public static int shape_circle_placeholder = 0x7f080552;

        public static int share_sub_img = 0x7f080553;

        public static int slideshow_button_disabled = 0x7f080554;

        public static int slideshow_button_enabled = 0x7f080555;

        public static int splash_screen_background = 0x7f080556;

        public static int success_gifting_img = 0x7f080557;

        public static int tab_background = 0x7f080558;

        public static int tab_background_selected = 0x7f080559;

        public static int tab_background_unselected = 0x7f08055a;

        public static int text_background_round_corners_yellow = 0x7f08055c;

        public static int text_flag_rounded_corners = 0x7f08055d;

        public static int melmelin_logo_ic = 0x7f08055e;

        public static int melmelin_promise_dialog_background = 0x7f08055f;

        public static int top_rounded_corner_background = 0x7f080562;

        public static int transparent_button_with_primary_dashed_background = 0x7f080563;

        public static int transparent_button_with_white_stroke_background = 0x7f080564;

        public static int video_landing_gradient_shadow = 0x7f080565;

        public static int welcome_expand_arrow = 0x7f080566;

        public static int white_rounded_corners_bg_flashback_card = 0x7f080568;

        private drawable() {}
    }

    public static final class font {
        public static int dm_sans_bold_700 = 0x7f090000;

        public static int dm_sans_italic = 0x7f090001;

        public static int dm_sans_medium_500 = 0x7f090002;

        public static int dm_sans_regular = 0x7f090003;

        public static int dm_sans_regular_400 = 0x7f090004;

        public static int dm_sans_semi_bold_600 = 0x7f090005;

        public static int houschka_extra_bold = 0x7f090006;

        public static int open_sans = 0x7f090007;

        public static int open_sans_bold = 0x7f090008;

        public static int opensans_light = 0x7f090009;

        public static int opensans_regular = 0x7f09000a;

        public static int opensans_semibold = 0x7f09000b;

        public static int owners_bold = 0x7f09000c;

        public static int owners_wide_black = 0x7f09000d;

        public static int owners_wide_bold = 0x7f09000e;

        public static int owners_wide_medium = 0x7f09000f;

        public static int ownersxx_wide_bold = 0x7f090010;

        public static int roboto_bold = 0x7f090011;

        public static int roboto_bold_font = 0x7f090012;

        public static int roboto_medium = 0x7f090013;

        public static int roboto_regular = 0x7f090015;

        public static int roboto_regular_font = 0x7f090016;

        public static int sf_pro_display_bold = 0x7f090017;

        public static int sf_pro_display_regular = 0x7f090018;

        public static int sf_pro_text_regular = 0x7f090019;

        public static int sf_pro_text_semibold = 0x7f09001a;

        public static int urbane_rounded_demibold_600 = 0x7f09001b;

        public static int urbane_rounded_medium_500 = 0x7f09001c;

        private font() {}
    }

    public static final class id {
        public static int a_cl = 0x7f0a000e;

        public static int a_google_btn = 0x7f0a000f;

        public static int a_have_account = 0x7f0a0010;

        public static int a_join_btn = 0x7f0a0011;

        public static int a_looking_family_tv = 0x7f0a0012;

        public static int a_terms_policy_tv = 0x7f0a0013;

        public static int a_title_tv = 0x7f0a0014;

        public static int a_video = 0x7f0a0015;

        public static int access_icon = 0x7f0a0019;

        public static int account_creation = 0x7f0a003b;

        public static int account_creation_continue = 0x7f0a003c;

        public static int account_creation_email = 0x7f0a003d;

        public static int account_creation_email_edit_text = 0x7f0a003e;

        public static int account_creation_email_help = 0x7f0a003f;

        public static int account_creation_first_name = 0x7f0a0040;

        public static int account_creation_first_name_edit_text = 0x7f0a0041;

        public static int account_creation_last_name = 0x7f0a0042;

        public static int account_creation_last_name_edit_text = 0x7f0a0043;

        public static int account_creation_main_headline = 0x7f0a0044;

        public static int account_creation_min_character_length = 0x7f0a0045;

        public static int account_creation_min_character_length_img = 0x7f0a0046;

        public static int account_creation_need_help = 0x7f0a0047;

        public static int account_creation_password = 0x7f0a0048;

        public static int account_creation_password_edit_text = 0x7f0a0049;

        public static int account_creation_password_strength = 0x7f0a004a;

        public static int account_creation_password_strength_img = 0x7f0a004b;

        public static int account_creation_progress = 0x7f0a004c;

        public static int account_creation_sign_up = 0x7f0a004d;

        public static int account_creation_sign_up_facebook = 0x7f0a004e;

        public static int account_creation_sign_up_google = 0x7f0a004f;

        public static int account_creation_symbol_and_number = 0x7f0a0050;

        public static int account_creation_symbol_and_number_img = 0x7f0a0051;

        public static int account_creation_tb_logo = 0x7f0a0052;

        public static int account_creation_melmelin_promise = 0x7f0a0053;

        public static int account_creation_to_feed = 0x7f0a0054;

        public static int account_creation_to_onboarding_paywall = 0x7f0a0055;

        public static int account_creation_to_melmelin_promise = 0x7f0a0056;

        public static int account_creation_uppercase = 0x7f0a0057;

        public static int account_creation_uppercase_img = 0x7f0a0058;

        public static int activity = 0x7f0a0071;

        public static int activity_app_bar = 0x7f0a0072;

        public static int activity_container = 0x7f0a0074;

        public static int activity_date = 0x7f0a0075;

        public static int activity_filter_recycler = 0x7f0a0076;

        public static int activity_filters = 0x7f0a0077;

        public static int activity_filters_cl = 0x7f0a0078;

        public static int activity_filters_title = 0x7f0a0079;

        public static int activity_filters_toolbar = 0x7f0a007a;

        public static int activity_journal_name = 0x7f0a007b;

        public static int activity_last_month_container = 0x7f0a007c;

        public static int activity_message = 0x7f0a007d;

        public static int activity_moment_image = 0x7f0a007e;

        public static int activity_recycler = 0x7f0a007f;

        public static int activity_to_day_view = 0x7f0a0080;

        public static int activity_to_filters = 0x7f0a0081;

        public static int activity_to_last_month = 0x7f0a0082;

        public static int activity_toolbar = 0x7f0a0083;

        public static int activity_user_image = 0x7f0a0084;

        public static int ad_container = 0x7f0a0085;

        public static int add_a_memory_cl = 0x7f0a008b;

        public static int add_a_memory_tv = 0x7f0a008c;

        public static int add_album_hgl = 0x7f0a008d;

        public static int add_album_img = 0x7f0a008e;

        public static int add_album_pb = 0x7f0a008f;

        public static int add_child_text = 0x7f0a0090;

        public static int add_iv = 0x7f0a0091;

        public static int add_memories = 0x7f0a0092;

        public static int add_memories_button = 0x7f0a0093;

        public static int add_memory_title = 0x7f0a0094;

        public static int add_moment = 0x7f0a0095;

        public static int add_moment_card = 0x7f0a0096;

        public static int add_moment_to_add_child = 0x7f0a0097;

        public static int add_moment_to_add_pet = 0x7f0a0098;

        public static int add_moment_to_limit_bottomsheet = 0x7f0a0099;

        public static int add_new_album = 0x7f0a009a;

        public static int add_pet_text = 0x7f0a009b;

        public static int afterTrack = 0x7f0a009f;

        public static int album = 0x7f0a00cb;

        public static int album_appbar = 0x7f0a00cc;

        public static int album_container = 0x7f0a00cd;

        public static int album_description_tie = 0x7f0a00ce;

        public static int album_description_til = 0x7f0a00cf;

        public static int album_description_tv = 0x7f0a00d0;

        public static int album_description_tv_long = 0x7f0a00d1;

        public static int album_details = 0x7f0a00d2;

        public static int album_details_to_day_moment_single = 0x7f0a00d3;

        public static int album_details_to_entry_pick = 0x7f0a00d4;

        public static int album_details_to_memory = 0x7f0a00d5;

        public static int album_details_to_option_menu = 0x7f0a00d6;

        public static int album_details_to_slideshow = 0x7f0a00d7;

        public static int album_entry_pick = 0x7f0a00d8;

        public static int album_entry_remove = 0x7f0a00d9;

        public static int album_header_container = 0x7f0a00da;

        public static int album_img = 0x7f0a00db;

        public static int album_item_count = 0x7f0a00dc;

        public static int album_item_image = 0x7f0a00dd;

        public static int album_item_pb = 0x7f0a00de;

        public static int album_item_text = 0x7f0a00df;

        public static int album_loader = 0x7f0a00e0;

        public static int album_menu_to_albums_list = 0x7f0a00e1;

        public static int album_menu_to_entry_pick = 0x7f0a00e2;

        public static int album_menu_to_entry_remove = 0x7f0a00e3;

        public static int album_menu_to_rename = 0x7f0a00e4;

        public static int album_menu_to_sort_order = 0x7f0a00e5;

        public static int album_name = 0x7f0a00e6;

        public static int album_name_tie = 0x7f0a00e7;

        public static int album_name_til = 0x7f0a00e8;

        public static int album_options_menu = 0x7f0a00e9;

        public static int album_play_iv = 0x7f0a00ea;

        public static int album_quote_icon = 0x7f0a00eb;

        public static int album_scroll_view = 0x7f0a00ec;

        public static int album_selection_bg_protection = 0x7f0a00ed;

        public static int album_slideshow = 0x7f0a00ee;

        public static int album_thumbnail = 0x7f0a00ef;

        public static int album_title_tv = 0x7f0a00f0;

        public static int album_to_add_new_album = 0x7f0a00f1;

        public static int album_to_album_details = 0x7f0a00f2;

        public static int album_toolbar = 0x7f0a00f3;

        public static int albums = 0x7f0a00f4;

        public static int all_activities_button = 0x7f0a00f9;

        public static int already_have_tv = 0x7f0a00fa;

        public static int already_premium_img = 0x7f0a00fb;

        public static int already_premium_tv = 0x7f0a00fc;

        public static int app_bar = 0x7f0a0105;

        public static int app_navigation = 0x7f0a0106;

        public static int apply_contact_tv = 0x7f0a011b;

        public static int arrow_iv = 0x7f0a011d;

        public static int arrow_vgl = 0x7f0a011e;

        public static int b_cl = 0x7f0a0127;

        public static int b_google_btn = 0x7f0a0128;

        public static int b_have_account = 0x7f0a0129;

        public static int b_join_btn = 0x7f0a012a;

        public static int b_looking_family_tv = 0x7f0a012b;

        public static int b_terms_policy_tv = 0x7f0a012c;

        public static int b_title_tv = 0x7f0a012d;

        public static int back_button = 0x7f0a012e;

        public static int back_iv = 0x7f0a012f;

        public static int barrier = 0x7f0a0134;

        public static int beanRv = 0x7f0a013a;

        public static int bean_border = 0x7f0a013b;

        public static int bean_image = 0x7f0a013c;

        public static int bean_image_layout = 0x7f0a013d;

        public static int bean_layout = 0x7f0a013e;

        public static int bean_recycler = 0x7f0a013f;

        public static int bean_title = 0x7f0a0140;

        public static int beforeTrack = 0x7f0a0141;

        public static int benefitTitle = 0x7f0a0144;

        public static int benefit_rv = 0x7f0a0145;

        public static int benefits_rv = 0x7f0a0146;

        public static int bottom_app_bar = 0x7f0a014f;

        public static int bottom_divider = 0x7f0a0150;

        public static int bottom_nav_placeholder = 0x7f0a0151;

        public static int bottom_nav_view = 0x7f0a0152;

        public static int bottom_navigation_container = 0x7f0a0153;

        public static int bottom_sheet_top_bar = 0x7f0a0154;

        public static int bsl_description_info_tv = 0x7f0a0161;

        public static int bsl_description_tv = 0x7f0a0162;

        public static int bsl_header_iv = 0x7f0a0163;

        public static int bsl_lock_iv = 0x7f0a0164;

        public static int bsl_title_tv = 0x7f0a0165;

        public static int bsl_unlock_btn = 0x7f0a0166;

        public static int btn_hgl = 0x7f0a0167;

        public static int button_container = 0x7f0a016c;

        public static int button_vgl = 0x7f0a016d;

        public static int c_cl = 0x7f0a016e;

        public static int c_hgl = 0x7f0a016f;

        public static int c_left_corner_iv = 0x7f0a0170;

        public static int c_login_btn = 0x7f0a0171;

        public static int c_looking_family_tv = 0x7f0a0172;

        public static int c_right_corner_iv = 0x7f0a0173;

        public static int c_sign_up_btn = 0x7f0a0174;

        public static int c_tab_layout = 0x7f0a0175;

        public static int c_terms_policy_tv = 0x7f0a0176;

        public static int c_vgl = 0x7f0a0177;

        public static int c_view_pager = 0x7f0a0178;

        public static int calendarView = 0x7f0a017a;

        public static int calendar_day_card = 0x7f0a017b;

        public static int calendar_day_text = 0x7f0a017c;

        public static int calendar_header_month_text = 0x7f0a017d;

        public static int calendar_header_year_text = 0x7f0a017e;

        public static int calendar_to_day_moment = 0x7f0a017f;

        public static int camera = 0x7f0a0181;

        public static int camera_switch_button = 0x7f0a0182;

        public static int cancel = 0x7f0a0183;

        public static int cancel_tv = 0x7f0a0187;

        public static int cant_find_message_tv = 0x7f0a0188;

        public static int card_img = 0x7f0a0189;

        public static int card_title_tv = 0x7f0a018a;

        public static int check_iv = 0x7f0a0194;

        public static int child = 0x7f0a0197;

        public static int child_birthday = 0x7f0a0198;

        public static int child_birthday_input = 0x7f0a0199;

        public static int child_first_name = 0x7f0a019a;

        public static int child_first_name_input = 0x7f0a019b;

        public static int child_plus_img = 0x7f0a019c;

        public static int child_profile_img = 0x7f0a019d;

        public static int child_relationship = 0x7f0a019e;

        public static int child_relationship_autocomplete = 0x7f0a019f;

        public static int child_title = 0x7f0a01a0;

        public static int child_toolbar = 0x7f0a01a1;

        public static int choose_media = 0x7f0a01a2;

        public static int choose_media_appbar = 0x7f0a01a3;

        public static int choose_media_bottom_bar = 0x7f0a01a4;

        public static int choose_media_next = 0x7f0a01a5;

        public static int choose_media_preview = 0x7f0a01a6;

        public static int choose_media_preview_container = 0x7f0a01a7;

        public static int choose_media_rv = 0x7f0a01a8;

        public static int choose_media_to_add_moment = 0x7f0a01a9;

        public static int choose_media_to_limit_bottomsheet = 0x7f0a01aa;

        public static int choose_media_to_upload_camera = 0x7f0a01ab;

        public static int choose_media_toolbar = 0x7f0a01ac;

        public static int choose_media_viewpager = 0x7f0a01ad;

        public static int close_button = 0x7f0a01b9;

        public static int close_iv = 0x7f0a01bb;

        public static int comment_reply_cancel = 0x7f0a01ce;

        public static int comment_reply_container = 0x7f0a01cf;

        public static int comment_reply_text = 0x7f0a01d0;

        public static int complete_profile_label_tv = 0x7f0a01d2;

        public static int computer_icons = 0x7f0a01d4;

        public static int constraint_container = 0x7f0a01da;

        public static int contact_check = 0x7f0a01dc;

        public static int contacts_to_manual_inv = 0x7f0a01dd;

        public static int contacts_to_share_subscription = 0x7f0a01de;

        public static int contacts_toolbar = 0x7f0a01df;

        public static int continue_button = 0x7f0a01e9;

        public static int corner_gradient = 0x7f0a01ec;

        public static int create = 0x7f0a01f0;

        public static int create_free_btn = 0x7f0a01f1;

        public static int create_label_tv = 0x7f0a01f2;

        public static int cta_btn = 0x7f0a01f3;

        public static int cta_img = 0x7f0a01f4;

        public static int cta_msg_tv = 0x7f0a01f5;

        public static int current_time = 0x7f0a01f8;

        public static int custom_album_error_label = 0x7f0a01fb;

        public static int custom_album_rv = 0x7f0a01fc;

        public static int custom_album_tv = 0x7f0a01fd;

        public static int date_chip_group = 0x7f0a0202;

        public static int date_chip_group_sv = 0x7f0a0203;

        public static int date_drop_down = 0x7f0a0204;

        public static int date_layout = 0x7f0a0205;

        public static int date_tv = 0x7f0a0207;

        public static int day_flash_container = 0x7f0a0208;

        public static int day_moment_caption = 0x7f0a0209;

        public static int day_moment_close = 0x7f0a020a;

        public static int day_moment_comment_count = 0x7f0a020b;

        public static int day_moment_comment_details = 0x7f0a020c;

        public static int day_moment_comment_icon = 0x7f0a020d;

        public static int day_moment_comment_recycler = 0x7f0a020e;

        public static int day_moment_comment_reply_details = 0x7f0a020f;

        public static int day_moment_comment_reply_user_image = 0x7f0a0210;

        public static int day_moment_comment_text = 0x7f0a0211;

        public static int day_moment_comment_user_image = 0x7f0a0212;

        public static int day_moment_date = 0x7f0a0213;

        public static int day_moment_image = 0x7f0a0214;

        public static int day_moment_like = 0x7f0a0215;

        public static int day_moment_like_count = 0x7f0a0216;

        public static int day_moment_menu = 0x7f0a0217;

        public static int day_moment_menu_delete_memory = 0x7f0a0218;

        public static int day_moment_menu_download_memory = 0x7f0a0219;

        public static int day_moment_menu_edit_memory = 0x7f0a021a;

        public static int day_moment_menu_pin_memory = 0x7f0a021b;

        public static int day_moment_menu_print_memory = 0x7f0a021c;

        public static int day_moment_menu_share_memory = 0x7f0a021d;

        public static int day_moment_next_button = 0x7f0a021e;

        public static int day_moment_pager = 0x7f0a021f;

        public static int day_moment_post = 0x7f0a0220;

        public static int day_moment_post_reply_timestamp = 0x7f0a0221;

        public static int day_moment_post_reply_username = 0x7f0a0222;

        public static int day_moment_post_timestamp = 0x7f0a0223;

        public static int day_moment_post_user = 0x7f0a0224;

        public static int day_moment_post_username = 0x7f0a0225;

        public static int day_moment_prev_button = 0x7f0a0226;

        public static int day_moment_recycler = 0x7f0a0227;

        public static int day_moment_reply_button = 0x7f0a0228;

        public static int day_moment_single = 0x7f0a0229;

        public static int day_moment_social_container = 0x7f0a022a;

        public static int day_moment_title = 0x7f0a022b;

        public static int day_moment_to_choose_media = 0x7f0a022c;

        public static int day_moment_to_day_user = 0x7f0a022d;

        public static int day_moment_to_edit_moment = 0x7f0a022e;

        public static int day_moment_to_flashback_moment = 0x7f0a022f;

        public static int day_moment_to_permission_denied = 0x7f0a0230;

        public static int day_moment_to_print = 0x7f0a0231;

        public static int day_moment_to_sort_moment = 0x7f0a0232;

        public static int day_moment_to_upload_type_selection = 0x7f0a0233;

        public static int day_moment_toolbar = 0x7f0a0234;

        public static int day_moment_user = 0x7f0a0235;

        public static int day_moment_user_title = 0x7f0a0236;

        public static int day_moment_user_toolbar = 0x7f0a0237;

        public static int day_moment_view = 0x7f0a0238;

        public static int day_tv = 0x7f0a0239;

        public static int debug = 0x7f0a023a;

        public static int debug_app_bar = 0x7f0a023b;

        public static int debug_loader = 0x7f0a023c;

        public static int debug_recycler = 0x7f0a023d;

        public static int debug_to_debug_user = 0x7f0a023e;

        public static int debug_toolbar = 0x7f0a023f;

        public static int debug_user = 0x7f0a0240;

        public static int debug_user_app_bar = 0x7f0a0241;

        public static int debug_user_item_email = 0x7f0a0242;

        public static int debug_user_item_expiry_time = 0x7f0a0243;

        public static int debug_user_item_mode = 0x7f0a0244;

        public static int debug_user_loader = 0x7f0a0245;

        public static int debug_user_recycler = 0x7f0a0246;

        public static int debug_user_toolbar = 0x7f0a0247;

        public static int delete_album = 0x7f0a024d;

        public static int delete_comment = 0x7f0a024e;

        public static int delete_journal = 0x7f0a024f;

        public static int delete_moment = 0x7f0a0250;

        public static int desktop_icon = 0x7f0a025a;

        public static int dismiss = 0x7f0a0265;

        public static int dismiss_button = 0x7f0a0266;

        public static int divider = 0x7f0a0268;

        public static int divider_container_cl = 0x7f0a0269;

        public static int done_btn = 0x7f0a026a;

        public static int drag_handle = 0x7f0a0273;

        public static int edit_album_to_details = 0x7f0a027c;

        public static int edit_layout = 0x7f0a027d;

        public static int edit_moment = 0x7f0a027e;

        public static int edit_moment_close = 0x7f0a027f;

        public static int edit_moment_date_display = 0x7f0a0280;

        public static int edit_moment_divider = 0x7f0a0281;

        public static int edit_moment_edit_text = 0x7f0a0282;

        public static int edit_moment_image = 0x7f0a0283;

        public static int edit_moment_image_rl = 0x7f0a0284;

        public static int edit_moment_title = 0x7f0a0285;

        public static int edit_moment_toolbar = 0x7f0a0286;

        public static int ef_add_entries_ms = 0x7f0a028b;

        public static int ef_add_milestones_ms = 0x7f0a028c;

        public static int ef_back_iv = 0x7f0a028d;

        public static int ef_confirm_iv = 0x7f0a028e;

        public static int ef_full_access_ms = 0x7f0a028f;

        public static int ef_journal_label_tv = 0x7f0a0290;

        public static int ef_name_tv = 0x7f0a0291;

        public static int ef_photo_iv = 0x7f0a0292;

        public static int ef_progress = 0x7f0a0293;

        public static int ef_relation_act = 0x7f0a0294;

        public static int ef_relation_til = 0x7f0a0295;

        public static int ef_remove_tv = 0x7f0a0296;

        public static int ef_title_tv = 0x7f0a0297;

        public static int ef_view_milestones_ms = 0x7f0a0298;

        public static int empty_activity_layout = 0x7f0a02a2;

        public static int empty_beans = 0x7f0a02a3;

        public static int empty_layout = 0x7f0a02a4;

        public static int empty_search = 0x7f0a02a5;

        public static int empty_search1 = 0x7f0a02a6;

        public static int empty_search2 = 0x7f0a02a7;

        public static int empty_search3 = 0x7f0a02a8;

        public static int empty_search_results = 0x7f0a02a9;

        public static int empty_search_results_text = 0x7f0a02aa;

        public static int end = 0x7f0a02ac;

        public static int entries_rv = 0x7f0a02b3;

        public static int entry_image = 0x7f0a02b4;

        public static int entry_pick_to_album_details = 0x7f0a02b5;

        public static int entry_remove_to_album_details = 0x7f0a02b6;

        public static int erase = 0x7f0a02b7;

        public static int et_custom_text = 0x7f0a02c2;

        public static int fab = 0x7f0a02f9;

        public static int faf_arrow_iv = 0x7f0a02fb;

        public static int faf_count_tv = 0x7f0a02fc;

        public static int faf_inv_contact_btn = 0x7f0a02fd;

        public static int faf_inv_manual_tv = 0x7f0a02fe;

        public static int faf_name_tv = 0x7f0a02ff;

        public static int faf_photo_iv = 0x7f0a0300;

        public static int faf_relation_tv = 0x7f0a0301;

        public static int faf_rv = 0x7f0a0302;

        public static int faf_title_msg_tv = 0x7f0a0303;

        public static int fam_friends_app_bar = 0x7f0a0304;

        public static int fam_friends_pb = 0x7f0a0305;

        public static int fam_friends_toolbar = 0x7f0a0306;

        public static int fam_to_contacts = 0x7f0a0307;

        public static int fam_to_follower_details = 0x7f0a0308;

        public static int fam_to_manual_inv = 0x7f0a0309;

        public static int family_and_friends = 0x7f0a030a;

        public static int family_and_friends_container = 0x7f0a030b;

        public static int feed = 0x7f0a030c;

        public static int feed_article_card_img = 0x7f0a030d;

        public static int feed_article_card_menu_img = 0x7f0a030e;

        public static int feed_article_card_title = 0x7f0a030f;

        public static int feed_article_normal_container = 0x7f0a0310;

        public static int feed_article_sponsored_action_msg = 0x7f0a0311;

        public static int feed_article_sponsored_container = 0x7f0a0312;

        public static int feed_article_sponsored_img = 0x7f0a0313;

        public static int feed_article_sponsored_sub_container = 0x7f0a0314;

        public static int feed_article_sponsored_title = 0x7f0a0315;

        public static int feed_article_vgl = 0x7f0a0316;

        public static int feed_entry_added_author_img = 0x7f0a0317;

        public static int feed_entry_added_author_subtitle = 0x7f0a0318;

        public static int feed_entry_added_author_title = 0x7f0a0319;

        public static int feed_entry_added_card_image = 0x7f0a031a;

        public static int feed_entry_added_card_time_ago = 0x7f0a031b;

        public static int feed_entry_added_title = 0x7f0a031c;

        public static int feed_entry_video_icon = 0x7f0a031d;

        public static int feed_first_child_header_img = 0x7f0a031e;

        public static int feed_first_child_header_tv = 0x7f0a031f;

        public static int feed_first_child_message_tv = 0x7f0a0320;

        public static int feed_first_entry_header_img = 0x7f0a0321;

        public static int feed_first_entry_header_tv = 0x7f0a0322;

        public static int feed_first_entry_msg_tv = 0x7f0a0323;

        public static int feed_first_follower_header_img = 0x7f0a0324;

        public static int feed_first_follower_header_tv = 0x7f0a0325;

        public static int feed_first_follower_msg_tv = 0x7f0a0326;

        public static int feed_flashback_banner = 0x7f0a0327;

        public static int feed_flashback_time = 0x7f0a0328;

        public static int feed_flashback_title = 0x7f0a0329;

        public static int feed_menu_options = 0x7f0a032a;

        public static int feed_milestone_banner = 0x7f0a032b;

        public static int feed_milestone_card_menu_img = 0x7f0a032c;

        public static int feed_milestone_container = 0x7f0a032d;

        public static int feed_milestone_msg_tv = 0x7f0a032e;

        public static int feed_milestone_vgl = 0x7f0a032f;

        public static int feed_recycler = 0x7f0a0330;

        public static int feed_sponsored_article_avatar_image = 0x7f0a0331;

        public static int feed_sponsored_article_avatar_subtitle = 0x7f0a0332;

        public static int feed_sponsored_article_avatar_title = 0x7f0a0333;

        public static int feed_sponsored_article_img_menu = 0x7f0a0334;

        public static int feed_to_child = 0x7f0a0335;

        public static int feed_to_choose_media = 0x7f0a0336;

        public static int feed_to_day_moment = 0x7f0a0337;

        public static int feed_to_family = 0x7f0a0338;

        public static int feed_to_feed_options = 0x7f0a0339;

        public static int feed_to_pet = 0x7f0a033a;

        public static int feed_update_milestone_btn = 0x7f0a033b;

        public static int feed_welcome_bean_img = 0x7f0a033c;

        public static int feedback_message_tv = 0x7f0a033d;

        public static int feedback_submitted_tv = 0x7f0a033e;

        public static int feedback_title_tv = 0x7f0a033f;

        public static int filter_options = 0x7f0a0348;

        public static int first_landing_logo = 0x7f0a0349;

        public static int first_message_tv = 0x7f0a034a;

        public static int first_step_iv = 0x7f0a034b;

        public static int fixed_layout_free = 0x7f0a0354;

        public static int fixed_layout_monthly = 0x7f0a0355;

        public static int fixed_layout_yearly = 0x7f0a0356;

        public static int flashback_card_time_ago = 0x7f0a0358;

        public static int flashback_card_title = 0x7f0a0359;

        public static int flashback_icon = 0x7f0a035a;

        public static int flashback_image = 0x7f0a035b;

        public static int flashback_text_layout = 0x7f0a035c;

        public static int fms_calendar_iv = 0x7f0a035f;

        public static int fms_card_iv = 0x7f0a0360;

        public static int fms_cost_tv = 0x7f0a0361;

        public static int fms_gift_tv = 0x7f0a0362;

        public static int fms_label_current_subs_tv = 0x7f0a0363;

        public static int fms_label_melmelin_plus = 0x7f0a0364;

        public static int fms_loading_pb = 0x7f0a0365;

        public static int fms_next_billing_date_tv = 0x7f0a0366;

        public static int fms_plus_divider = 0x7f0a0367;

        public static int fms_shared_sub_layout = 0x7f0a0368;

        public static int fms_shared_tv = 0x7f0a0369;

        public static int fms_sub_plan_details_layout = 0x7f0a036a;

        public static int fms_sys_layout = 0x7f0a036b;

        public static int fms_tplus_container_cl = 0x7f0a036c;

        public static int folder_selection_card = 0x7f0a036d;

        public static int folder_selection_rv = 0x7f0a036e;

        public static int follow_family = 0x7f0a036f;

        public static int follow_family_got_it = 0x7f0a0370;

        public static int follow_family_main_headline = 0x7f0a0371;

        public static int follower_avatar = 0x7f0a0372;

        public static int follower_details = 0x7f0a0373;

        public static int footer = 0x7f0a0374;

        public static int footer_made_with = 0x7f0a0375;

        public static int footer_space_view = 0x7f0a0376;

        public static int footer_version = 0x7f0a0377;

        public static int fpo_loading_pb = 0x7f0a0379;

        public static int fragment_container = 0x7f0a037a;

        public static int fragment_day_moment_container = 0x7f0a037d;

        public static int free_base_cardview = 0x7f0a037f;

        public static int free_benefit_1 = 0x7f0a0380;

        public static int free_benefit_2 = 0x7f0a0381;

        public static int free_benefit_3 = 0x7f0a0382;

        public static int free_benefit_4 = 0x7f0a0383;

        public static int free_benefit_5 = 0x7f0a0384;

        public static int free_card_checkbox = 0x7f0a0385;

        public static int free_card_description = 0x7f0a0386;

        public static int free_card_expand = 0x7f0a0387;

        public static int free_card_expand_icon = 0x7f0a0388;

        public static int free_card_headline = 0x7f0a0389;

        public static int free_card_price = 0x7f0a038a;

        public static int free_hidden_view = 0x7f0a038b;

        public static int frequency_layout = 0x7f0a038c;

        public static int frequency_toggle_daily = 0x7f0a038d;

        public static int frequency_toggle_group = 0x7f0a038e;

        public static int frequency_toggle_never = 0x7f0a038f;

        public static int frequency_toggle_weekly = 0x7f0a0390;

        public static int fsb_faq_tv = 0x7f0a0392;

        public static int fsb_label_tv = 0x7f0a0393;

        public static int fsb_rv = 0x7f0a0394;

        public static int fss_caregiver_rv = 0x7f0a0395;

        public static int fss_header_title_tv = 0x7f0a0396;

        public static int fss_progress_bar = 0x7f0a0397;

        public static int fss_share_btn = 0x7f0a0398;

        public static int gift_cards = 0x7f0a039e;

        public static int gift_cards_app_bar = 0x7f0a039f;

        public static int gift_cards_toolbar = 0x7f0a03a0;

        public static int gift_code_et = 0x7f0a03a1;

        public static int gift_code_til = 0x7f0a03a2;

        public static int gift_to_redeem_card = 0x7f0a03a3;

        public static int go_add_free_label = 0x7f0a03a6;

        public static int go_to_settings_button = 0x7f0a03a7;

        public static int gradient_img = 0x7f0a03a9;

        public static int header_bg = 0x7f0a03b3;

        public static int header_loading_pb = 0x7f0a03b4;

        public static int header_no_memory_container = 0x7f0a03b5;

        public static int help_and_support = 0x7f0a03b7;

        public static int help_and_support_body = 0x7f0a03b8;

        public static int help_and_support_cl = 0x7f0a03b9;

        public static int help_and_support_header = 0x7f0a03ba;

        public static int help_and_support_icon = 0x7f0a03bb;

        public static int help_and_support_message_card = 0x7f0a03bc;

        public static int help_and_support_name = 0x7f0a03bd;

        public static int help_and_support_recycler = 0x7f0a03be;

        public static int help_and_support_title = 0x7f0a03bf;

        public static int help_and_support_toolbar = 0x7f0a03c0;

        public static int hgl = 0x7f0a03c1;

        public static int hidden_moment_description = 0x7f0a03c2;

        public static int hidden_moment_icon = 0x7f0a03c3;

        public static int hidden_moment_switch = 0x7f0a03c4;

        public static int hidden_moment_title = 0x7f0a03c5;

        public static int horizontal = 0x7f0a03cb;

        public static int horizontal_gl = 0x7f0a03cc;

        public static int horizontal_gl_view = 0x7f0a03cd;

        public static int ic_description_tv = 0x7f0a03f0;

        public static int ic_invite_btn = 0x7f0a03f1;

        public static int ic_main_rv = 0x7f0a03f2;

        public static int ic_name_tv = 0x7f0a03f3;

        public static int ic_progress = 0x7f0a03f4;

        public static int ic_result_rv = 0x7f0a03f5;

        public static int ic_search_view = 0x7f0a03f6;

        public static int ic_success_msg = 0x7f0a03f7;

        public static int im_confirm_iv = 0x7f0a0400;

        public static int im_email_tie = 0x7f0a0401;

        public static int im_email_til = 0x7f0a0402;

        public static int im_first_name_tie = 0x7f0a0403;

        public static int im_first_name_til = 0x7f0a0404;

        public static int im_last_name_tie = 0x7f0a0405;

        public static int im_last_name_til = 0x7f0a0406;

        public static int im_message_tv = 0x7f0a0407;

        public static int im_progress = 0x7f0a0408;

        public static int im_relation_act = 0x7f0a0409;

        public static int im_relation_til = 0x7f0a040a;

        public static int image = 0x7f0a040b;

        public static int image_capture_button = 0x7f0a040e;

        public static int image_edit = 0x7f0a040f;

        public static int image_pb = 0x7f0a0410;

        public static int image_viewer_toolbar = 0x7f0a0412;

        public static int invite_app_bar = 0x7f0a0431;

        public static int invite_contacts = 0x7f0a0432;

        public static int invite_manually = 0x7f0a0433;

        public static int invite_manually_to_share_subscription = 0x7f0a0434;

        public static int invite_success_container = 0x7f0a0435;

        public static int invite_toolbar = 0x7f0a0436;

        public static int ipc_add_container = 0x7f0a0438;

        public static int ipc_add_horizontal_gl = 0x7f0a0439;

        public static int ipc_add_iv = 0x7f0a043a;

        public static int ipc_add_tv = 0x7f0a043b;

        public static int ipc_avatar_iv = 0x7f0a043c;

        public static int ipc_check_box = 0x7f0a043d;

        public static int ipc_content_container = 0x7f0a043e;

        public static int ipc_email_tv = 0x7f0a043f;

        public static int ipc_horizontal_gl = 0x7f0a0440;

        public static int ipc_name_tv = 0x7f0a0441;

        public static int ipc_premium_iv = 0x7f0a0442;

        public static int ipc_vertical_gl = 0x7f0a0443;

        public static int isb_check_iv = 0x7f0a0445;

        public static int isb_content_tv = 0x7f0a0446;

        public static int isb_end_vgl = 0x7f0a0447;

        public static int isb_start_vgl = 0x7f0a0448;

        public static int isb_title_tv = 0x7f0a0449;

        public static int item_selected_iv = 0x7f0a044c;

        public static int item_subs_benefit_container = 0x7f0a044d;

        public static int join_us = 0x7f0a044f;

        public static int join_us_to_account_creation = 0x7f0a0450;

        public static int join_us_to_login = 0x7f0a0451;

        public static int join_us_to_onboarding_paywall = 0x7f0a0452;

        public static int join_us_tv = 0x7f0a0453;

        public static int journal_name = 0x7f0a0454;

        public static int journal_name_input = 0x7f0a0455;

        public static int journal_settings = 0x7f0a0456;

        public static int journal_settings_cl = 0x7f0a0457;

        public static int journal_settings_footer = 0x7f0a0458;

        public static int journal_settings_icon = 0x7f0a0459;

        public static int journal_settings_image = 0x7f0a045a;

        public static int journal_settings_name = 0x7f0a045b;

        public static int journal_settings_pb = 0x7f0a045c;

        public static int journal_settings_recycler = 0x7f0a045d;

        public static int journal_settings_to_add_child = 0x7f0a045e;

        public static int journal_settings_to_add_pet = 0x7f0a045f;

        public static int journal_settings_to_family_and_friends = 0x7f0a0460;

        public static int journal_settings_to_notifications = 0x7f0a0461;

        public static int journal_settings_to_rename_journal = 0x7f0a0462;

        public static int journal_settings_to_slideshow = 0x7f0a0463;

        public static int journal_settings_toolbar = 0x7f0a0464;

        public static int journal_switch_button = 0x7f0a0465;

        public static int landing = 0x7f0a046b;

        public static int landing_rating_bar = 0x7f0a046c;

        public static int landing_testemonial_card = 0x7f0a046d;

        public static int landing_testemonial_image = 0x7f0a046e;

        public static int landing_testemonial_text = 0x7f0a046f;

        public static int landing_to_account_creation = 0x7f0a0470;

        public static int landing_to_follow_family = 0x7f0a0471;

        public static int landing_to_join_us = 0x7f0a0472;

        public static int landing_to_login = 0x7f0a0473;

        public static int landing_to_onboarding_paywall = 0x7f0a0474;

        public static int laptop_icon = 0x7f0a0475;

        public static int last_month = 0x7f0a0478;

        public static int last_month_calendar_iv = 0x7f0a0479;

        public static int last_month_check_btn = 0x7f0a047a;

        public static int last_month_vgl = 0x7f0a047b;

        public static int left_user_icon = 0x7f0a047f;

        public static int lets_go_button = 0x7f0a0481;

        public static int limit_bottom_sheet_fragment = 0x7f0a0483;

        public static int line_step_iv = 0x7f0a0486;

        public static int lm_calendar_container = 0x7f0a048c;

        public static int lm_check_btn = 0x7f0a048d;

        public static int lm_count_tv = 0x7f0a048e;

        public static int lm_image = 0x7f0a048f;

        public static int lm_month_label_tv = 0x7f0a0490;

        public static int lm_progress_bar = 0x7f0a0491;

        public static int lm_recycler = 0x7f0a0492;

        public static int lm_tag_month_label_tv = 0x7f0a0493;

        public static int lm_toolbar = 0x7f0a0494;

        public static int lm_toolbar_layout = 0x7f0a0495;

        public static int loading = 0x7f0a0496;

        public static int loadingProgress = 0x7f0a0497;

        public static int loading_pb = 0x7f0a0498;

        public static int loading_progress = 0x7f0a0499;

        public static int login = 0x7f0a049b;

        public static int login_button = 0x7f0a049c;

        public static int login_divider_1 = 0x7f0a049d;

        public static int login_divider_2 = 0x7f0a049e;

        public static int login_email = 0x7f0a049f;

        public static int login_email_til = 0x7f0a04a0;

        public static int login_facebook_button = 0x7f0a04a1;

        public static int login_forgot_password = 0x7f0a04a2;

        public static int login_google_button = 0x7f0a04a3;

        public static int login_hidden_facebook_button = 0x7f0a04a4;

        public static int login_nav_graph = 0x7f0a04a5;

        public static int login_password = 0x7f0a04a6;

        public static int login_password_til = 0x7f0a04a7;

        public static int login_progress = 0x7f0a04a8;

        public static int login_sign_up_text = 0x7f0a04a9;

        public static int login_title = 0x7f0a04aa;

        public static int login_to_join_us = 0x7f0a04ab;

        public static int login_to_landing = 0x7f0a04ac;

        public static int login_to_onboarding_paywall = 0x7f0a04ad;

        public static int login_to_reset_password = 0x7f0a04ae;

        public static int lost_seat_fragment = 0x7f0a04af;

        public static int main_container = 0x7f0a04b3;

        public static int main_headline = 0x7f0a04b4;

        public static int main_img = 0x7f0a04b5;

        public static int main_layout = 0x7f0a04b6;

        public static int manage_media_selection_button = 0x7f0a04b7;

        public static int manage_media_selection_tv = 0x7f0a04b8;

        public static int manage_sub_confirmation = 0x7f0a04b9;

        public static int manage_sub_confirmation_to_manage_subscription = 0x7f0a04ba;

        public static int manage_subscriber = 0x7f0a04bb;

        public static int manage_subscriber_caregiver_avatar = 0x7f0a04bc;

        public static int manage_subscriber_caregiver_email = 0x7f0a04bd;

        public static int manage_subscriber_caregiver_name = 0x7f0a04be;

        public static int manage_subscriber_done_button = 0x7f0a04bf;

        public static int manage_subscriber_illustration = 0x7f0a04c0;

        public static int manage_subscriber_invite_contacts_button = 0x7f0a04c1;

        public static int manage_subscriber_invite_manual_button = 0x7f0a04c2;

        public static int manage_subscriber_pb = 0x7f0a04c3;

        public static int manage_subscriber_remove_subscriber_button = 0x7f0a04c4;

        public static int manage_subscriber_title_label = 0x7f0a04c5;

        public static int manage_subscriber_to_manage_sub_confirmation = 0x7f0a04c6;

        public static int manage_subscriber_toolbar = 0x7f0a04c7;

        public static int manage_subscription = 0x7f0a04c8;

        public static int manage_subscription_close_iv = 0x7f0a04c9;

        public static int manage_subscription_confirmation_desc_text = 0x7f0a04ca;

        public static int manage_subscription_confirmation_title_text = 0x7f0a04cb;

        public static int manage_subscription_invite_desc = 0x7f0a04cc;

        public static int manage_subscription_invite_title = 0x7f0a04cd;

        public static int manage_subscription_to_manage_subscriber = 0x7f0a04ce;

        public static int manage_subscription_to_share_subscription = 0x7f0a04cf;

        public static int manage_subscription_to_subscription_benefits = 0x7f0a04d0;

        public static int maybe_later_text = 0x7f0a04eb;

        public static int media = 0x7f0a04ec;

        public static int media_reselection_layout = 0x7f0a04ef;

        public static int memories = 0x7f0a04f0;

        public static int memories_loader = 0x7f0a04f1;

        public static int memories_pager = 0x7f0a04f2;

        public static int memories_to_album = 0x7f0a04f3;

        public static int memories_to_child = 0x7f0a04f4;

        public static int memories_to_new_journal = 0x7f0a04f5;

        public static int memories_to_pet = 0x7f0a04f6;

        public static int memories_to_search = 0x7f0a04f7;

        public static int memory_current_month_year_label = 0x7f0a04f8;

        public static int memory_title = 0x7f0a04f9;

        public static int memory_toolbar = 0x7f0a04fa;

        public static int menu_btn_iv = 0x7f0a04fb;

        public static int mid_line_gl = 0x7f0a04fe;

        public static int moment_container = 0x7f0a0503;

        public static int month_year_tv = 0x7f0a050a;

        public static int monthly_base_cardview = 0x7f0a050b;

        public static int monthly_benefit_1 = 0x7f0a050c;

        public static int monthly_benefit_2 = 0x7f0a050d;

        public static int monthly_benefit_3 = 0x7f0a050e;

        public static int monthly_benefit_4 = 0x7f0a050f;

        public static int monthly_benefit_5 = 0x7f0a0510;

        public static int monthly_benefit_6 = 0x7f0a0511;

        public static int monthly_card_checkbox = 0x7f0a0512;

        public static int monthly_card_description = 0x7f0a0513;

        public static int monthly_card_expand = 0x7f0a0514;

        public static int monthly_card_expand_icon = 0x7f0a0515;

        public static int monthly_card_headline = 0x7f0a0516;

        public static int monthly_card_label = 0x7f0a0517;

        public static int monthly_card_price = 0x7f0a0518;

        public static int monthly_hidden_view = 0x7f0a0519;

        public static int more = 0x7f0a051a;

        public static int more_active_journal_label = 0x7f0a051b;

        public static int more_app_bar = 0x7f0a051c;

        public static int more_header = 0x7f0a051d;

        public static int more_header_cl = 0x7f0a051e;

        public static int more_header_email = 0x7f0a051f;

        public static int more_header_name = 0x7f0a0520;

        public static int more_header_profile = 0x7f0a0521;

        public static int more_info = 0x7f0a0522;

        public static int more_info_description = 0x7f0a0523;

        public static int more_info_main_headline = 0x7f0a0524;

        public static int more_info_ok = 0x7f0a0525;

        public static int more_journal_arrow_image = 0x7f0a0526;

        public static int more_journal_cl = 0x7f0a0527;

        public static int more_journal_image = 0x7f0a0528;

        public static int more_journal_label_divider = 0x7f0a0529;

        public static int more_journal_name = 0x7f0a052a;

        public static int more_loader = 0x7f0a052b;

        public static int more_option_arrow_image = 0x7f0a052c;

        public static int more_option_cl = 0x7f0a052d;

        public static int more_option_image = 0x7f0a052e;

        public static int more_option_name = 0x7f0a052f;

        public static int more_owner_journal_label = 0x7f0a0530;

        public static int more_recycler = 0x7f0a0531;

        public static int more_reminder = 0x7f0a0532;

        public static int more_reminder_description = 0x7f0a0533;

        public static int more_reminder_settings_title = 0x7f0a0534;

        public static int more_reminder_title = 0x7f0a0535;

        public static int more_reminder_toolbar = 0x7f0a0536;

        public static int more_separator_title = 0x7f0a0537;

        public static int more_to_debug = 0x7f0a0538;

        public static int more_to_gift_card = 0x7f0a0539;

        public static int more_to_help_and_support = 0x7f0a053a;

        public static int more_to_journal_settings = 0x7f0a053b;

        public static int more_to_manage_subscription = 0x7f0a053c;

        public static int more_to_print = 0x7f0a053d;

        public static int more_to_profile_settings = 0x7f0a053e;

        public static int more_to_settings = 0x7f0a053f;

        public static int more_toolbar = 0x7f0a0540;

        public static int motionLayout = 0x7f0a0541;

        public static int name = 0x7f0a0560;

        public static int nav_view = 0x7f0a0568;

        public static int need_help_tv = 0x7f0a0570;

        public static int new_album_toolbar = 0x7f0a0575;

        public static int new_journal_fragment = 0x7f0a0576;

        public static int new_journal_title = 0x7f0a0577;

        public static int new_journal_toolbar = 0x7f0a0578;

        public static int next_button = 0x7f0a0579;

        public static int no_memories_container = 0x7f0a057c;

        public static int no_memories_hgl = 0x7f0a057d;

        public static int no_memory_cl = 0x7f0a057e;

        public static int none_button = 0x7f0a0581;

        public static int notifications_new_comments = 0x7f0a0588;

        public static int notifications_new_comments_icon = 0x7f0a0589;

        public static int notifications_new_emotions = 0x7f0a058a;

        public static int notifications_new_memories_icon = 0x7f0a058b;

        public static int notifications_settings = 0x7f0a058c;

        public static int notifications_settings_loves_icon = 0x7f0a058d;

        public static int notifications_settings_new_comments_time = 0x7f0a058e;

        public static int notifications_settings_new_emotions_time = 0x7f0a058f;

        public static int notifications_settings_new_events = 0x7f0a0590;

        public static int notifications_settings_new_events_time = 0x7f0a0591;

        public static int notifications_settings_options_title = 0x7f0a0592;

        public static int onboarding_celebration = 0x7f0a059b;

        public static int onboarding_pager = 0x7f0a059c;

        public static int onboarding_paywall = 0x7f0a059d;

        public static int onboarding_paywall_cl = 0x7f0a059e;

        public static int onboarding_paywall_to_celebration = 0x7f0a059f;

        public static int onboarding_tab_layout = 0x7f0a05a0;

        public static int only_moments_button = 0x7f0a05a2;

        public static int or_left_line = 0x7f0a05b4;

        public static int or_right_line = 0x7f0a05b5;

        public static int or_tv = 0x7f0a05b6;

        public static int organize = 0x7f0a05b7;

        public static int pager_img = 0x7f0a05be;

        public static int pager_item_image = 0x7f0a05bf;

        public static int pager_item_video_play_button = 0x7f0a05c0;

        public static int pager_item_video_player = 0x7f0a05c1;

        public static int pager_text = 0x7f0a05c2;

        public static int paywall_image = 0x7f0a05cc;

        public static int paywall_monthly_button = 0x7f0a05cd;

        public static int paywall_title = 0x7f0a05ce;

        public static int paywall_yearly_button = 0x7f0a05cf;

        public static int permission_denied = 0x7f0a05d3;

        public static int permission_denied_close = 0x7f0a05d4;

        public static int permission_denied_to_account_creation = 0x7f0a05d5;

        public static int permission_denied_to_melmelin_promise = 0x7f0a05d6;

        public static int permission_denied_toolbar = 0x7f0a05d7;

        public static int pet = 0x7f0a05d8;

        public static int pet_adoption = 0x7f0a05d9;

        public static int pet_adoption_input = 0x7f0a05da;

        public static int pet_birthday = 0x7f0a05db;

        public static int pet_birthday_input = 0x7f0a05dc;

        public static int pet_breed = 0x7f0a05dd;

        public static int pet_breed_input = 0x7f0a05de;

        public static int pet_dates_disclaimer = 0x7f0a05df;

        public static int pet_name = 0x7f0a05e0;

        public static int pet_name_input = 0x7f0a05e1;

        public static int pet_plus_img = 0x7f0a05e2;

        public static int pet_profile_img = 0x7f0a05e3;

        public static int pet_sex = 0x7f0a05e4;

        public static int pet_sex_autocomplete = 0x7f0a05e5;

        public static int pet_size = 0x7f0a05e6;

        public static int pet_size_autocomplete = 0x7f0a05e7;

        public static int pet_toolbar = 0x7f0a05e8;

        public static int pet_type_cl = 0x7f0a05e9;

        public static int pet_type_image = 0x7f0a05ea;

        public static int pet_type_name = 0x7f0a05eb;

        public static int pet_type_radio = 0x7f0a05ec;

        public static int pet_types = 0x7f0a05ed;

        public static int photo_books_bg = 0x7f0a05ee;

        public static int photo_books_details = 0x7f0a05ef;

        public static int photo_books_image = 0x7f0a05f0;

        public static int photo_books_subtitle = 0x7f0a05f1;

        public static int photo_books_title = 0x7f0a05f2;

        public static int photo_books_url = 0x7f0a05f3;

        public static int photo_date_chip = 0x7f0a05f4;

        public static int pick_time_arrow_image = 0x7f0a05f5;

        public static int pick_time_option_layout = 0x7f0a05f6;

        public static int pick_time_title = 0x7f0a05f7;

        public static int placeholder_image = 0x7f0a05f9;

        public static int placeholder_text = 0x7f0a05fa;

        public static int plan_description_tv = 0x7f0a060e;

        public static int play_button = 0x7f0a0610;

        public static int premium_container = 0x7f0a0617;

        public static int print = 0x7f0a0619;

        public static int profile_loader = 0x7f0a061a;

        public static int profile_settings = 0x7f0a061b;

        public static int profile_settings_confirm_password_layout = 0x7f0a061c;

        public static int profile_settings_confirm_password_name = 0x7f0a061d;

        public static int profile_settings_delete_account = 0x7f0a061e;

        public static int profile_settings_email = 0x7f0a061f;

        public static int profile_settings_email_layout = 0x7f0a0620;

        public static int profile_settings_first_name = 0x7f0a0621;

        public static int profile_settings_first_name_layout = 0x7f0a0622;

        public static int profile_settings_hometown = 0x7f0a0623;

        public static int profile_settings_hometown_layout = 0x7f0a0624;

        public static int profile_settings_last_name = 0x7f0a0625;

        public static int profile_settings_last_name_layout = 0x7f0a0626;

        public static int profile_settings_log_out = 0x7f0a0627;

        public static int profile_settings_password_layout = 0x7f0a0628;

        public static int profile_settings_password_name = 0x7f0a0629;

        public static int profile_settings_password_title = 0x7f0a062a;

        public static int profile_settings_photo = 0x7f0a062b;

        public static int profile_settings_reminder = 0x7f0a062c;

        public static int profile_settings_reminder_layout = 0x7f0a062d;

        public static int profile_settings_reminder_time = 0x7f0a062e;

        public static int profile_settings_title = 0x7f0a062f;

        public static int profile_settings_to_landing = 0x7f0a0630;

        public static int profile_settings_to_more = 0x7f0a0631;

        public static int profile_settings_to_reminder = 0x7f0a0632;

        public static int profile_settings_toolbar = 0x7f0a0633;

        public static int progress_bar = 0x7f0a0638;

        public static int progress_loader = 0x7f0a063b;

        public static int purchase_btn = 0x7f0a063d;

        public static int quote = 0x7f0a063f;

        public static int received_seat_fragment = 0x7f0a0642;

        public static int redeem_btn = 0x7f0a0646;

        public static int redeem_gift = 0x7f0a0647;

        public static int redeem_to_success = 0x7f0a0648;

        public static int remind_later = 0x7f0a0649;

        public static int reminder_to_profile_settings = 0x7f0a064a;

        public static int remove_label = 0x7f0a064b;

        public static int remove_memories = 0x7f0a064c;

        public static int remove_memory_title = 0x7f0a064d;

        public static int rename = 0x7f0a064e;

        public static int rename_journal = 0x7f0a064f;

        public static int rename_journal_title = 0x7f0a0650;

        public static int rename_journal_toolbar = 0x7f0a0651;

        public static int reset_password = 0x7f0a0658;

        public static int reset_password_button = 0x7f0a0659;

        public static int reset_password_description = 0x7f0a065a;

        public static int reset_password_email = 0x7f0a065b;

        public static int reset_password_email_layout = 0x7f0a065c;

        public static int reset_password_toolbar = 0x7f0a065d;

        public static int reset_to_login = 0x7f0a065e;

        public static int right_user_icon = 0x7f0a0672;

        public static int rvBean = 0x7f0a0677;

        public static int rvDayViewUser = 0x7f0a0678;

        public static int sap_arrow_iv = 0x7f0a067a;

        public static int save = 0x7f0a067c;

        public static int save_button = 0x7f0a067e;

        public static int sayonara_month_tv = 0x7f0a0682;

        public static int search = 0x7f0a068a;

        public static int searchMotion = 0x7f0a068b;

        public static int search_bar = 0x7f0a068d;

        public static int search_btn = 0x7f0a068e;

        public static int search_result_date = 0x7f0a0695;

        public static int search_result_image = 0x7f0a0696;

        public static int search_result_recycler_view = 0x7f0a0697;

        public static int search_toolbar = 0x7f0a0699;

        public static int search_view = 0x7f0a069a;

        public static int seat_benefits_view = 0x7f0a069c;

        public static int seat_communication_button = 0x7f0a069d;

        public static int seat_communication_description = 0x7f0a069e;

        public static int seat_communication_title = 0x7f0a069f;

        public static int seat_modal_sheet = 0x7f0a06a0;

        public static int second_message_tv = 0x7f0a06a1;

        public static int second_step_iv = 0x7f0a06a2;

        public static int secondary_headline = 0x7f0a06a3;

        public static int selected_overlay = 0x7f0a06ab;

        public static int selection_number = 0x7f0a06ad;

        public static int settings = 0x7f0a06af;

        public static int settings_cl = 0x7f0a06b0;

        public static int settings_icon = 0x7f0a06b1;

        public static int settings_info = 0x7f0a06b2;

        public static int settings_option_name = 0x7f0a06b3;

        public static int settings_recycler = 0x7f0a06b4;

        public static int settings_switch = 0x7f0a06b5;

        public static int settings_title = 0x7f0a06b6;

        public static int settings_toolbar = 0x7f0a06b7;

        public static int settings_value = 0x7f0a06b8;

        public static int share = 0x7f0a06ba;

        public static int share_seat_fragment = 0x7f0a06bd;

        public static int share_seat_to_share_subscription = 0x7f0a06be;

        public static int share_subscription = 0x7f0a06bf;

        public static int share_subscription_to_subscription_invite = 0x7f0a06c0;

        public static int share_subscription_to_subscription_shared = 0x7f0a06c1;

        public static int show_more = 0x7f0a06c9;

        public static int sign_up_facebook_btn = 0x7f0a06cc;

        public static int sign_up_google_btn = 0x7f0a06cd;

        public static int slide_iv = 0x7f0a06d5;

        public static int slideshow_to_album_details = 0x7f0a06d7;

        public static int smart_album_entry_size_label = 0x7f0a06db;

        public static int smart_album_img = 0x7f0a06dc;

        public static int smart_album_pb = 0x7f0a06dd;

        public static int smart_album_rv = 0x7f0a06de;

        public static int smart_album_title = 0x7f0a06df;

        public static int smart_album_tv = 0x7f0a06e0;

        public static int smart_faded_black_line = 0x7f0a06e1;

        public static int smart_text = 0x7f0a06e2;

        public static int sort_moment = 0x7f0a06e8;

        public static int sort_moment_button = 0x7f0a06e9;

        public static int sort_moment_close = 0x7f0a06ea;

        public static int sort_moment_confirm = 0x7f0a06eb;

        public static int sort_moment_image = 0x7f0a06ec;

        public static int sort_moment_image_rl = 0x7f0a06ed;

        public static int sort_moment_rv = 0x7f0a06ee;

        public static int sort_moment_title = 0x7f0a06ef;

        public static int sort_moment_toolbar = 0x7f0a06f0;

        public static int sort_moment_tv = 0x7f0a06f1;

        public static int sort_to_album_details = 0x7f0a06f2;

        public static int spacer = 0x7f0a06f4;

        public static int sponsored_ad_container = 0x7f0a06fb;

        public static int sponsored_sticker_list = 0x7f0a06fc;

        public static int ss_label_tv = 0x7f0a0704;

        public static int ss_name_tv = 0x7f0a0705;

        public static int ss_photo_iv = 0x7f0a0706;

        public static int start = 0x7f0a070b;

        public static int sticker_image = 0x7f0a0714;

        public static int submit_btn = 0x7f0a0719;

        public static int submitted_feedback = 0x7f0a071a;

        public static int subscription_benefits = 0x7f0a071b;

        public static int subscription_invite = 0x7f0a071c;

        public static int subscription_invite_to_contacts = 0x7f0a071d;

        public static int subscription_invite_to_manual_invite = 0x7f0a071e;

        public static int subscription_invite_to_share_subscription = 0x7f0a071f;

        public static int subscription_shared = 0x7f0a0720;

        public static int subscription_shared_close_iv = 0x7f0a0721;

        public static int subscription_shared_description_text = 0x7f0a0722;

        public static int subscription_shared_done_button = 0x7f0a0723;

        public static int subscription_shared_plus = 0x7f0a0724;

        public static int subscription_shared_plus_background = 0x7f0a0725;

        public static int subscription_shared_title_text = 0x7f0a0726;

        public static int subscription_shared_to_manage_subscription = 0x7f0a0727;

        public static int success_check_iv = 0x7f0a0728;

        public static int success_gift = 0x7f0a0729;

        public static int success_iv = 0x7f0a072a;

        public static int success_title_tv = 0x7f0a072b;

        public static int success_to_more = 0x7f0a072c;

        public static int summary_text = 0x7f0a072d;

        public static int swipe_to_refresh = 0x7f0a0730;

        public static int sys_share_sub_btn = 0x7f0a0732;

        public static int sys_share_tv = 0x7f0a0733;

        public static int tb_logo = 0x7f0a0746;

        public static int tb_logo_iv = 0x7f0a0747;

        public static int terms_and_conditions_button = 0x7f0a0748;

        public static int third_message_tv = 0x7f0a075f;

        public static int third_step_iv = 0x7f0a0760;

        public static int timeline_recycler = 0x7f0a0765;

        public static int timeline_to_day_moment = 0x7f0a0766;

        public static int melmelin_promise = 0x7f0a0767;

        public static int melmelin_promise_catalog = 0x7f0a0768;

        public static int melmelin_promise_catalog_description = 0x7f0a0769;

        public static int melmelin_promise_dialog_button = 0x7f0a076a;

        public static int melmelin_promise_family = 0x7f0a076b;

        public static int melmelin_promise_family_description = 0x7f0a076c;

        public static int melmelin_promise_headline_container = 0x7f0a076d;

        public static int melmelin_promise_lock = 0x7f0a076e;

        public static int melmelin_promise_lock_description = 0x7f0a076f;

        public static int melmelin_promise_main_headline = 0x7f0a0770;

        public static int melmelin_promise_secondary_headline = 0x7f0a0771;

        public static int melmelin_promise_tb_logo_dialog = 0x7f0a0772;

        public static int melmelin_promise_tb_logo_dialog_description = 0x7f0a0773;

        public static int title_text = 0x7f0a0778;

        public static int to_day_moment = 0x7f0a077d;

        public static int to_follower_details = 0x7f0a077e;

        public static int today_date_chip = 0x7f0a077f;

        public static int toggle_group = 0x7f0a0781;

        public static int toggle_group_layout = 0x7f0a0782;

        public static int toolbar = 0x7f0a0784;

        public static int top_border = 0x7f0a0789;

        public static int type_cat = 0x7f0a0798;

        public static int type_dog = 0x7f0a0799;

        public static int type_other = 0x7f0a079a;

        public static int unfollow_journal = 0x7f0a079c;

        public static int update_loader = 0x7f0a07a1;

        public static int upgrade_plan_tv = 0x7f0a07a2;

        public static int upload_camera = 0x7f0a07a3;

        public static int upload_camera_to_add_moment = 0x7f0a07a4;

        public static int upload_memory_btn = 0x7f0a07a5;

        public static int upload_memory_icon_img = 0x7f0a07a6;

        public static int upload_memory_msg_tv = 0x7f0a07a7;

        public static int upload_memory_title_tv = 0x7f0a07a8;

        public static int upload_moment = 0x7f0a07a9;

        public static int upload_moment_child_image = 0x7f0a07aa;

        public static int upload_moment_child_image_rl = 0x7f0a07ab;

        public static int upload_moment_date_display = 0x7f0a07ac;

        public static int upload_moment_divider = 0x7f0a07ad;

        public static int upload_moment_divider2 = 0x7f0a07ae;

        public static int upload_moment_edit_text = 0x7f0a07af;

        public static int upload_moment_toolbar = 0x7f0a07b0;

        public static int upload_type_selection = 0x7f0a07b1;

        public static int uploading = 0x7f0a07b2;

        public static int user_avatar = 0x7f0a07b5;

        public static int user_comment_container = 0x7f0a07b6;

        public static int user_created_field = 0x7f0a07b7;

        public static int user_feedback = 0x7f0a07b8;

        public static int user_feedback_comment_tie = 0x7f0a07b9;

        public static int user_feedback_comment_til = 0x7f0a07ba;

        public static int user_feedback_email_tie = 0x7f0a07bb;

        public static int user_feedback_email_til = 0x7f0a07bc;

        public static int user_feedback_name_tie = 0x7f0a07bd;

        public static int user_feedback_name_til = 0x7f0a07be;

        public static int user_feedback_to_submitted = 0x7f0a07bf;

        public static int user_image = 0x7f0a07c0;

        public static int user_name = 0x7f0a07c1;

        public static int users_view = 0x7f0a07c2;

        public static int vertical = 0x7f0a07c4;

        public static int video_capture_button = 0x7f0a07c6;

        public static int video_duration = 0x7f0a07c8;

        public static int video_layout = 0x7f0a07c9;

        public static int video_overlay = 0x7f0a07ca;

        public static int video_player = 0x7f0a07cb;

        public static int video_viewer_toolbar = 0x7f0a07cc;

        public static int viewFinder = 0x7f0a07cd;

        public static int view_more_comments = 0x7f0a07cf;

        public static int yearly_base_cardview = 0x7f0a07e9;

        public static int yearly_benefit_1 = 0x7f0a07ea;

        public static int yearly_benefit_2 = 0x7f0a07eb;

        public static int yearly_benefit_3 = 0x7f0a07ec;

        public static int yearly_benefit_4 = 0x7f0a07ed;

        public static int yearly_benefit_5 = 0x7f0a07ee;

        public static int yearly_benefit_6 = 0x7f0a07ef;

        public static int yearly_card_checkbox = 0x7f0a07f0;

        public static int yearly_card_description = 0x7f0a07f1;

        public static int yearly_card_discount_flag = 0x7f0a07f2;

        public static int yearly_card_expand = 0x7f0a07f3;

        public static int yearly_card_expand_icon = 0x7f0a07f4;

        public static int yearly_card_headline = 0x7f0a07f5;

        public static int yearly_card_label = 0x7f0a07f6;

        public static int yearly_card_price = 0x7f0a07f7;

        public static int yearly_hidden_view = 0x7f0a07f8;

        public static int youre_in_copy = 0x7f0a07f9;

        public static int youre_in_title = 0x7f0a07fa;

        private id() {}
    }

    public static final class layout {
        public static int activity_image_viewer = 0x7f0d001c;

        public static int activity_login = 0x7f0d001e;

        public static int activity_main = 0x7f0d001f;

        public static int activity_paywall = 0x7f0d0020;

        public static int activity_splash_screen = 0x7f0d0021;

        public static int activity_video_player = 0x7f0d0022;

        public static int album_progress_loader = 0x7f0d0024;

        public static int bottom_sheet_limit_hit = 0x7f0d0033;

        public static int bottom_sheet_seat_communication = 0x7f0d0034;

        public static int c_carousel_vh = 0x7f0d0037;

        public static int calendar_day_layout = 0x7f0d0038;

        public static int calendar_header_layout = 0x7f0d0039;

        public static int call_to_action_feed_item = 0x7f0d003a;

        public static int create_first_memory_layout = 0x7f0d004c;

        public static int dropdown_text_item_layout = 0x7f0d005e;

        public static int exo_player_view = 0x7f0d0064;

        public static int feed_header_layout_container = 0x7f0d006e;

        public static int fragment_account_creation = 0x7f0d006f;

        public static int fragment_activity = 0x7f0d0070;

        public static int fragment_activity_filter = 0x7f0d0071;

        public static int fragment_add_moment = 0x7f0d0072;

        public static int fragment_add_new_album = 0x7f0d0073;

        public static int fragment_album = 0x7f0d0074;

        public static int fragment_album_details = 0x7f0d0075;

        public static int fragment_album_entry_pick = 0x7f0d0076;

        public static int fragment_album_entry_remove = 0x7f0d0077;

        public static int fragment_album_item_option_menu_dialog = 0x7f0d0078;

        public static int fragment_album_slideshow = 0x7f0d0079;

        public static int fragment_calendar = 0x7f0d007a;

        public static int fragment_celebration_onboarding = 0x7f0d007b;

        public static int fragment_child = 0x7f0d007c;

        public static int fragment_choose_media = 0x7f0d007d;

        public static int fragment_day_moment_date = 0x7f0d007e;

        public static int fragment_day_moment_single = 0x7f0d007f;

        public static int fragment_day_moment_view = 0x7f0d0080;

        public static int fragment_day_view_user = 0x7f0d0081;

        public static int fragment_debug = 0x7f0d0082;

        public static int fragment_debug_user = 0x7f0d0083;

        public static int fragment_edit_moment = 0x7f0d0084;

        public static int fragment_example_metadata = 0x7f0d0086;

        public static int fragment_family_and_friends = 0x7f0d0087;

        public static int fragment_feed = 0x7f0d0088;

        public static int fragment_feed_item_menu_dialog = 0x7f0d0089;

        public static int fragment_feedback_submitted = 0x7f0d008a;

        public static int fragment_follow_family = 0x7f0d008b;

        public static int fragment_follower_details = 0x7f0d008c;

        public static int fragment_gift_cards = 0x7f0d008d;

        public static int fragment_help_and_support = 0x7f0d008e;

        public static int fragment_invite_from_contacts = 0x7f0d008f;

        public static int fragment_invite_manually = 0x7f0d0090;

        public static int fragment_join_us = 0x7f0d0091;

        public static int fragment_journal_settings = 0x7f0d0092;

        public static int fragment_landing = 0x7f0d0093;

        public static int fragment_last_month = 0x7f0d0094;

        public static int fragment_login = 0x7f0d0095;

        public static int fragment_manage_subscriber = 0x7f0d0096;

        public static int fragment_manage_subscription = 0x7f0d0097;

        public static int fragment_manage_subscription_confirmation = 0x7f0d0098;

        public static int fragment_manage_subscription_invite = 0x7f0d0099;

        public static int fragment_manage_subscription_shared = 0x7f0d009a;

        public static int fragment_memory = 0x7f0d009b;

        public static int fragment_more = 0x7f0d009c;

        public static int fragment_more_info = 0x7f0d009d;

        public static int fragment_more_reminder = 0x7f0d009e;

        public static int fragment_new_journal = 0x7f0d009f;

        public static int fragment_notification_settings = 0x7f0d00a0;

        public static int fragment_paywall_onboarding = 0x7f0d00a1;

        public static int fragment_permission_denied = 0x7f0d00a2;

        public static int fragment_pet = 0x7f0d00a3;

        public static int fragment_profile_settings = 0x7f0d00a4;

        public static int fragment_redeem_gift = 0x7f0d00a5;

        public static int fragment_rename_journal = 0x7f0d00a6;

        public static int fragment_reset_password = 0x7f0d00a7;

        public static int fragment_search = 0x7f0d00a8;

        public static int fragment_search_motion_layout = 0x7f0d00a9;

        public static int fragment_sentry_user_feedback = 0x7f0d00aa;

        public static int fragment_settings = 0x7f0d00ab;

        public static int fragment_share_subscription = 0x7f0d00ac;

        public static int fragment_sort_moment = 0x7f0d00ad;

        public static int fragment_subscription_benefits = 0x7f0d00ae;

        public static int fragment_success_gifting = 0x7f0d00af;

        public static int fragment_timeline = 0x7f0d00b0;

        public static int fragment_melmelin_promise = 0x7f0d00b1;

        public static int fragment_upload_camera = 0x7f0d00b2;

        public static int item_add_caregiver = 0x7f0d0105;

        public static int item_album_entry = 0x7f0d0106;

        public static int item_contact = 0x7f0d0107;

        public static int item_family_and_friends = 0x7f0d0108;

        public static int item_header = 0x7f0d0109;

        public static int item_pet_type = 0x7f0d010a;

        public static int item_pick_caregiver = 0x7f0d010b;

        public static int item_premium_caregiver = 0x7f0d010c;

        public static int item_subscription_benefit = 0x7f0d010d;

        public static int item_subscription_benefit_title = 0x7f0d010e;

        public static int no_memories_to_show_layout = 0x7f0d0156;

        public static int photo_print_fragment = 0x7f0d0167;

        public static int progress_loader = 0x7f0d0180;

        public static int share_your_subscription_layout = 0x7f0d0187;

        public static int shared_subscriber_layout = 0x7f0d0188;

        public static int sticker_item = 0x7f0d018b;

        public static int sticker_list_layout = 0x7f0d018c;

        public static int subscription_plan_details_layout = 0x7f0d018d;

        public static int vh_activity = 0x7f0d018f;

        public static int vh_activity_filters = 0x7f0d0190;

        public static int vh_add_new_album = 0x7f0d0191;

        public static int vh_album = 0x7f0d0192;

        public static int vh_bean_item = 0x7f0d0193;

        public static int vh_choose_media_date = 0x7f0d0194;

        public static int vh_choose_media_item = 0x7f0d0195;

        public static int vh_choose_media_pager_item = 0x7f0d0196;

        public static int vh_day_moment = 0x7f0d0197;

        public static int vh_day_moment_comment = 0x7f0d0198;

        public static int vh_day_moment_comment_reply = 0x7f0d0199;

        public static int vh_day_moment_flashback = 0x7f0d019a;

        public static int vh_day_moment_header = 0x7f0d019b;

        public static int vh_day_moment_user_item = 0x7f0d019c;

        public static int vh_day_moment_view_more = 0x7f0d019d;

        public static int vh_debug_user_item = 0x7f0d019e;

        public static int vh_feed_ad = 0x7f0d019f;

        public static int vh_feed_article = 0x7f0d01a0;

        public static int vh_feed_entry_added = 0x7f0d01a1;

        public static int vh_feed_exception = 0x7f0d01a2;

        public static int vh_feed_first_child = 0x7f0d01a3;

        public static int vh_feed_first_entry = 0x7f0d01a4;

        public static int vh_feed_first_follower = 0x7f0d01a5;

        public static int vh_feed_flashback = 0x7f0d01a6;

        public static int vh_feed_header_ad = 0x7f0d01a7;

        public static int vh_feed_milestone = 0x7f0d01a8;

        public static int vh_folder_selection = 0x7f0d01a9;

        public static int vh_help_and_support = 0x7f0d01aa;

        public static int vh_journal_settings = 0x7f0d01ab;

        public static int vh_landing_testemonial = 0x7f0d01ac;

        public static int vh_last_month_item = 0x7f0d01ad;

        public static int vh_more_footer = 0x7f0d01ae;

        public static int vh_more_header = 0x7f0d01af;

        public static int vh_more_journal = 0x7f0d01b0;

        public static int vh_more_option = 0x7f0d01b1;

        public static int vh_more_separator = 0x7f0d01b2;

        public static int vh_onboarding_button_item = 0x7f0d01b3;

        public static int vh_search_result_date = 0x7f0d01b4;

        public static int vh_search_result_image = 0x7f0d01b5;

        public static int vh_selectable_bean_item = 0x7f0d01b6;

        public static int vh_settings = 0x7f0d01b7;

        public static int vh_smart_album = 0x7f0d01b8;

        public static int vh_sort_moment_item = 0x7f0d01b9;

        public static int vh_timeline = 0x7f0d01ba;

        public static int vh_upgrade_more_option = 0x7f0d01bb;

        public static int vh_upload_moment_item = 0x7f0d01bc;

        private layout() {}
    }

    public static final class menu {
        public static int menu_activity = 0x7f0f0006;

        public static int menu_bottom_nav = 0x7f0f0007;

        public static int menu_choose_media = 0x7f0f0008;

        public static int menu_contacts_searchbar = 0x7f0f0009;

        public static int menu_day_moment_item = 0x7f0f000a;

        public static int menu_journal_settings = 0x7f0f000b;

        public static int menu_profile_settings = 0x7f0f000c;

        public static int menu_reminder_settings = 0x7f0f000d;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;

        private mipmap() {}
    }

    public static final class navigation {
        public static int login_nav_graph = 0x7f110000;

        public static int main_nav_graph = 0x7f110001;

        private navigation() {}
    }

    public static final class plurals {
        public static int add_a_memory = 0x7f120000;

        public static int amount_uploads_left = 0x7f120003;

        public static int completed_uploads = 0x7f120004;

        public static int days_ago = 0x7f120005;

        public static int entries_added = 0x7f120006;

        public static int hours_ago = 0x7f120009;

        public static int minutes_ago = 0x7f12000a;

        public static int months_ago = 0x7f12000b;

        public static int upload_limit_close_description = 0x7f12000d;

        public static int welcome_hi_user_only_x_steps_left = 0x7f12000e;

        public static int years_ago = 0x7f12000f;

        private plurals() {}
    }

    public static final class raw {
        public static int mobile_video_landing = 0x7f130004;

        public static int tablet_video_landing = 0x7f130007;

        private raw() {}
    }

    public static final class string {
        public static int View_measurements_and_milestones = 0x7f140000;

        public static int _0 = 0x7f140001;

        public static int _2tb_of_storage = 0x7f140002;

        public static int _74_99_year = 0x7f140003;

        public static int _7_99_month = 0x7f140004;

        public static int a_valid_email_address_is_required = 0x7f140005;

        public static int account = 0x7f140021;

        public static int account_creation_contact_help_email = 0x7f140022;

        public static int account_creation_continue_with_facebook_text = 0x7f140023;

        public static int account_creation_email_help_text = 0x7f140024;

        public static int account_creation_email_hint = 0x7f140025;

        public static int account_creation_first_name_hint = 0x7f140026;

        public static int account_creation_invalid_email = 0x7f140027;

        public static int account_creation_invalid_first_name = 0x7f140028;

        public static int account_creation_invalid_last_name = 0x7f140029;

        public static int account_creation_invalid_password = 0x7f14002a;

        public static int account_creation_last_name_hint = 0x7f14002b;

        public static int account_creation_main_headline_text = 0x7f14002c;

        public static int account_creation_min_character_length_text = 0x7f14002d;

        public static int account_creation_need_help_text = 0x7f14002e;

        public static int account_creation_password_hint = 0x7f14002f;

        public static int account_creation_password_strength_strong = 0x7f140030;

        public static int account_creation_password_strength_weak = 0x7f140031;

        public static int account_creation_sign_up_google_text = 0x7f140032;

        public static int account_creation_sign_up_text = 0x7f140033;

        public static int account_creation_symbol_and_number_text = 0x7f140034;

        public static int account_creation_uppercase_text = 0x7f140035;

        public static int account_has_been_refreshed_with_uploads = 0x7f140036;

        public static int active_journal = 0x7f140037;

        public static int activity = 0x7f140038;

        public static int activity_comment_text = 0x7f140039;

        public static int activity_emotion_text_more = 0x7f14003a;

        public static int activity_emotion_text_one = 0x7f14003b;

        public static int activity_emotion_text_three = 0x7f14003c;

        public static int activity_emotion_text_two = 0x7f14003d;

        public static int activity_entry_text = 0x7f14003e;

        public static int activity_entry_type_photo = 0x7f14003f;

        public static int activity_entry_type_quote = 0x7f140040;

        public static int activity_entry_type_video = 0x7f140041;

        public static int activity_filters = 0x7f140042;

        public static int activity_limit_hit_notification_message = 0x7f140043;

        public static int activity_reply_text = 0x7f140044;

        public static int activity_username = 0x7f140045;

        public static int ad_free_experience = 0x7f140046;

        public static int ad_free_experience_simple = 0x7f140047;

        public static int ad_unit_id = 0x7f140049;

        public static int add_a_memory = 0x7f14004a;

        public static int add_child_button = 0x7f14004b;

        public static int add_close_family_and_friends_who_would_love_to_see = 0x7f14004c;

        public static int add_close_family_and_friends_who_would_love_to_see_your_child_moments = 0x7f14004d;

        public static int add_measurements_and_milestones = 0x7f14004e;

        public static int add_memories = 0x7f14004f;

        public static int add_memories_to_your_journal_and_invite_friends_and_family_and_your_activity_feed_will_quickly_fill_up_with_love = 0x7f140050;

        public static int add_moments_to_my_journal = 0x7f140051;

        public static int add_pet = 0x7f140052;

        public static int add_pet_button = 0x7f140053;

        public static int add_your_loved_one_details_to_follow = 0x7f140054;

        public static int added_a_photo_to = 0x7f140055;

        public static int adoption_date = 0x7f140056;

        public static int all_media = 0x7f14008d;

        public static int allow_permissions_text = 0x7f14008e;

        public static int allow_photo_access_main_headline_text = 0x7f14008f;

        public static int allow_photo_access_secondary_headline_text = 0x7f140090;

        public static int already_premium_account = 0x7f140091;

        public static int annual = 0x7f140093;

        public static int app_name = 0x7f140094;

        public static int apply_gift_card_contact_message = 0x7f1400a1;

        public static int are_you_sure_you_want_to_clear_the_cache = 0x7f1400a3;

        public static int articleCard_sponsored_title = 0x7f1400a4;

        public static int article_unavailable = 0x7f1400a5;

        public static int attempt_limit_reached_redeem_action_error_message = 0x7f1400a6;

        public static int batch_uploading_entries_notification_message = 0x7f1400a9;

        public static int birthday = 0x7f1400aa;

        public static int birthday_is_used = 0x7f1400ab;

        public static int birthday_is_used_to_help_track_milestones = 0x7f1400ac;

        public static int breed = 0x7f1400b3;

        public static int calendar_tab_albums_text = 0x7f1400b4;

        public static int calendar_tab_calendar_text = 0x7f1400b5;

        public static int calendar_tab_grid_text = 0x7f1400b6;

        public static int camera = 0x7f1400be;

        public static int cancel = 0x7f1400bf;

        public static int cannot_display_quotes_memories = 0x7f1400c0;

        public static int cat = 0x7f1400c1;

        public static int check_it_out = 0x7f1400c5;

        public static int child_profile = 0x7f1400c6;

        public static int child_profile_continue_text = 0x7f1400c7;

        public static int childs_name = 0x7f1400c8;

        public static int choose_journal = 0x7f1400c9;

        public static int choose_media_add_a_memory = 0x7f1400ca;

        public static int choose_media_clear_selections = 0x7f1400cb;

        public static int choose_media_max = 0x7f1400cc;

        public static int choose_media_select_album = 0x7f1400cd;

        public static int clear = 0x7f14010e;

        public static int clear_cache = 0x7f14010f;

        public static int close = 0x7f140111;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f140113;

        public static int complete_your_profile = 0x7f14013d;

        public static int confirm = 0x7f14013e;

        public static int confirm_account_re_sync = 0x7f14013f;

        public static int confirm_login_as_user_dialog_message = 0x7f140140;

        public static int confirm_login_as_user_dialog_title = 0x7f140141;

        public static int confirm_password = 0x7f140142;

        public static int confirm_resync_message = 0x7f140143;

        public static int contact_us = 0x7f140144;

        public static int create_a_memory = 0x7f140147;

        public static int create_my_free_account = 0x7f140148;

        public static int create_your_first_memory = 0x7f140149;

        public static int custom_albums = 0x7f14014a;

        public static int daily_reminder_content_text = 0x7f14014b;

        public static int daily_reminder_notification_channel_name = 0x7f14014c;

        public static int date_of_birth = 0x7f14014d;

        public static int day_moment_delete_memory = 0x7f14014e;

        public static int day_moment_edit_entry = 0x7f14014f;

        public static int day_moment_pinned_message = 0x7f140150;

        public static int day_moment_post = 0x7f140151;

        public static int day_moment_post_timestamp_text = 0x7f140152;

        public static int day_view_add_memory_header_text = 0x7f140153;

        public static int day_view_delete_comment_summary = 0x7f140154;

        public static int day_view_delete_comment_title = 0x7f140155;

        public static int day_view_delete_memory_summary = 0x7f140156;

        public static int day_view_delete_memory_title = 0x7f140157;

        public static int day_view_read_more = 0x7f140158;

        public static int day_view_reply_to = 0x7f140159;

        public static int day_view_show_less = 0x7f14015a;

        public static int day_view_write_comment_hint = 0x7f14015b;

        public static int debug_menu = 0x7f14015c;

        public static int debug_menu_title = 0x7f14015d;

        public static int debug_user_title = 0x7f14015e;

        public static int deeplink_add_child = 0x7f14015f;

        public static int deeplink_albums_show = 0x7f140160;

        public static int deeplink_calendar = 0x7f140161;

        public static int deeplink_entries_show = 0x7f140162;

        public static int deeplink_facets = 0x7f140163;

        public static int deeplink_family_and_friends = 0x7f140164;

        public static int deeplink_home_feed = 0x7f140165;

        public static int deeplink_paywall_show = 0x7f140166;

        public static int deeplink_profile_settings = 0x7f140167;

        public static int deeplink_share_seat = 0x7f140168;

        public static int deeplink_smart_albums_flashback = 0x7f140169;

        public static int deeplink_subscription = 0x7f14016a;

        public static int deeplink_upload = 0x7f14016b;

        public static int default_notification_channel_name = 0x7f14016c;

        public static int default_web_client_id = 0x7f14016d;

        public static int delete = 0x7f14016e;

        public static int delete_account = 0x7f14016f;

        public static int delete_account_confirmation_message = 0x7f140170;

        public static int delete_account_confirmation_title = 0x7f140171;

        public static int delete_album_confirmation = 0x7f140172;

        public static int delete_album_dialog_message = 0x7f140173;

        public static int delete_journal = 0x7f140174;

        public static int delete_journal_message = 0x7f140175;

        public static int delete_this_album = 0x7f140176;

        public static int deny_permissions_text = 0x7f140177;

        public static int description_optional = 0x7f140178;

        public static int design = 0x7f140179;

        public static int dog = 0x7f14017b;

        public static int done = 0x7f14017c;

        public static int dot_separator_with_time_elapsed = 0x7f14017d;

        public static int download = 0x7f14017e;

        public static int download_error = 0x7f14017f;

        public static int download_success = 0x7f140180;

        public static int edit_family_friends = 0x7f140181;

        public static int edit_memory_title = 0x7f140182;

        public static int editor_cancelled = 0x7f140183;

        public static int email_address_required = 0x7f140184;

        public static int email_invalid_message = 0x7f140185;

        public static int empty_album_placeholder = 0x7f140186;

        public static int empty_bean_add_bean_label = 0x7f140187;

        public static int empty_password_message = 0x7f140188;

        public static int enter_code = 0x7f140189;

        public static int enter_name_for_album = 0x7f14018a;

        public static int enter_valid_email_message = 0x7f14018b;

        public static int error_initializing_camera = 0x7f14018e;

        public static int error_parsing_date = 0x7f140191;

        public static int every_memory_you_save_in_melmelin = 0x7f140192;

        public static int everything_in_free_plus = 0x7f140193;

        public static int expires_on = 0x7f1401ca;

        public static int expiry_date_display_unknown = 0x7f1401cb;

        public static int extra_subscription_for_a_family_member = 0x7f1401cd;

        public static int facebook_app_id = 0x7f1401d0;

        public static int facebook_client_token = 0x7f1401d1;

        public static int facet_unlocked_toast = 0x7f1401d2;

        public static int family_and_friends_invite_from_contacts_text = 0x7f1401d7;

        public static int family_and_friends_invite_manually_text = 0x7f1401d8;

        public static int family_and_friends_main_headline_secondary_headline_text = 0x7f1401d9;

        public static int family_and_friends_main_headline_text = 0x7f1401da;

        public static int family_and_friends_number_text = 0x7f1401db;

        public static int family_and_friends_title_text = 0x7f1401dc;

        public static int faq = 0x7f1401dd;

        public static int faq_web_url = 0x7f1401de;

        public static int fb_login_protocol_scheme = 0x7f1401df;

        public static int feed_flashback_card_title_text = 0x7f1401e1;

        public static int feed_item_options_dismiss = 0x7f1401e2;

        public static int feed_item_options_remind_me_later = 0x7f1401e3;

        public static int feedback_successfully_submitted = 0x7f1401e4;

        public static int firebase_database_url = 0x7f1401e5;

        public static int first_landing_accepting_terms = 0x7f1401e6;

        public static int first_landing_accepting_terms_and_privacy = 0x7f1401e7;

        public static int first_landing_and_privacy_policy = 0x7f1401e8;

        public static int first_name_hint = 0x7f1401e9;

        public static int first_name_is_required = 0x7f1401ea;

        public static int first_name_required_message = 0x7f1401eb;

        public static int flashback = 0x7f1401ec;

        public static int folders = 0x7f1401ed;

        public static int follow_family_1_text = 0x7f1401ee;

        public static int follow_family_2_text = 0x7f1401ef;

        public static int follow_family_3_text = 0x7f1401f0;

        public static int follow_family_contact_email_text = 0x7f1401f1;

        public static int follow_family_main_headline_text = 0x7f1401f2;

        public static int follower_removed = 0x7f1401f3;

        public static int follower_updated = 0x7f1401f4;

        public static int following = 0x7f1401f5;

        public static int following_your_child_story = 0x7f1401f6;

        public static int free = 0x7f1401f7;

        public static int free_plan = 0x7f1401f8;

        public static int free_plan_description = 0x7f1401f9;

        public static int free_shipping_on_all_photobooks = 0x7f1401fa;

        public static int free_shipping_on_one_photo_book_us_only = 0x7f1401fb;

        public static int free_shipping_on_printed_photo_books_us_only = 0x7f1401fc;

        public static int frequency = 0x7f1401fd;

        public static int frequency_time_option_title = 0x7f1401fe;

        public static int frequency_toggle_daily_title = 0x7f1401ff;

        public static int frequency_toggle_never_title = 0x7f140200;

        public static int frequency_toggle_weekly_title = 0x7f140201;

        public static int ga_trackingId = 0x7f140202;

        public static int gcm_defaultSenderId = 0x7f140203;

        public static int get_started = 0x7f140204;

        public static int gift = 0x7f140205;

        public static int gift_cards = 0x7f140206;

        public static int gift_cards_message = 0x7f140207;

        public static int go_add_free_with_tb_plus = 0x7f140208;

        public static int google_api_key = 0x7f140209;

        public static int google_app_id = 0x7f14020a;

        public static int google_crash_reporting_api_key = 0x7f14020b;

        public static int google_server_client_id = 0x7f14020c;

        public static int google_storage_bucket = 0x7f14020d;

        public static int got_it = 0x7f14020e;

        public static int got_it_caps = 0x7f14020f;

        public static int grant_full_access = 0x7f140210;

        public static int hashtag_postfix = 0x7f140211;

        public static int help_and_support_email_address = 0x7f140212;

        public static int help_and_support_email_string = 0x7f140213;

        public static int help_and_support_email_subject = 0x7f140214;

        public static int help_and_support_intent_title = 0x7f140215;

        public static int help_and_support_title = 0x7f140216;

        public static int hidden_moment_summary = 0x7f140217;

        public static int hidden_moment_title = 0x7f140218;

        public static int home = 0x7f14021a;

        public static int hometown = 0x7f14021b;

        public static int hometown_hint = 0x7f14021c;

        public static int hooray_more_uploads_available = 0x7f14021d;

        public static int i_have_an_account = 0x7f14021e;

        public static int info_melmelin = 0x7f140285;

        public static int invalid_redeem_code_error_message = 0x7f140286;

        public static int invite = 0x7f140287;

        public static int invite_sent_to_contact = 0x7f140288;

        public static int invited = 0x7f140289;

        public static int jane_doe = 0x7f14028b;

        public static int journal_access = 0x7f14028c;

        public static int journal_details = 0x7f14028d;

        public static int journal_name = 0x7f14028e;

        public static int journal_owner_cannot_be_edited = 0x7f14028f;

        public static int journal_settings_footer = 0x7f140290;

        public static int just_now = 0x7f140291;

        public static int keep_album = 0x7f140292;

        public static int keep_person = 0x7f140293;

        public static int label_add_family_member = 0x7f140294;

        public static int label_current_subscription = 0x7f140295;

        public static int label_faq = 0x7f140296;

        public static int label_limit_hit_description = 0x7f140297;

        public static int label_limit_hit_title = 0x7f140298;

        public static int label_next_billing_date = 0x7f140299;

        public static int label_on_the_first_day_of_next_month = 0x7f14029a;

        public static int label_pick_a_family_member = 0x7f14029b;

        public static int label_premium = 0x7f14029c;

        public static int label_share_subscription = 0x7f14029d;

        public static int label_share_subscription_with_family = 0x7f14029e;

        public static int label_share_your_subscription = 0x7f14029f;

        public static int label_shared = 0x7f1402a0;

        public static int label_shared_subscriber = 0x7f1402a1;

        public static int label_subscription_benefits = 0x7f1402a2;

        public static int label_subscription_cost = 0x7f1402a3;

        public static int label_subscription_owner = 0x7f1402a4;

        public static int label_tiny_beans_plus = 0x7f1402a5;

        public static int label_melmelin_subscribers = 0x7f1402a6;

        public static int label_unlock_unlimited_uploads = 0x7f1402a7;

        public static int landing_follow_family = 0x7f1402a8;

        public static int landing_login = 0x7f1402a9;

        public static int landing_privacy_policy = 0x7f1402aa;

        public static int landing_sign_up = 0x7f1402ab;

        public static int landing_subtitle = 0x7f1402ac;

        public static int landing_testemonial_1 = 0x7f1402ad;

        public static int landing_testemonial_2 = 0x7f1402ae;

        public static int landing_testemonial_3 = 0x7f1402af;

        public static int landing_testemonial_4 = 0x7f1402b0;

        public static int landing_testemonial_5 = 0x7f1402b1;

        public static int landing_title = 0x7f1402b2;

        public static int last_name_hint = 0x7f1402b3;

        public static int last_name_is_required = 0x7f1402b4;

        public static int last_name_required_message = 0x7f1402b5;

        public static int learn_more = 0x7f1402b6;

        public static int let_s_go = 0x7f1402b7;

        public static int loading_albums = 0x7f1402b8;

        public static int location_permissions_message = 0x7f1402b9;

        public static int location_permissions_title = 0x7f1402ba;

        public static int login_email_address = 0x7f1402bb;

        public static int login_forgot_password = 0x7f1402bc;

        public static int login_log_in = 0x7f1402bd;

        public static int login_password = 0x7f1402be;

        public static int login_signup = 0x7f1402bf;

        public static int login_to_melmelin = 0x7f1402c0;

        public static int looking_follow_family = 0x7f1402c1;

        public static int main_fab_content_desc = 0x7f1402d2;

        public static int manage_subscriber_invite_contacts_button = 0x7f1402d3;

        public static int manage_subscriber_remove_shared_access_text = 0x7f1402d4;

        public static int manage_subscriber_title = 0x7f1402d5;

        public static int manage_subscriber_title_label = 0x7f1402d6;

        public static int manage_subscription_confirmation_desc_text = 0x7f1402d7;

        public static int manage_subscription_confirmation_title_text = 0x7f1402d8;

        public static int manage_subscription_invite_desc = 0x7f1402d9;

        public static int manage_subscription_invite_manual_button = 0x7f1402da;

        public static int manage_subscription_invite_title_text_one = 0x7f1402db;

        public static int manage_subscription_invite_title_text_two = 0x7f1402dc;

        public static int manage_subscription_remove_dialog_message = 0x7f1402dd;

        public static int manage_subscription_remove_dialog_title = 0x7f1402de;

        public static int manage_subscription_title = 0x7f1402df;

        public static int maybe_later_lower = 0x7f1402f6;

        public static int memories = 0x7f1402fd;

        public static int memory_uploading_snack_message = 0x7f1402fe;

        public static int menu_create_item_save_text = 0x7f1402ff;

        public static int milestoneCard_type_textView = 0x7f140300;

        public static int moments_comments_loves = 0x7f140301;

        public static int moments_only = 0x7f140302;

        public static int month_review = 0x7f140303;

        public static int monthly = 0x7f140304;

        public static int more = 0x7f140305;

        public static int more_footer_build_text = 0x7f140306;

        public static int more_footer_love_text = 0x7f140307;

        public static int more_help_and_support_item_title = 0x7f140308;

        public static int more_info_description_text = 0x7f140309;

        public static int more_info_main_headline_text = 0x7f14030a;

        public static int more_info_ok_text = 0x7f14030b;

        public static int more_manage_subscription_item_title = 0x7f14030c;

        public static int more_my_journals_item_header_title = 0x7f14030d;

        public static int more_reminder_description_text = 0x7f14030e;

        public static int more_reminder_title = 0x7f14030f;

        public static int more_settings_item_title = 0x7f140310;

        public static int more_upgrade_to_premium_item_title = 0x7f140311;

        public static int name_required = 0x7f140350;

        public static int new_album = 0x7f140356;

        public static int new_album_title = 0x7f140357;

        public static int new_journal = 0x7f140358;

        public static int new_journal_description = 0x7f140359;

        public static int new_password = 0x7f14035a;

        public static int no = 0x7f14035b;

        public static int no_internet = 0x7f14035c;

        public static int no_longer_have_access_to_your_journal = 0x7f14035d;

        public static int no_memories_added_to_album_yet = 0x7f14035e;

        public static int no_memories_to_show = 0x7f14035f;

        public static int no_new_activities = 0x7f140360;

        public static int no_photos_yet_in_journal = 0x7f140361;

        public static int none = 0x7f140363;

        public static int notifications_settings_comments_added = 0x7f140368;

        public static int notifications_settings_loves_added = 0x7f140369;

        public static int notifications_settings_memories_added = 0x7f14036a;

        public static int notifications_settings_new_comments_time_text = 0x7f14036b;

        public static int notifications_settings_new_loves_time_text = 0x7f14036c;

        public static int notifications_settings_options_title = 0x7f14036d;

        public static int notifications_title = 0x7f14036e;

        public static int now_you_can_share = 0x7f14036f;

        public static int ok = 0x7f140377;

        public static int oops_page_not_loading = 0x7f140378;

        public static int or = 0x7f140379;

        public static int other = 0x7f14037a;

        public static int our_app_had_a_crash = 0x7f14037b;

        public static int owner = 0x7f14037c;

        public static int password_strength_message = 0x7f14037d;

        public static int passwords_do_not_match = 0x7f14037f;

        public static int paywall_monthly_text = 0x7f140384;

        public static int paywall_terms_and_conditions = 0x7f140385;

        public static int paywall_title = 0x7f140386;

        public static int paywall_yearly_text = 0x7f140387;

        public static int paywall_yearly_text_simple = 0x7f140388;

        public static int permission_denied_go_to_settings_button = 0x7f140389;

        public static int permission_denied_summary_text = 0x7f14038a;

        public static int permission_denied_title_text = 0x7f14038b;

        public static int permissions_not_granted_by_the_user = 0x7f14038c;

        public static int pet = 0x7f140491;

        public static int pet_profile_picture_text = 0x7f140492;

        public static int pet_type_image_description = 0x7f140493;

        public static int pet_type_other = 0x7f140494;

        public static int photo_books = 0x7f140495;

        public static int photo_books_copy = 0x7f140496;

        public static int photos_date_button_label = 0x7f140497;

        public static int pick_your_plan = 0x7f140498;

        public static int pin_as_day_photo = 0x7f140499;

        public static int please_enter_a_date = 0x7f1404a2;

        public static int please_fill_required_fields = 0x7f1404a3;

        public static int please_try_and_refresh_the_page = 0x7f1404a4;

        public static int preparing_entries_for_upload = 0x7f1404a6;

        public static int print_this_photo = 0x7f1404a7;

        public static int printed_products = 0x7f1404a8;

        public static int private_text = 0x7f1404a9;

        public static int privately_share_your_memories = 0x7f1404aa;

        public static int processing_video_message = 0x7f1404ab;

        public static int processing_video_title = 0x7f1404ac;

        public static int profile_is_ready_for_you_to_add_more_memories = 0x7f1404ad;

        public static int profile_name_error = 0x7f1404ae;

        public static int profile_picture_optional = 0x7f1404af;

        public static int profile_settings_change_your_password = 0x7f1404b0;

        public static int profile_settings_email_text = 0x7f1404b1;

        public static int profile_settings_log_out = 0x7f1404b2;

        public static int profile_settings_remind_me_to_post = 0x7f1404b3;

        public static int profile_settings_reminder_time_text = 0x7f1404b4;

        public static int profile_settings_title = 0x7f1404b5;

        public static int profile_successfully_updated = 0x7f1404b6;

        public static int project_id = 0x7f1404b7;

        public static int promotions_notification_channel_name = 0x7f1404b8;

        public static int purchase_gift_card = 0x7f1404b9;

        public static int push_immediately = 0x7f1404ba;

        public static int quote = 0x7f1404bb;

        public static int rate_melmelin = 0x7f1404bc;

        public static int redeem_gift_card = 0x7f1404bd;

        public static int refresh = 0x7f1404be;

        public static int relationship_to_child = 0x7f1404bf;

        public static int relationship_to_child_required = 0x7f1404c0;

        public static int reminder_settings_title = 0x7f1404c1;

        public static int reminder_time_not_set = 0x7f1404c2;

        public static int remove = 0x7f1404c3;

        public static int remove_memories = 0x7f1404c4;

        public static int remove_this_person = 0x7f1404c5;

        public static int remove_this_person_header = 0x7f1404c6;

        public static int rename = 0x7f1404c7;

        public static int rename_journal = 0x7f1404c8;

        public static int reorder = 0x7f1404c9;

        public static int reply = 0x7f1404ca;

        public static int reset = 0x7f1404cb;

        public static int reset_password_description = 0x7f1404cc;

        public static int reset_password_email_hint = 0x7f1404cd;

        public static int reset_password_title = 0x7f1404ce;

        public static int resync_account = 0x7f1404cf;

        public static int save = 0x7f1404d8;

        public static int save_22 = 0x7f1404d9;

        public static int save_calendar = 0x7f1404da;

        public static int search = 0x7f1404db;

        public static int search_headline_text = 0x7f1404dc;

        public static int search_journal = 0x7f1404de;

        public static int search_no_results = 0x7f1404e0;

        public static int search_text1_latoLightTextView = 0x7f1404e1;

        public static int search_text2_latoRegularTextView = 0x7f1404e2;

        public static int search_text3_latoLightTextView = 0x7f1404e3;

        public static int see_benefits = 0x7f1404e7;

        public static int select_activity_level = 0x7f1404e8;

        public static int select_date_format_title = 0x7f1404e9;

        public static int select_measurement_system_title = 0x7f1404ea;

        public static int sentry_feedback_hint_description = 0x7f1404eb;

        public static int settings_bottom_info = 0x7f1404ec;

        public static int settings_clear_cache = 0x7f1404ed;

        public static int settings_date_format = 0x7f1404ee;

        public static int settings_location_information = 0x7f1404ef;

        public static int settings_measurement = 0x7f1404f0;

        public static int settings_theme_title = 0x7f1404f1;

        public static int settings_title = 0x7f1404f2;

        public static int settings_weekly_summary_email = 0x7f1404f3;

        public static int sex = 0x7f1404f4;

        public static int share = 0x7f1404f5;

        public static int share_feedback = 0x7f1404f6;

        public static int share_memory = 0x7f1404f7;

        public static int share_subscription_title = 0x7f1404f8;

        public static int share_treasured_moments_with_your_fam = 0x7f1404f9;

        public static int share_your_subscription_description = 0x7f1404fa;

        public static int shared_their_subscription = 0x7f1404fb;

        public static int simulate_app_crash = 0x7f1404fe;

        public static int simulated_app_crash_check_sentry = 0x7f1404ff;

        public static int size = 0x7f140500;

        public static int slideshow_no_memories_message = 0x7f140505;

        public static int smart_albums = 0x7f140506;

        public static int something_went_wrong = 0x7f140507;

        public static int sort_moment_title = 0x7f140508;

        public static int start_tracking = 0x7f140509;

        public static int store_up_to_1000 = 0x7f14050b;

        public static int submit = 0x7f14050c;

        public static int subscription_page_link = 0x7f14050d;

        public static int subscription_shared_description_text = 0x7f14050e;

        public static int subscription_shared_done_text = 0x7f14050f;

        public static int subscription_shared_title_shared = 0x7f140510;

        public static int subscription_shared_title_subscription = 0x7f140511;

        public static int subscription_shared_title_successfully = 0x7f140512;

        public static int subscription_successfully_shared = 0x7f140513;

        public static int success_gifting_title = 0x7f140514;

        public static int sync = 0x7f140516;

        public static int sync_in_progress = 0x7f140517;

        public static int sync_in_progress_message = 0x7f140518;

        public static int tag_melmelin_month = 0x7f140519;

        public static int tbplus_plan_subscription = 0x7f14051a;

        public static int terms_conditions = 0x7f14051b;

        public static int text_divider = 0x7f14051c;

        public static int there_was_an_error_processing_your_purchase = 0x7f14051d;

        public static int timeline_placeholder = 0x7f14051e;

        public static int melmelin_com_photobooks = 0x7f14051f;

        public static int melmelin_plus_title = 0x7f140520;

        public static int melmelin_promise_catalog_description_text = 0x7f140521;

        public static int melmelin_promise_family_description_text = 0x7f140522;

        public static int melmelin_promise_lock_description_text = 0x7f140523;

        public static int melmelin_promise_main_headline_text = 0x7f140524;

        public static int melmelin_promise_secondary_headline_text = 0x7f140525;

        public static int melmelin_promise_tb_logo_dialog_description_text = 0x7f140526;

        public static int melmelin_shared_access_removed = 0x7f140527;

        public static int melmelin_shared_with_you = 0x7f140528;

        public static int toast_tryAgain = 0x7f140529;

        public static int todays_date_button_label = 0x7f14052a;

        public static int track_your_baby_s_milestones = 0x7f14052b;

        public static int uh_oh = 0x7f14052c;

        public static int unable_load_custom_albums = 0x7f14052d;

        public static int unauthorized_account_credentials = 0x7f14052e;

        public static int unfollow_journal = 0x7f14052f;

        public static int unfollow_journal_message = 0x7f140530;

        public static int unlimited_photo_and_video_uploads = 0x7f140531;

        public static int unlimited_uploads = 0x7f140532;

        public static int unsaved_changes = 0x7f140533;

        public static int up_to_2tb_storage = 0x7f140534;

        public static int update_milestone = 0x7f140535;

        public static int update_profile = 0x7f140536;

        public static int update_profile_fix_errors = 0x7f140537;

        public static int upgrade_plan = 0x7f140538;

        public static int upload_20_photos_and_videos_a_month = 0x7f140539;

        public static int upload_memory = 0x7f14053a;

        public static int upload_moment_edit_text_hint = 0x7f14053b;

        public static int upload_notification_channel_name = 0x7f14053c;

        public static int upload_your_first_memory_to_see = 0x7f14053d;

        public static int user_created_at_text = 0x7f14053e;

        public static int user_exists = 0x7f14053f;

        public static int view_calendar = 0x7f140552;

        public static int view_more_comments = 0x7f140553;

        public static int we_have_been_notified = 0x7f140555;

        public static int welcome_add_child = 0x7f140556;

        public static int welcome_add_pet = 0x7f140557;

        public static int welcome_invite_family_and_friends = 0x7f140558;

        public static int welcome_manage_notifications = 0x7f140559;

        public static int what_s_your_pet_s_name = 0x7f14055a;

        public static int who_is_in_this_moment_text = 0x7f14055b;

        public static int works_best_on_computer = 0x7f14055c;

        public static int wrong_response = 0x7f14055d;

        public static int wrong_username_or_password = 0x7f14055e;

        public static int yes = 0x7f14055f;

        public static int you_are_in = 0x7f140560;

        public static int you_can_change_your_plan_anytime = 0x7f140561;

        public static int you_have_made_changes = 0x7f140562;

        public static int you_no_longer_have_shared_access = 0x7f140563;

        public static int you_re_now_one_of_thousands = 0x7f140564;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_Button = 0x7f15002c;

        public static int BLandingBorderlessButtonBlackText = 0x7f15002d;

        public static int BLandingWhiteText = 0x7f15002e;

        public static int BottomNavigationView = 0x7f15014b;

        public static int BottomSheetDialogDimmedBg = 0x7f15014c;

        public static int BottomSheetDialogStyleWithInput = 0x7f15014d;

        public static int CLandingDefaultText = 0x7f15014e;

        public static int CLandingLoginButton = 0x7f15014f;

        public static int CLandingTitleText = 0x7f150150;

        public static int CustomBottomSheetDialogTheme = 0x7f15015a;

        public static int CustomBottomSheetStyle = 0x7f15015b;

        public static int DMSansBasic = 0x7f15015c;

        public static int DMSansBasic_CalloutRegular = 0x7f15015d;

        public static int DMSansBasic_Caption2Regular = 0x7f15015e;

        public static int DMSansBasic_SubheadBold = 0x7f15015f;

        public static int DayViewBottomSheetTheme = 0x7f150160;

        public static int ImglyTheme = 0x7f150295;

        public static int LoadingStyle = 0x7f150298;

        public static int ModalBottomSheet = 0x7f1502ad;

        public static int Onboarding = 0x7f1502af;

        public static int Onboarding_EditTextStyle = 0x7f1502b0;

        public static int Onboarding_Title16TextStyle = 0x7f1502b1;

        public static int OwnersWide = 0x7f1502b2;

        public static int OwnersWide_Title = 0x7f1502b3;

        public static int OwnersWide_Title_Alt = 0x7f1502b4;

        public static int Picker_TitleTextAppearance = 0x7f1502b5;

        public static int ProgressbarStyle = 0x7f1502e8;

        public static int RoundedCorners24 = 0x7f1502ea;

        public static int SubscriptionModalSubtitle = 0x7f15033f;

        public static int Theme_Melmelin = 0x7f150436;

        public static int Theme_Melmelin_Button_Primary = 0x7f150437;

        public static int Theme_Melmelin_Splash = 0x7f150438;

        public static int TimePicker = 0x7f1504ab;

        public static int MelmelinChipTheme = 0x7f1504af;

        public static int Melmelin_AppBarLayout = 0x7f1504ac;

        public static int Melmelin_ImageViewerToolbar = 0x7f1504ad;

        public static int Melmelin_TextInputLayout = 0x7f1504ae;

        public static int Toolbar_Button_Navigation_Tinted = 0x7f1504b0;

        public static int Widget_Melmelin_Button_OutlinedButton_Text = 0x7f15062a;

        public static int Widget_Melmelin_Button_Primary = 0x7f15062b;

        public static int Widget_Melmelin_Button_Primary_Outline = 0x7f15062c;

        public static int activityItemThumbnailAppearance = 0x7f15062d;

        public static int albumHeaderTextStyle = 0x7f15062e;

        public static int alertDialog = 0x7f15062f;

        public static int calendarItemImageTextStyle = 0x7f150632;

        public static int calendarItemNoImageTextStyle = 0x7f150633;

        public static int calendarTodayItemNoImageTextStyle = 0x7f150634;

        public static int commentUserNameTextStyle = 0x7f150658;

        public static int defaultMessageTextStyle = 0x7f150659;

        public static int dialogButtonStyle = 0x7f15065a;

        public static int dmSans400Size12Height17ColorWhite = 0x7f15065b;

        public static int dmSans400Size12LineH17ColorBelugaLentilGrey = 0x7f15065c;

        public static int dmSans400Size13LineH18ColorBelugaLentilGrey = 0x7f15065d;

        public static int dmSans400Size13LineH18ColorBelugaLightGrey = 0x7f15065e;

        public static int dmSans400Size15 = 0x7f15065f;

        public static int dmSans400Size15Height20colorBelugaLentilGrey = 0x7f150660;

        public static int dmSans400Size15Height20colorGrey = 0x7f150661;

        public static int dmSans400Size15Height21colorBelugaLentilLightGrey = 0x7f150662;

        public static int dmSans400Size15Height21colorBelugaLentilMidGrey = 0x7f150663;

        public static int dmSans400Size15LineH21Beluga = 0x7f150664;

        public static int dmSans400Size15LineH21BelugaGrey = 0x7f150665;

        public static int dmSans400Size15LineH21ColorGoose = 0x7f150666;

        public static int dmSans400Size16Height22colorBelugaLightGreyCentered = 0x7f150667;

        public static int dmSans400Size16Height22colorGooseGrey = 0x7f150668;

        public static int dmSans400Size16LineH22ColorBeluga = 0x7f150669;

        public static int dmSans400Size16LineH22ColorBlackMidGrey = 0x7f15066a;

        public static int dmSans400Size17LineH24ColorBeluga = 0x7f15066b;

        public static int dmSans400Size17LineH24ColorBelugaGrey = 0x7f15066c;

        public static int dmSans400Size17LineH24ColorBelugaLightGrey = 0x7f15066d;

        public static int dmSans400Size17LineH24ColorBlack = 0x7f15066e;

        public static int dmSans400Size17LineH24ColorGoose = 0x7f15066f;

        public static int dmSans500Size11AllCapsLetter005ColorBeluga = 0x7f150670;

        public static int dmSans500Size11AllCapsLetter005ColorBelugaGray = 0x7f150671;

        public static int dmSans500Size11AllCapsLetter005ColorBlack = 0x7f150672;

        public static int dmSans500Size12Height13ColorBlackWhite = 0x7f150673;

        public static int dmSans500Size16 = 0x7f150674;

        public static int dmSans500Size16Height22ColorWhite = 0x7f150675;

        public static int dmSans500Size16LineH21Black = 0x7f150676;

        public static int dmSans500Size16LineH21Primary = 0x7f150677;

        public static int dmSans700Size13Height18ColorBlack = 0x7f150678;

        public static int dmSans700Size15Height21ColorBeluga = 0x7f150679;

        public static int dmSans700Size15Height21ColorBlackLightGray = 0x7f15067a;

        public static int dmSans700Size15Height21ColorPrimaryCentered = 0x7f15067b;

        public static int dmSans700Size16Height22ColorBlack = 0x7f15067c;

        public static int dmSans700Size16Height22ColorBlackLightGray = 0x7f15067d;

        public static int dmSans700Size16Height22ColorWhite = 0x7f15067e;

        public static int dmSans700Size17Height23defaultColor = 0x7f15067f;

        public static int dmSans700Size17Height24ColorBlackGrey = 0x7f150680;

        public static int feedCardAuthorSubtitleStyle = 0x7f150681;

        public static int feedCardAuthorTitleTextStyle = 0x7f150682;

        public static int feedCardSubTitleTextStyle = 0x7f150683;

        public static int feedCardTitleTextStyle = 0x7f150684;

        public static int feedCardTypeTextStyle = 0x7f150685;

        public static int feedFlashbackDateTextStyle = 0x7f150686;

        public static int feedWelcomeItemsTextStyle = 0x7f150687;

        public static int feedWelcomeTitleTextStyle = 0x7f150688;

        public static int goAdsFreeTextStyle = 0x7f150689;

        public static int modalBottomSheetDialog = 0x7f15069a;

        public static int moreRoundedCornersImageView = 0x7f15069b;

        public static int optionMenuItemText = 0x7f15069c;

        public static int paywallBenefitItemStyle = 0x7f15069d;

        public static int radioButtonStyle = 0x7f15069e;

        public static int rebrandCalendarDatePicker = 0x7f15069f;

        public static int rebrandDialogStyle = 0x7f1506a0;

        public static int rebrandDropdownBackgroundStyle = 0x7f1506a1;

        public static int rebrandMoonButtonStyle = 0x7f1506a2;

        public static int rebrandPinkButtonStyle = 0x7f1506a3;

        public static int rebrandSwitchStyle = 0x7f1506a4;

        public static int rebrandTextInputEditText = 0x7f1506a5;

        public static int rebrandTextInputLayoutDropdownStyle = 0x7f1506a6;

        public static int rebrandTextInputLayoutStyle = 0x7f1506a7;

        public static int rebrandTooltipTextAppearance = 0x7f1506a8;

        public static int redeemCodeInputFieldHintStyle = 0x7f1506a9;

        public static int redeemCodeInputFieldStyle = 0x7f1506aa;

        public static int roundedCornersImageView = 0x7f1506ab;

        public static int seatBenefitBulletStyle = 0x7f1506ac;

        public static int seatTitleTextStyle = 0x7f1506ad;

        public static int smallBoxedGiftMessageTextStyle = 0x7f1506ae;

        public static int smallBoxedMessageTextStyle = 0x7f1506af;

        public static int smallMessageHeaderTextStyle = 0x7f1506b0;

        public static int smallProDisplayTextStyle = 0x7f1506b1;

        public static int subscriptionButtonStyle = 0x7f1506b2;

        public static int subscriptionHeaderStyle = 0x7f1506b3;

        public static int subscriptionMessageStyle = 0x7f1506b4;

        public static int tabTextSelectedStyle = 0x7f1506b5;

        public static int tabTextStyle = 0x7f1506b6;

        public static int timePickerDialogChipStyle = 0x7f1506b7;

        public static int urbane500Size16Height22ColorDefault = 0x7f1506b9;

        public static int urbane500Size20Height24ColorBelugaLentilGrey = 0x7f1506ba;

        public static int urbane500Size20Height24ColorBlack = 0x7f1506bb;

        public static int urbane500Size24lineH29ColorBlack = 0x7f1506bc;

        public static int urbane500Size28lineH38ColorBlackLightGrey = 0x7f1506bd;

        public static int urbane500Size32lineH38ColorBlackLightGrey = 0x7f1506be;

        public static int urbane500Size32lineH38ColorWhite = 0x7f1506bf;

        public static int urbane600Size18Height22ColorWhiteButton = 0x7f1506c0;

        public static int urbane600Size18Height22ColorWhiteText = 0x7f1506c1;

        public static int urbane600Size18Height22TransparentButtonAdaptiveStroke = 0x7f1506c2;

        public static int urbane600Size18Height22TransparentButtonPrimaryDashedStroke = 0x7f1506c3;

        public static int urbane600Size18Height22TransparentButtonWhiteStroke = 0x7f1506c4;

        public static int urbaneSize20Height24ColorBlackLightGrey = 0x7f1506c5;

        public static int whiteBoxedClickableTextStyle = 0x7f1506c6;

        private style() {}
    }

    public static final class styleable {
        public static int RecyclerViewScroller_addLastItemPadding = 0x00000000;

        public static int RecyclerViewScroller_backgroundHighlightColor = 0x00000001;

        public static int RecyclerViewScroller_beanDrawableLineColor = 0x00000002;

        public static int RecyclerViewScroller_belugaLentilMidGreyBeanColor = 0x00000003;

        public static int RecyclerViewScroller_belugaLentilMidLightGreyBeanColor = 0x00000004;

        public static int RecyclerViewScroller_belugaLentilMidWhiteBeanColor = 0x00000005;

        public static int RecyclerViewScroller_blackLightGreyBeanColor = 0x00000006;

        public static int RecyclerViewScroller_blackMidGreyBeanColor = 0x00000007;

        public static int RecyclerViewScroller_blackWhiteBeanColor = 0x00000008;

        public static int RecyclerViewScroller_bottomNavSelectionColor = 0x00000009;

        public static int RecyclerViewScroller_bottomNavTextColor = 0x0000000a;

        public static int RecyclerViewScroller_bottomNavUnselectedColor = 0x0000000b;

        public static int RecyclerViewScroller_bottomSheetBackground = 0x0000000c;

        public static int RecyclerViewScroller_calendar_tab_background_color = 0x0000000d;

        public static int RecyclerViewScroller_calendar_tab_unselected_color = 0x0000000e;

        public static int RecyclerViewScroller_cardBackground = 0x0000000f;

        public static int RecyclerViewScroller_chipSelectedColor = 0x00000010;

        public static int RecyclerViewScroller_chipSelectedDrawableColor = 0x00000011;

        public static int RecyclerViewScroller_contentBackground = 0x00000012;

        public static int RecyclerViewScroller_defaultContainerBackground = 0x00000013;

        public static int RecyclerViewScroller_defaultTextColor = 0x00000014;

        public static int RecyclerViewScroller_defaultTextColorInverse = 0x00000015;

        public static int RecyclerViewScroller_fastScrollDirection = 0x00000016;

        public static int RecyclerViewScroller_fastScrollEnabled = 0x00000017;

        public static int RecyclerViewScroller_googleButtonBackgroundColor = 0x00000018;

        public static int RecyclerViewScroller_gooseDarkShadowBeanColor = 0x00000019;

        public static int RecyclerViewScroller_gooseGreyBeanColor = 0x0000001a;

        public static int RecyclerViewScroller_gooseIconGreyBeanColor = 0x0000001b;

        public static int RecyclerViewScroller_handleDrawable = 0x0000001c;

        public static int RecyclerViewScroller_handleHasFixedSize = 0x0000001d;

        public static int RecyclerViewScroller_handleHeight = 0x0000001e;

        public static int RecyclerViewScroller_handleWidth = 0x0000001f;

        public static int RecyclerViewScroller_iconTint = 0x00000020;

        public static int RecyclerViewScroller_iconTintInverse = 0x00000021;

        public static int RecyclerViewScroller_lightDarkError = 0x00000022;

        public static int RecyclerViewScroller_listItemDividerTint = 0x00000023;

        public static int RecyclerViewScroller_moonBlackBeanColor = 0x00000024;

        public static int RecyclerViewScroller_moonDarkGreyBeanColor = 0x00000025;

        public static int RecyclerViewScroller_onboardingBackground = 0x00000026;

        public static int RecyclerViewScroller_onboardingPlanCardColor = 0x00000027;

        public static int RecyclerViewScroller_onboardingPlanCardStrokeColor = 0x00000028;

        public static int RecyclerViewScroller_popupDrawable = 0x00000029;

        public static int RecyclerViewScroller_popupPosition = 0x0000002a;

        public static int RecyclerViewScroller_popupTextStyle = 0x0000002b;

        public static int RecyclerViewScroller_rebrandDefaultTextColor = 0x0000002c;

        public static int RecyclerViewScroller_rebrandDefaultTextColorInverse = 0x0000002d;

        public static int RecyclerViewScroller_reverseContainerBackground = 0x0000002e;

        public static int RecyclerViewScroller_searchBarTextColor = 0x0000002f;

        public static int RecyclerViewScroller_supportSwipeToRefresh = 0x00000030;

        public static int RecyclerViewScroller_textColorSecondaryInverse = 0x00000031;

        public static int RecyclerViewScroller_toolbarBackground = 0x00000032;

        public static int RecyclerViewScroller_trackDrawable = 0x00000033;

        public static int RecyclerViewScroller_whisperBlackBeanColor = 0x00000034;

        public static int RecyclerViewScroller_whisperDarkGreyBeanColor = 0x00000035;

        public static int RecyclerViewScroller_whisperDarkShadowBeanColor = 0x00000036;

        public static int RecyclerViewScroller_whisperLightestGreyBeanColor = 0x00000037;

        public static int RecyclerViewScroller_whiteBlackBeanColor = 0x00000038;

        public static int RecyclerViewScroller_whiteOffBlackBeanColor = 0x00000039;

        public static int[] RecyclerViewScroller = {
                0x7f040136, 0x7f04018e, 0x7f0401af, 0x7f0401bc,
                0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f0401c0,
                0x7f0401c1, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc,
                0x7f0401ce, 0x7f0401f0, 0x7f0401f1, 0x7f0401f9,
                0x7f04022a, 0x7f04022b, 0x7f0402ad, 0x7f0402f6,
                0x7f040300, 0x7f040301, 0x7f04037c, 0x7f04037d,
                0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f0403c3,
                0x7f0403c8, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb,
                0x7f0403e9, 0x7f0403ea, 0x7f0404bd, 0x7f0404c7,
                0x7f04053e, 0x7f04053f, 0x7f040586, 0x7f040587,
                0x7f040588, 0x7f0405ba, 0x7f0405bd, 0x7f0405be,
                0x7f0405e6, 0x7f0405e7, 0x7f0405f1, 0x7f040608,
                0x7f0406a3, 0x7f040700, 0x7f040754, 0x7f04076a,
                0x7f0407a1, 0x7f0407a2, 0x7f0407a3, 0x7f0407a4,
                0x7f0407a5, 0x7f0407a6
        };

        private styleable() {}
    }

    public static final class xml {
        public static int file_paths = 0x7f170002;

        public static int global_tracker = 0x7f170004;

        public static int network_security_config = 0x7f170007;

        public static int search_motion_layout_scene = 0x7f170008;

        private xml() {}
    }
}
