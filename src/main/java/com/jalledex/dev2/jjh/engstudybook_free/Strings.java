/*
 * Holds int identifiers for the app's text entries as named constants, with no logic. The 101
 * fields are declared in ASCII name order, but their values follow a different order.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * Every field is static final int with a constant initializer, so javac copies each value into the
 * classes that read it. Renumbering a field here reaches those classes only once they are
 * recompiled.
 */
public final class Strings {
    /**
     * Values span 2131034112 to 2131034212, each used once with no gap, so the next free value
     * above the range is 2131034213.
     */
    public static final int app_name = 2131034136;

    public static final int audio_error01 = 2131034169;
    public static final int coming_soon = 2131034151;
    public static final int error_player = 2131034139;
    public static final int ga_trackingId = 2131034135;
    public static final int hello_world = 2131034137;
    public static final int kilobytes_per_second = 2131034132;

    /**
     * main_error01 through main_error07 take the consecutive values 2131034142 to 2131034148, so
     * error n is 2131034141 + n, for example main_error05 = 2131034146.
     */
    public static final int main_error01 = 2131034142;
    public static final int main_error02 = 2131034143;
    public static final int main_error03 = 2131034144;
    public static final int main_error04 = 2131034145;
    public static final int main_error05 = 2131034146;
    public static final int main_error06 = 2131034147;
    public static final int main_error07 = 2131034148;
    public static final int main_title = 2131034140;
    public static final int menu_settings = 2131034138;
    /**
     * The two notification entries hold the lowest values in the class, 2131034112 and 2131034113.
     */
    public static final int notification_download_complete = 2131034112;
    public static final int notification_download_failed = 2131034113;
    public static final int page_move = 2131034141;

    /**
     * popup_cancel is listed before popup_ok by name but holds the larger value, 2131034184
     * against 2131034183.
     */
    public static final int popup_cancel = 2131034184;
    public static final int popup_ok = 2131034183;
    /**
     * The popup titles run from 2131034176 to 2131034182. Because popup_title02all sits between 02
     * and 03, popup_title03 is 2131034179, not 2131034178.
     */
    public static final int popup_title01 = 2131034176;
    public static final int popup_title02 = 2131034177;
    public static final int popup_title02all = 2131034178;
    public static final int popup_title03 = 2131034179;
    public static final int popup_title04 = 2131034180;
    public static final int popup_title05 = 2131034181;
    public static final int popup_title06 = 2131034182;

    public static final int recordpage_error01 = 2131034149;
    public static final int recordpage_error02 = 2131034150;
    /**
     * The eighteen state_ constants fill 2131034114 to 2131034131 without a gap, but in a
     * different order from their names. state_unknown at 2131034114 is the smallest and
     * state_failed at 2131034131 the largest.
     */
    public static final int state_completed = 2131034119;
    public static final int state_connecting = 2131034117;
    public static final int state_downloading = 2131034118;
    public static final int state_failed = 2131034131;
    public static final int state_failed_cancelled = 2131034130;
    public static final int state_failed_fetching_url = 2131034128;
    public static final int state_failed_sdcard_full = 2131034129;
    public static final int state_failed_unlicensed = 2131034127;
    public static final int state_fetching_url = 2131034116;
    public static final int state_idle = 2131034115;
    public static final int state_paused_by_request = 2131034122;
    public static final int state_paused_network_setup_failure = 2131034121;
    public static final int state_paused_network_unavailable = 2131034120;
    public static final int state_paused_roaming = 2131034125;
    public static final int state_paused_sdcard_unavailable = 2131034126;
    public static final int state_paused_wifi_disabled = 2131034124;
    public static final int state_paused_wifi_unavailable = 2131034123;
    public static final int state_unknown = 2131034114;
    public static final int str_b_mark = 2131034154;
    public static final int str_bookclub = 2131034160;

    /**
     * str_bookclub01 to 04 run from 2131034164 to 2131034167, while str_bookclub itself is
     * 2131034160 and title_bookclub01 is 2131034163.
     */
    public static final int str_bookclub01 = 2131034164;

    public static final int str_bookclub02 = 2131034165;
    public static final int str_bookclub03 = 2131034166;
    public static final int str_bookclub04 = 2131034167;
    public static final int str_composition = 2131034162;
    public static final int str_diary = 2131034161;
    public static final int str_last_word = 2131034168;
    public static final int str_list = 2131034152;
    public static final int str_point = 2131034153;
    public static final int str_recordcompare = 2131034159;
    public static final int str_recordplay = 2131034158;
    public static final int str_t_korea = 2131034156;
    public static final int str_t_word_search = 2131034157;
    public static final int str_video_l = 2131034155;
    /**
     * text_Search_title and text_Vocabulary start with capitals, which is why ASCII order lists
     * them ahead of the lowercase text_button_ names.
     */
    public static final int text_Search_title = 2131034206;
    public static final int text_Vocabulary = 2131034203;
    public static final int text_button_bookmark = 2131034186;
    public static final int text_button_cancel = 2131034198;
    public static final int text_button_cancel_verify = 2131034200;
    public static final int text_button_chapter = 2131034185;
    public static final int text_button_pause = 2131034196;
    public static final int text_button_resume = 2131034197;
    public static final int text_button_resume_cellular = 2131034191;
    public static final int text_button_save = 2131034199;
    public static final int text_button_wifi_settings = 2131034192;
    public static final int text_fontsize_a = 2131034188;
    public static final int text_free_record_list = 2131034202;

    public static final int text_google = 2131034210;

    public static final int text_naver = 2131034211;
    public static final int text_paused_cellular = 2131034189;
    public static final int text_paused_cellular_2 = 2131034190;

    /**
     * text_read_aloud_zone holds the highest value in the class, 2131034212.
     */
    public static final int text_read_aloud_zone = 2131034212;
    public static final int text_setting_title = 2131034205;
    public static final int text_subtitle_fontsize = 2131034187;

    /**
     * The text_tr_ language entries are 2131034207 for ko, 2131034208 for jp and 2131034209 for
     * zh_rcn, so jp and ko are listed in the reverse of their value order.
     */
    public static final int text_tr_jp = 2131034208;
    public static final int text_tr_ko = 2131034207;
    public static final int text_tr_title = 2131034204;

    public static final int text_tr_zh_rcn = 2131034209;
    public static final int text_validation_complete = 2131034194;
    public static final int text_validation_failed = 2131034195;
    public static final int text_verifying_download = 2131034193;
    public static final int text_voice_record_player = 2131034201;
    public static final int time_remaining = 2131034133;
    public static final int time_remaining_notification = 2131034134;
    public static final int title_bookclub01 = 2131034163;
    public static final int title_evoluation01 = 2131034170;

    /**
     * title_help01 to 04 are consecutive, 2131034172 to 2131034175, so help n is 2131034171 + n.
     */
    public static final int title_help01 = 2131034172;
    public static final int title_help02 = 2131034173;
    public static final int title_help03 = 2131034174;
    public static final int title_help04 = 2131034175;
    public static final int title_videolecture = 2131034171;
}
