/*
 * Holds the app-wide constants and small static helpers used by the reading screens: preference,
 * intent and analytics keys, base URLs, lookup tables for suras, doa entries and ordinals, and
 * pure functions that map positions to juz and page numbers, pick the daily page, choose weekday
 * texts and convert digits. All state is static. The lookup lists and maps are filled by static
 * initializer blocks that run once, in textual order, when the class is first loaded, so they are
 * complete before any method reads them. The date-based helpers read the current clock through
 * Calendar on every call. The Context and BaseActivity helpers read string resources or stored
 * preference values and keep nothing between calls.
 */
package ir.telsanix;

import android.content.Context;

import ir.telsanix.database.model.DoaName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so callers use it through the class name without creating an instance;
 * the non-final fields can still be reassigned by any code that sees them.
 */
public class Utils {

    /**
     * Each base URL here ends with a slash, so a file name or path can be appended by plain
     * concatenation without inserting a separator.
     */
    public static String PLAY_QURAN_IRAN_BASE_URL = "https://media.example/voices/";
    public static String PLAY_DOA_IRAN_BASE_URL_MAFATIH = "https://media.example/mafatih/";
    public static String PLAY_DOA_IRAN_BASE_URL_OTHER = "https://media.example/other/";
    /**
     * Name of a preference file. The SHP_ values that follow are key names within stored
     * preferences; SHP_USERNAME_KEY and SHP_PASSWORD_KEY are the keys read by getUsername and
     * getPassword below.
     */
    public static String SHP_FILE_NAME = "kotlinsharedpreference";
    public static String CHANGELOG_SITE_URL = "https://app.example/blog/product/changelog?inline=1&theme=android-yellow";
    public static String SHP_USERNAME_KEY = "shp_username_key";
    public static String SHP_FIRSTNAME_KEY = "shp_firstname_key";
    public static String SHP_LASTNAME_KEY = "shp_lastname_key";
    public static String SHP_PASSWORD_KEY = "shp_password_key";
    public static String SHP_MOBILE_KEY = "shp_mobile_key";
    public static String SHP_TOKEN_KEY = "shp_token_key";
    public static String SHP_LOGINLINK_KEY = "shp_loginlink_key";
    public static String SHP_ZEKR_SHOMAR_ID_KEY = "shp_zekr_shomar_id_key";
    public static String SHP_ZEKR_SHOMAR_NUMBER_KEY = "shp_zekr_shomar_number_key";

    public static String SHP_NEW_KHATM_KEY = "new_khatm_notif_key";
    public static String SHP_RAMAZAN_KHATM_QURAN_START_P_KEY = "shp_ramazan_khatm_quran_start_p_key";
    public static String SHP_RAMAZAN_START_LATE = "shp_ramazan_start_late";

    /**
     * The trailing space is part of the value, so concatenating a token directly after it yields
     * the word and the token separated by exactly one space.
     */
    public static String TOKEN_FIRST_TERM = "Token ";

    public static String channelID = "ChannelID for pages notification";
    /**
     * The four notification ids are distinct, so a notification posted under one of them does not
     * replace one posted under another.
     */
    public static Integer notificationDQID = 10001;
    public static Integer notificationDAID = 10002;
    public static Integer notificationCheleDoaID = 10003;
    public static Integer notificationCheleSuraID = 10004;

    public static String SENTRY_DSN = "https://<SENTRY_KEY>@sentry.ir-cloud.ir/<SENTRY_PROJECT_ID>";

    public static String BASE_URL = "https://app.example/";

    public static String BASE_URL_SECOND = "https://mirror.example/";
    public static String DOWNLOAD_URL = "https://app.example/app?inline=1&theme=android-yellow";

    /**
     * Intent extra keys are final, unlike most fields here, so they cannot be reassigned at
     * runtime.
     */
    public static final String INTENT_ID_OF_DOA = "id_of_doa_intent_name";
    public static final String INTENT_ID_OF_SURA = "id_of_sura_intent_name";
    public static final String INTENT_START_TIME_CHELE = "intent_start_time_chele";
    public static final String CHELE_TYPE = "chele_type";
    public static final String EXTRA_CHELE_NAME = "extra_chele_alarm_name";

    public static String LOGIN_LINK_KHATM_RAMAZAN = "loginLink";

    /**
     * Distinct error-code strings; matching is by exact string value, so a change in case or
     * spelling here stops that code from matching.
     */
    public static String DUPLICATED_REQUEST_ERROR = "DuplicateRequest";
    public static String UNCHANGED_MOBILE_ERROR = "UnchangedMobile";
    public static String INVALID_MOBILE_ERROR = "InvalidMobile";
    public static String SMS_UNAVAILABLE_ERROR = "SMSUnavailable";
    public static String NO_ACTIVE_REQUEST_ERROR = "NoActiveRequest";
    public static String INVALID_OTP_ERROR = "InvalidMobileOtpError";

    public static String LATEST_SURA_VIEWED = "latest_sura_viewed";
    public static String LATEST_AYA_VIEWED = "latest_aya_viewed";

    public static String LATEST_SURA_VIEWED_SHP = "latest_sura_viewed_shp";
    public static String LATEST_AYA_VIEWED_SHP = "latest_aya_viewed_shp";
    public static String LATEST_DOA_VIEWED_SHP = "latest_doa_viewed_shp";

    public static String INTENT_NAME_OF_DOA = "intent_name_of_doa";

    /**
     * Main banner slots use positions 0 through 6 with no value repeated, so each banner kind maps
     * to exactly one slot; a new banner kind needs an unused number.
     */
    public static int BANNER_TAK_AYA_POSITION = 4;
    public static int BANNER_NEW_EVENT_POSITION = 3;
    public static int BANNER_IMAGE_POSITION = 0;
    public static int BANNER_ZEKR_ROOZ_POSITION = 5;
    public static int BANNER_RAMAZAN_POSITION = 1;
    public static int BANNER_STATISTICS_POSITION = 2;
    public static int BANNER_UPDATE_POSITION = 6;

    /**
     * Positions inside the separate Ramadan banner, independent of the main banner positions
     * above.
     */
    public static int BANNER_RAMAZAN_DAY_DOA = 0;
    public static int BANNER_RAMAZAN_KHATM_QURAN = 1;

    /**
     * Positions in the sura list banners, 0 through 2, a numbering separate from the main banner
     * slots.
     */
    public static int BANNER_SURA_LIST_FAVORITE_POSITION = 0;
    public static int BANNER_SURA_LIST_OTHERS_READ_POSITION = 1;
    public static int BANNER_SURA_LIST_EVENT_POSITION = 2;

    /*
    Menu Analytics
    */
    public static String KHATM_RAMAZAN_CLICKED_EVENT = "khatm_ramazan_clicked_evnet";
    public static String SHP_LOGIN_ERROR_HANDLE = "shp_login_error_handling";

    /**
     * The string value, not the field name, is what callers pass along as the event name, so
     * renaming a field keeps the event while editing a value creates a different one.
     */
    public static String MAIN_SURA_LIST_CLICKED_EVENT = "main_sura_list_clicked_event";
    public static String MAIN_DOA_LIST_CLICKED_EVENT = "main_doa_list_clicked_event";
    public static String MAIN_LATEST_VIEWED_CLICKED_EVENT = "main_latest_viewed_clicked_event";
    public static String MAIN_HISTORY_CLICKED_EVENT = "main_history_clicked_event";
    public static String MAIN_DAILY_QURAN_CLICKED_EVENT = "main_daily_quran_clicked_event";
    public static String MAIN_SETTINGS_CLICKED_EVENT = "main_settings_clicked_event";
    public static String MAIN_INFO_CLICKED_EVENT = "main_info_clicked_event";
    public static String MAIN_CONTACT_US_CLICKED_EVENT = "main_contact_us_clicked_event";

    public static String SURA_LIST_ITEM_CLICKED_EVENT = "sura_list_item_clicked_event";

    public static String QURAN_VIEW_JUZ_CLICKED_EVENT = "quran_view_juz_clicked_event";
    public static String QURAN_VIEW_GO_TO_AYA_CLICKED_EVENT = "quran_view_go_to_aya_clicked_event";
    public static String QURAN_VIEW_SETTINGS_CLICKED_EVENT = "quran_view_settings_clicked_event";
    public static String QURAN_VIEW_PLAY_AYA_CLICKED_EVENT = "quran_view_play_aya_clicked_event";

    public static String SETTINGS_TRANSLATION_CLICKED_EVENT = "settings_translation_clicked_event";
    public static String SETTINGS_RECITATION_CLICKED_EVENT = "settings_recitation_clicked_event";
    public static String SETTINGS_VIEW_TYPE_CLICKED_EVENT = "settings_view_type_clicked_event";
    public static String SETTINGS_BACKGROUND_CLICKED_EVENT = "settings_background_clicked_event";
    public static String SETTINGS_ARABIC_FONT_CLICKED_EVENT = "settings_arabic_font_clicked_event";
    public static String SETTINGS_FARSI_FONT_CLICKED_EVENT = "settings_farsi_font_clicked_event";
    public static String SETTINGS_DAILY_NOTIF_ON_CLICKED_EVENT = "settings_daily_notif_on_clicked_event";
    public static String SETTINGS_DAILY_NOTIF_OFF_CLICKED_EVENT = "settings_daily_notif_off_clicked_event";
    public static String SETTINGS_AYATOLKORSI_NOTIF_ON_CLICKED_EVENT = "settings_ayatolkorsi_notif_on_clicked_event";
    public static String SETTINGS_AYATOLKORSI_NOTIF_OFF_CLICKED_EVENT = "settings_ayatolkorsi_notif_off_clicked_event";

    public static String HISTORY_ALL_BTN_CLICKED = "history_all_btn_clicked_event";

    /*
    End Of Menu Analytics
    */

    public static final String NAME_OF_DOA_DB = "name";
    /**
     * Column-name keys for doa and book rows, kept final so they cannot be swapped at runtime.
     */
    public static final String EN_NAME_BOOK_DB = "name_en";
    public static final String VOICES_OF_DOA_DB = "voices";
    public static final String BOOK_ID_DOA_DB = "book_id";

    /**
     * Name of the preference file for the daily reading checks; the keys after it name individual
     * entries in stored preferences.
     */
    public static String SHAREDPREF_FILENAME_DAILYCHECK = "sharedpref_dailycheck";
    public static String SHP_TODAY_PAGE = "shp_key_today_page";
    public static String SHP_IS_READ = "shp_key_is_read";
    public static String SHP_TOTAL_READINGS = "shp_key_total_readings";
    public static String SHP_DAYS_READ = "shp_key_days_read";
    public static String SHP_APPVERSION_MIN = "shp_key_appversion_min";
    public static String SHP_APPVERSION_LATEST = "shp_key_appversion_latest";
    public static String SHP_APPVERSION_CHANGELOG = "shp_key_appversion_changelog";
    public static String SHP_TOKEN_IS_VALID = "shp_token_is_valid";
    public static String SHP_TOKEN_EXPIRY = "shp_token_expiry";
    public static String SHP_PROFILE_IS_AUTHENTICATED = "shp_profile_is_authenticated";
    public static String SHP_PROFILE_MOBILE = "shp_profile_mobile";
    public static String SHP_PROFILE_FIRSTNAME = "shp_profile_firstname";
    public static String SHP_PROFILE_LASTNAME = "shp_profile_lastname";
    public static String SHP_BANNERS_MAIN_LAST_UPDATE = "shp_banners_main_last_update";
    public static String SHP_BANNERS_MAIN_URL = "shp_banners_main_url";
    public static String SHP_YEARLYQURAN_PAGE = "shp_yearlyquran_page";
    public static String SHP_YEARLYQURAN_FIRSTPAGE = "shp_yearlyquran_first_page";
    public static String SHP_YEARLYQURAN_LASTPAGE = "shp_yearlyquran_last_page";
    public static String SHP_YEARLYQURAN_ISREAD = "shp_yearlyquran_isread";
    public static String SHP_YEARLYQURAN_TOTAL_USERS = "shp_yearlyquran_total_users";
    public static String SHP_GET_STATUS_TIME = "shp_key_get_status_time";

    public static String SHP_CHECK_ONCE_DAILYQURAN = "dailyquran";
    public static String SHP_CHECK_ONCE_DAILYAYA = "dailyaya";
    public static String SHP_CHECK_ONCE_CHELE_NOTIF = "chelenotif";

    /**
     * Preference file for alarm times; each alarm stores its hour and its minute under two
     * separate keys, so both must be read to rebuild one time.
     */
    public static String SHAREDPREF_FILENAME_ALARMS = "sharedpref_filename_alarms";
    public static String SHP_ALARMS_KEY_DAILYQURAN_HOUR = "shp_alarms_key_dq_hour";
    public static String SHP_ALARMS_KEY_DAILYQURAN_MINUTE = "shp_alarms_key_dq_minute";
    public static String SHP_ALARMS_KEY_DAILYAYA_HOUR = "shp_alarms_key_da_hour";
    public static String SHP_ALARMS_KEY_DAILYAYA_MINUTE = "shp_alarms_key_da_minute";
    public static String SHP_ALARMS_KEY_BOOT_RECEIVE_PHONE = "shp_alarms_key_boot_receive_phone";
    public static String SHP_ALARMS_KEY_CHELE_DOA_NOTIF_MINUTE = "shp_alarms_key_chele_doa_notif_minute";
    public static String SHP_ALARMS_KEY_CHELE_DOA_NOTIF_HOUR = "shp_alarms_key_chele_doa_notif_hour";
    public static String SHP_ALARMS_KEY_CHELE_SURA_NOTIF_MINUTE = "shp_alarms_key_chele_sura_notif_minute";
    public static String SHP_ALARMS_KEY_CHELE_SURA_NOTIF_HOUR = "shp_alarms_key_chele_sura_notif_hour";


    /**
     * One extra name carries one of the three values below, so the value, not the extra name,
     * tells which alarm kind an intent belongs to.
     */
    public static String ALARMS_INTENT_RECEIVER_EXTRA_NAME = "dq_intent_receiver_extra";
    public static String ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE = "alarm_dq_extra_value";
    public static String ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE = "alarm_da_extra_value";
    public static String ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE = "alarm_chelenotif_extra_value";

    public static String WEBVIEW_TYPE_VIEW_INTENT = "webview_type_view_intent";
    /**
     * Web view modes 1 to 3, carried under WEBVIEW_TYPE_VIEW_INTENT; the numbers are distinct so
     * each mode is recognised unambiguously.
     */
    public static int WEBVIEW_TYPE_SITE = 1;
    public static int WEBVIEW_TYPE_ALL_HISTORY = 2;
    public static int WEBVIEW_TYPE_CHANGELOG = 3;

    public static String INTENT_CHELE_ID = "intent_doa_id_chele";
    public static String INTENT_DOA_ID = "intent_doa_id";
    public static String INTENT_CHELE_DAYS = "intent_chele_days";
    public static String EXTRA_VALUE_ID = "extra_value_doaid";
    public static String EXTRA_DAYS_CHELE_VALUE = "extra_days_chele_value";

    public static String ALARM_TAK_AYA_DIALOG_TRANSLATION_EXTRA_VALUE = "alarm_tak_aya_suranum_extra_value";
    public static String ALARM_TAK_AYA_DIALOG_LABEL_EXTRA_VALUE = "alarm_tak_aya_suraname_extra_value";

    /**
     * Equals the number of entries in ordinalNames, which holds forty ordinal words.
     */
    public static int NUMBER_OF_TAK_AYA = 40;

    /**
     * Four distinct request codes, so no two of these alarm codes collide with each other.
     */
    public static int ALARM_DQ_REQUEST_CODE = 111000;
    public static int ALARM_DA_REQUEST_CODE = 111001;
    public static int ALARM_CHELENOTIF_REQUEST_CODE = 111002;
    public static int ALARM_CHELE_SURA_NOTIF_REQUEST_CODE = 112002;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000. This fits in int, and dividing a long difference by it
     * promotes the division to long, as getDailyPage and getNumberOfRamazanDay do.
     */
    public static int ONE_DAY_MILISECONDS = 86400000;

    public static String PROFILE_COMPLETE_BUNDLE_MOBILE = "profile_complete_bundle_mobile";
    public static String PROFILE_COMPLETE_BUNDLE_FIRSTNAME = "profile_complete_bundle_firstname";
    public static String PROFILE_COMPLETE_BUNDLE_LASTNAME = "profile_complete_bundle_lastname";

    public static String PROFILE_EDIT_BUNDLE_MOBILE = "profile_edit_bundle_mobile";

    public static String NOTIFICATION_TIME_SET = "notification_time_set";
    public static String NOTIFICATION_ENABLE = "notification_enabled";
    public static String NOTIFICATION_SOUND = "notification_sound";
    /**
     * Five hours expressed in seconds (5 × 3600 = 18,000), not in milliseconds.
     */
    public static Integer DEFAULT_NOTIF_DAILY_TIME = 5 * 3600;
    /**
     * Epoch milliseconds kept as Long, because values of this size exceed the int range.
     */
    public static Long THRITH_KHATM_START_TIME_INMILLIS = 1695069000000L;
    /**
     * Epoch-millisecond origin for getDailyPage; whole days are counted from this instant to
     * choose the page of the day.
     */
    public static Long BASE_NUMBER_DATE_DAILY = 1642797037000L;
    /**
     * Both this base and MENSHAVI_32KBS end with a slash, so base + folder + file name forms a
     * path without extra separators.
     */
    public static String RECITATION_BASE_URL = "https://www.everyayah.com/data/";
    public static String NOTIF_DAILY_TIME_PREF_KEY = "daily_notif_time_set_pref_key";

    public static String MENSHAVI_32KBS = "Menshawi_32kbps/";

    public static int NUMBEROFTHEMES = 5;

    /*
    These are for Quran View types
     */

    /*
      Intent Values
     */

    public static String VIEW_TYPE_CONTENTS = "view_type_contents";

    /**
     * View types 0 through 4 are distinct, so each screen mode can be recognised by value alone.
     */
    public static int SURA_VIEW_TYPE = 0;
    public static int JUZ_VIEW_TYPE = 1;
    public static int HEZB_VIEW_TYPE = 2;
    public static int LATEST_VIEWED_TYPE = 3;
    public static int TAK_AYA_VIEW = 4;

    public static String NUMBER_OF_PAGE = "number_of_page";
    public static String INTENT_LIST_SURA_VIEW = "suraNumber";
    public static String INTENT_LIST_DOA_VIEW = "suraNumber";
    public static String INTENT_LIST_JOZ_VIEW = "jozNumber";

    public static String INTENT_TAK_AYA_SURA_NUMBER = "takayesuranum";
    public static String INTENT_TAK_AYA_AYA_NUMBER = "takayeayanum";

    /**
     * Adapter-change codes 0 to 2. CHELE_TYPE_DOA and CHELE_TYPE_SURA below reuse 1 and 2, so a
     * chele type equals the matching adapter code; compare these boxed Integers with equals rather
     * than ==.
     */
    public static final Integer SURA_VIEW_ADAPTER_CHANGE = 0;
    public static final Integer DAILY_VIEW_ADAPTER_CHANGE = 1;
    public static final Integer DOA_VIEW_ADAPTER_CHANGE = 2;

    public static final Integer CHELE_TYPE_DOA = DAILY_VIEW_ADAPTER_CHANGE;
    public static final Integer CHELE_TYPE_SURA = DOA_VIEW_ADAPTER_CHANGE;

    public static String RECEIVER_SET_SHP = "receiver_set_shp";


    /**
     * Table name used for the single-aya entries; NUMBER_OF_TAK_AYA gives their count of forty.
     */
    public static String TAK_AYA_TABLE_NAME = "tak_aya";

    public static String CREATE_ALL_PAGE_MODEL = "create_all_page_model";


    //Shared Prefs
    public static String THEME_NUMBER_SET = "theme_number_set";
    /**
     * Counts of selectable Arabic and Farsi fonts; the chosen index is stored under the matching
     * _NUMBER_SET key.
     */
    public static int NUMBEROFARABICFONTS = 5;
    public static int NUMBEROFFARSIFONTS = 5;
    public static String ARABIC_FONT_NUMBER_SET = "arabic_font_number_set";
    public static String FARSI_FONT_NUMBER_SET = "farsi_font_number_set";

    /**
     * Maps a translator's display name to the database table that holds that translation; it is
     * filled by the static block below and, being a mutable HashMap, can be changed at runtime.
     */
    public static HashMap<String, String> TRANSLATION_NAMES = new HashMap<String, String>();

    /**
     * Translation table names; each one is the value stored for one display name in
     * TRANSLATION_NAMES.
     */
    public static String FA_ANSARIAN_TABLE = "fa_ansarian";
    public static String FA_GHOMEHEI_TABLE = "fa_ghomshei";
    public static String FA_FOOLADVAND_TABLE = "fa_fooladvand";
    public static String FA_AYATI_TABLE = "fa_ayati";
    public static String FA_GHERAATI_TABLE = "fa_gharaati";
    public static String FA_MAKAREM_TABLE = "fa_makarem";

    // Translator display name -> translation table
    static {
        // Static initializers run in textual order, so this block sees the FA_*_TABLE fields
        // already assigned; moving it above those fields would store null values in the map.
        TRANSLATION_NAMES.put("انصاریان", FA_ANSARIAN_TABLE);
        TRANSLATION_NAMES.put("فولادوند", FA_FOOLADVAND_TABLE);
        TRANSLATION_NAMES.put("آیتی", FA_AYATI_TABLE);
        TRANSLATION_NAMES.put("الهی قمشه ای", FA_GHOMEHEI_TABLE);
        TRANSLATION_NAMES.put("قرائتی", FA_GHERAATI_TABLE);
        TRANSLATION_NAMES.put("مکارم شیرازی", FA_MAKAREM_TABLE);
    }


    //Doa Table
    private static String JOSHAN_KABIR_NAME = "جوشن کبیر";
    /**
     * Private names, visible only inside this class, where they are used just to build doaNames.
     */
    private static String MOJIR_NAME = "دعای مجیر";
    private static String ZIARAT_ASHOORA = "زیارت عاشورا";
    private static String TAVASSOL = "دعای توسل";
    private static String HADIS_KASA = "حدیث کساء";
    private static String AHD = "دعای عهد";
    public static String DOAYE_FARAJ_EMAM_ZAMAN = "دعای فرج امام زمان (عج)";
    public static String KHATM_QURAN_EMAM_SADEGH = "دعای ختم قرآن";
    public static String ARAFE = "دعای عرفه";
    public static String ZIARAT_ALE_YASIN = "زیارت آل یاسین";
    public static String ZIARAT_AMIN_ALLAH = "زیارت امین الله";
    /**
     * Equals the id given to KHATM_QURAN_EMAM_SADEGH in doaNames below, so the two must change
     * together.
     */
    public static Integer KHATM_QURAN_ID = 8;
    /**
     * Mutable static lists filled once by the static block below; code that adds to or removes
     * from them changes them for every caller.
     */
    public static List<DoaName> doaNames = new ArrayList<>();
    public static List<String> staticZekrsIds = new ArrayList<>();
    public static List<Integer> cheleSura = new ArrayList<>();

    static {
        // Ids run 1 to 17 in insertion order, so the entry with id n sits at list index n - 1;
        // JOSHAN_KABIR_ID and MOJIR_ID below equal ids 1 and 2.
        doaNames.add(new DoaName(1, JOSHAN_KABIR_NAME));
        doaNames.add(new DoaName(2, MOJIR_NAME));
        doaNames.add(new DoaName(3, ZIARAT_ASHOORA));
        doaNames.add(new DoaName(4, TAVASSOL));
        doaNames.add(new DoaName(5, HADIS_KASA));
        doaNames.add(new DoaName(6, AHD));
        doaNames.add(new DoaName(7, DOAYE_FARAJ_EMAM_ZAMAN));
        doaNames.add(new DoaName(8, KHATM_QURAN_EMAM_SADEGH));
        doaNames.add(new DoaName(9, ARAFE));
        doaNames.add(new DoaName(10, ZIARAT_ALE_YASIN));
        doaNames.add(new DoaName(11, ZIARAT_AMIN_ALLAH));
        doaNames.add(new DoaName(12, "دعای کمیل"));
        doaNames.add(new DoaName(13, "زیارت اربعین"));
        doaNames.add(new DoaName(14, "دعای نادعلی"));
        doaNames.add(new DoaName(15, "دعای جوشن صغیر"));
        doaNames.add(new DoaName(16, "زیارت جامعه کبیره"));
        doaNames.add(new DoaName(17, "دعای سلامتی امام زمان(عج)"));

        // Ids are stored as strings: "2", then "6" through "39". Every id that getIdOfZekrerooz
        // can return ("2" and "12" to "17") appears in this list.
        staticZekrsIds.add("2");
        staticZekrsIds.add("6");
        staticZekrsIds.add("7");
        staticZekrsIds.add("8");
        staticZekrsIds.add("9");
        staticZekrsIds.add("10");
        staticZekrsIds.add("11");
        staticZekrsIds.add("12");
        staticZekrsIds.add("13");
        staticZekrsIds.add("14");
        staticZekrsIds.add("15");
        staticZekrsIds.add("16");
        staticZekrsIds.add("17");
        staticZekrsIds.add("18");
        staticZekrsIds.add("19");
        staticZekrsIds.add("20");
        staticZekrsIds.add("21");
        staticZekrsIds.add("22");
        staticZekrsIds.add("23");
        staticZekrsIds.add("24");
        staticZekrsIds.add("25");
        staticZekrsIds.add("26");
        staticZekrsIds.add("27");
        staticZekrsIds.add("28");
        staticZekrsIds.add("29");
        staticZekrsIds.add("30");
        staticZekrsIds.add("31");
        staticZekrsIds.add("32");
        staticZekrsIds.add("33");
        staticZekrsIds.add("34");
        staticZekrsIds.add("35");
        staticZekrsIds.add("36");
        staticZekrsIds.add("37");
        staticZekrsIds.add("38");
        staticZekrsIds.add("39");

        //Chele Suras
        cheleSura.add(36);
        // Sura numbers; each one is also a key in NUMBEROFAYAS, so its aya count can be looked up
        // there.
        cheleSura.add(55);
        cheleSura.add(56);
        cheleSura.add(57);
        cheleSura.add(67);
        cheleSura.add(92);
    }

    /**
     * Forty entries; index 0 is the first ordinal, so day n uses index n - 1, and index 40 or
     * above throws ArrayIndexOutOfBoundsException.
     */
    public static String[] ordinalNames = {"اول", "دوم", "سوم", "چهارم", "پنجم", "ششم", "هفتم", "هشتم", "نهم", "دهم", "یازدهم", "دوازدهم", "سیزدهم", "چهاردهم", "پانزدهم", "شانزدهم", "هفدهم", "هجدهم", "نوزدهم", "بیستم", "بیست و یکم\u200c", "بیست و دوم\u200c", "بیست و سوم\u200c", "بیست و چهارم\u200c", "بیست و پنجم\u200c", "بیست و ششم\u200c", "بیست و هفتم\u200c", "بیست و هشتم\u200c", "بیست و نهم\u200c", "سی\u200c\u200cام", "سی و یکم", "سی و دوم", "سی و سوم", "سی و چهارم", "سی و پنجم", "سی و ششم", "سی و هفتم", "سی و هشتم", "سی و نهم", "چهلم"
    };

    public static String FRAGMENT_HISTORY_BUNDLE = "fragment_history_bundle";
    /**
     * History view states 100 to 102, carried under FRAGMENT_HISTORY_BUNDLE; they are distinct so
     * each state is recognised by value.
     */
    public static Integer FRAGMENT_HISTORY_PAGE_STATE = 100;
    public static Integer FRAGMENT_HISTORY_JUZ_STATE = 101;
    public static Integer FRAGMENT_HISTORY_SURA_STATE = 102;

    // Sura number -> number of ayas
    public static HashMap<Integer, Integer> NUMBEROFAYAS = new HashMap<>();

    static {
        // Keys 1 through 114, one per sura. get with any other key returns null, and unboxing that
        // null into an int throws NullPointerException.
        NUMBEROFAYAS.put(1, 7);
        NUMBEROFAYAS.put(2, 286);
        NUMBEROFAYAS.put(3, 200);
        NUMBEROFAYAS.put(4, 176);
        NUMBEROFAYAS.put(5, 120);
        NUMBEROFAYAS.put(6, 165);
        NUMBEROFAYAS.put(7, 206);
        NUMBEROFAYAS.put(8, 75);
        NUMBEROFAYAS.put(9, 129);
        NUMBEROFAYAS.put(10, 109);
        NUMBEROFAYAS.put(11, 123);
        NUMBEROFAYAS.put(12, 111);
        NUMBEROFAYAS.put(13, 43);
        NUMBEROFAYAS.put(14, 52);
        NUMBEROFAYAS.put(15, 99);
        NUMBEROFAYAS.put(16, 128);
        NUMBEROFAYAS.put(17, 111);
        NUMBEROFAYAS.put(18, 110);
        NUMBEROFAYAS.put(19, 98);
        NUMBEROFAYAS.put(20, 135);
        NUMBEROFAYAS.put(21, 112);
        NUMBEROFAYAS.put(22, 78);
        NUMBEROFAYAS.put(23, 118);
        NUMBEROFAYAS.put(24, 64);
        NUMBEROFAYAS.put(25, 77);
        NUMBEROFAYAS.put(26, 227);
        NUMBEROFAYAS.put(27, 93);
        NUMBEROFAYAS.put(28, 88);
        NUMBEROFAYAS.put(29, 69);
        NUMBEROFAYAS.put(30, 60);
        NUMBEROFAYAS.put(31, 34);
        NUMBEROFAYAS.put(32, 30);
        NUMBEROFAYAS.put(33, 73);
        NUMBEROFAYAS.put(34, 54);
        NUMBEROFAYAS.put(35, 45);
        NUMBEROFAYAS.put(36, 83);
        NUMBEROFAYAS.put(37, 182);
        NUMBEROFAYAS.put(38, 88);
        NUMBEROFAYAS.put(39, 75);
        NUMBEROFAYAS.put(40, 85);
        NUMBEROFAYAS.put(41, 54);
        NUMBEROFAYAS.put(42, 53);
        NUMBEROFAYAS.put(43, 89);
        NUMBEROFAYAS.put(44, 59);
        NUMBEROFAYAS.put(45, 37);
        NUMBEROFAYAS.put(46, 35);
        NUMBEROFAYAS.put(47, 38);
        NUMBEROFAYAS.put(48, 29);
        NUMBEROFAYAS.put(49, 18);
        NUMBEROFAYAS.put(50, 45);
        NUMBEROFAYAS.put(51, 60);
        NUMBEROFAYAS.put(52, 49);
        NUMBEROFAYAS.put(53, 62);
        NUMBEROFAYAS.put(54, 55);
        NUMBEROFAYAS.put(55, 78);
        NUMBEROFAYAS.put(56, 96);
        NUMBEROFAYAS.put(57, 29);
        NUMBEROFAYAS.put(58, 22);
        NUMBEROFAYAS.put(59, 24);
        NUMBEROFAYAS.put(60, 13);
        NUMBEROFAYAS.put(61, 14);
        NUMBEROFAYAS.put(62, 11);
        NUMBEROFAYAS.put(63, 11);
        NUMBEROFAYAS.put(64, 18);
        NUMBEROFAYAS.put(65, 12);
        NUMBEROFAYAS.put(66, 12);
        NUMBEROFAYAS.put(67, 30);
        NUMBEROFAYAS.put(68, 52);
        NUMBEROFAYAS.put(69, 52);
        NUMBEROFAYAS.put(70, 44);
        NUMBEROFAYAS.put(71, 28);
        NUMBEROFAYAS.put(72, 28);
        NUMBEROFAYAS.put(73, 20);
        NUMBEROFAYAS.put(74, 56);
        NUMBEROFAYAS.put(75, 40);
        NUMBEROFAYAS.put(76, 31);
        NUMBEROFAYAS.put(77, 50);
        NUMBEROFAYAS.put(78, 40);
        NUMBEROFAYAS.put(79, 46);
        NUMBEROFAYAS.put(80, 42);
        NUMBEROFAYAS.put(81, 29);
        NUMBEROFAYAS.put(82, 19);
        NUMBEROFAYAS.put(83, 36);
        NUMBEROFAYAS.put(84, 25);
        NUMBEROFAYAS.put(85, 22);
        NUMBEROFAYAS.put(86, 17);
        NUMBEROFAYAS.put(87, 19);
        NUMBEROFAYAS.put(88, 26);
        NUMBEROFAYAS.put(89, 30);
        NUMBEROFAYAS.put(90, 20);
        NUMBEROFAYAS.put(91, 15);
        NUMBEROFAYAS.put(92, 21);
        NUMBEROFAYAS.put(93, 11);
        NUMBEROFAYAS.put(94, 8);
        NUMBEROFAYAS.put(95, 8);
        NUMBEROFAYAS.put(96, 19);
        NUMBEROFAYAS.put(97, 5);
        NUMBEROFAYAS.put(98, 8);
        NUMBEROFAYAS.put(99, 8);
        NUMBEROFAYAS.put(100, 11);
        NUMBEROFAYAS.put(101, 11);
        NUMBEROFAYAS.put(102, 8);
        NUMBEROFAYAS.put(103, 3);
        NUMBEROFAYAS.put(104, 9);
        NUMBEROFAYAS.put(105, 5);
        NUMBEROFAYAS.put(106, 4);
        NUMBEROFAYAS.put(107, 7);
        NUMBEROFAYAS.put(108, 3);
        NUMBEROFAYAS.put(109, 6);
        NUMBEROFAYAS.put(110, 3);
        NUMBEROFAYAS.put(111, 5);
        NUMBEROFAYAS.put(112, 4);
        NUMBEROFAYAS.put(113, 5);
        NUMBEROFAYAS.put(114, 6);
    }

    public static String EXTRA_ZEKR_ID = "extra_zekr_id";
    public static int NumberOfStaticZekrs = 5;

    /**
     * Settings categories 1 to 4; the numbering starts at 1 and none repeats.
     */
    public static int SETTINGS_VIEW_TYPE = 1;
    public static int SETTINGS_THEME_TYPE = 2;
    public static int SETTINGS_FONT_FARSI_TYPE = 3;
    public static int SETTINGS_FONT_ARABIC_TYPE = 4;

    public static int JOSHAN_KABIR_ID = 1;
    public static int MOJIR_ID = 2;

    public static String AUDIO_CODE_DB_NAME = "chapter";
    public static String DOA_FARAHMAND_AUDIO_TEXT = "Farahmand";

    /**
     * Chele status codes: new 0, login 1, active 2, finished 3, cancelled 4; each value is
     * distinct.
     */
    public static int CHELE_ACTIVE = 2;
    public static int CHELE_FINISHED = 3;
    public static int CHELE_CANCELLED = 4;
    public static int CHELE_NEW = 0;
    public static int CHELE_LOGIN = 1;

    public static String READING_REQUEST_TYPE_CHELE = "chele";
    public static String READING_REQUEST_SPACE = "texts";
    public static String READING_CHELE_QURAN_REQUEST_SPACE = "quran";
    public static String LOG_READING_REQUEST_PLAN = "texts";

    /**
     * Returns the juz number for a position by finding the first of thirty starting values that is
     * greater than it. Positions at or below 0 give 0, and anything at or past the last start
     * gives 30.
     */
    public static int getJuzNumber(int pageNumber) {
        int[] listJoz = new int[]{1, 149, 260, 386, 517, 641, 751, 900, 1042, 1201,
                1328, 1479, 1649, 1803, 2030, 2215, 2484, 2674, 2876, 3215,
                3386, 3564, 3733, 4090, 4265, 4511, 4706, 5105, 5242, 5673};

        // Trace: 148 fails on 1, then 149 > 148 at i = 1 returns 1; 149 reaches 260 > 149 at i = 2
        // and returns 2; 6000 passes every start and returns 30 at i = 29.
        for (int i = 0; i < 30; i++) {
            if (listJoz[i] > pageNumber) {
                return i;
            }
            // Runs only after the check above found listJoz[29] not greater, so the position is at
            // or past the last start; this return means the loop never ends on its own.
            if (i == 29) {
                return 30;
            }
        }

        return 1;
    }

    /**
     * Returns the number of the juz that starts right after the given position, or 0 if that
     * position is not one less than a juz start. For example 148 returns 2, matching
     * getJuzNumber(149) = 2, and 0 returns 1.
     */
    public static int isEndOfJuz(int pageNumber) {
        int[] listJoz = new int[]{1, 149, 260, 386, 517, 641, 751, 900, 1042, 1201,
                1328, 1479, 1649, 1803, 2030, 2215, 2484, 2674, 2876, 3215,
                3386, 3564, 3733, 4090, 4265, 4511, 4706, 5105, 5242, 5673};

        for (int i = 0; i < 30; i++) {
            // A match requires equality with start minus one, so the final juz has no end position
            // here; nothing past 5672 ever matches.
            if (listJoz[i] - 1 == pageNumber) {
                return i + 1;
            }
        }

        return 0;
    }

    /**
     * Scans the same thirty start values as the juz helpers and returns true exactly when
     * isEndOfJuz would return a non-zero number for the same input.
     */
    public static boolean isEndOfSura(int pageNumber) {
        int[] listSura = new int[]{1, 149, 260, 386, 517, 641, 751, 900, 1042, 1201,
                1328, 1479, 1649, 1803, 2030, 2215, 2484, 2674, 2876, 3215,
                3386, 3564, 3733, 4090, 4265, 4511, 4706, 5105, 5242, 5673};

        for (int i = 0; i < 30; i++) {
            if (listSura[i] - 1 == pageNumber) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns how many table entries are less than or equal to currentPage, found as the index of
     * the first greater entry. For example 10 passes 1 and 8, stops at 13 and returns 2; 0 returns
     * 0; values past every entry return 604.
     */
    public static int getPageNumber(int currentPage) {
        int[] pages = new int[]{1, 8, 13, 24, 32, 37, 45, 56, 65, 69, 77, 84, 91, 96, 101,
                109, 113, 120, 127, 134, 142, 149, 153, 161, 171, 177, 184, 189, 194,
                198, 204, 210, 218, 223, 227, 232, 238, 241, 245, 253, 256, 260, 264,
                267, 272, 277, 282, 289, 290, 294, 303, 309, 316, 323, 331, 339, 346,
                355, 364, 371, 377, 385, 394, 402, 409, 415, 426, 434, 442, 447, 451,
                459, 467, 474, 480, 488, 494, 500, 505, 508, 513, 517, 520, 527, 531,
                538, 545, 553, 559, 568, 573, 580, 585, 588, 595, 599, 607, 615, 621,
                628, 634, 641, 648, 656, 664, 669, 672, 675, 679, 683, 687, 693, 701,
                706, 711, 715, 720, 727, 734, 740, 746, 752, 759, 765, 773, 778, 783,
                790, 798, 808, 817, 825, 834, 842, 849, 858, 863, 871, 880, 884, 891,
                900, 908, 914, 921, 927, 932, 936, 941, 947, 955, 966, 977, 985, 992,
                998, 1006, 1012, 1022, 1028, 1036, 1042, 1050, 1059, 1075, 1085, 1092,
                1098, 1104, 1110, 1114, 1118, 1125, 1133, 1142, 1150, 1161, 1169, 1177,
                1186, 1194, 1201, 1206, 1213, 1222, 1230, 1236, 1242, 1249, 1256, 1262,
                1267, 1272, 1276, 1283, 1290, 1297, 1304, 1308, 1315, 1322, 1329, 1335,
                1342, 1347, 1353, 1358, 1365, 1371, 1379, 1385, 1390, 1398, 1407, 1418,
                1426, 1435, 1443, 1453, 1462, 1471, 1479, 1486, 1493, 1502, 1511, 1519,
                1527, 1536, 1545, 1555, 1562, 1571, 1582, 1591, 1601, 1611, 1619, 1627,
                1634, 1640, 1649, 1660, 1666, 1675, 1683, 1692, 1700, 1708, 1713, 1721,
                1726, 1736, 1742, 1750, 1756, 1761, 1769, 1775, 1784, 1793, 1803, 1818,
                1834, 1854, 1873, 1893, 1908, 1916, 1928, 1936, 1944, 1956, 1966, 1974,
                1981, 1989, 1995, 2004, 2012, 2020, 2030, 2037, 2047, 2057, 2068, 2079,
                2088, 2096, 2105, 2116, 2126, 2134, 2145, 2156, 2161, 2168, 2175, 2186,
                2194, 2202, 2215, 2224, 2238, 2251, 2262, 2276, 2289, 2302, 2315, 2327,
                2346, 2361, 2386, 2400, 2413, 2425, 2436, 2447, 2462, 2474, 2484, 2494,
                2508, 2519, 2528, 2541, 2556, 2565, 2574, 2585, 2596, 2601, 2611, 2619,
                2626, 2634, 2642, 2651, 2660, 2668, 2674, 2691, 2701, 2716, 2733, 2748,
                2763, 2778, 2792, 2802, 2812, 2819, 2823, 2828, 2835, 2845, 2850, 2853,
                2858, 2867, 2876, 2888, 2899, 2911, 2923, 2933, 2952, 2972, 2993, 3016,
                3044, 3069, 3092, 3116, 3139, 3160, 3173, 3182, 3195, 3204, 3215, 3223,
                3236, 3248, 3258, 3266, 3274, 3281, 3288, 3296, 3303, 3312, 3323, 3330,
                3337, 3347, 3355, 3364, 3371, 3379, 3386, 3393, 3404, 3415, 3425, 3434,
                3442, 3451, 3460, 3470, 3481, 3489, 3498, 3504, 3515, 3524, 3534, 3540,
                3549, 3556, 3564, 3569, 3577, 3584, 3588, 3596, 3607, 3614, 3621, 3629,
                3638, 3646, 3655, 3664, 3672, 3679, 3691, 3699, 3705, 3718, 3733, 3746,
                3760, 3776, 3789, 3813, 3840, 3865, 3891, 3915, 3942, 3971, 3987, 3997,
                4013, 4032, 4054, 4064, 4069, 4080, 4090, 4099, 4106, 4115, 4126, 4133,
                4141, 4150, 4159, 4167, 4174, 4183, 4192, 4200, 4211, 4219, 4230, 4239,
                4248, 4257, 4265, 4273, 4283, 4288, 4295, 4304, 4317, 4324, 4336, 4348,
                4359, 4373, 4386, 4399, 4415, 4433, 4454, 4474, 4487, 4496, 4506, 4516,
                4525, 4531, 4539, 4546, 4557, 4565, 4575, 4584, 4593, 4599, 4607, 4612,
                4617, 4624, 4631, 4646, 4666, 4682, 4706, 4727, 4750, 4767, 4785, 4811,
                4829, 4853, 4874, 4896, 4918, 4942, 4969, 4996, 5030, 5056, 5079, 5087,
                5094, 5100, 5105, 5111, 5116, 5126, 5130, 5136, 5143, 5151, 5156, 5162,
                5169, 5178, 5186, 5193, 5200, 5209, 5218, 5223, 5230, 5237, 5242, 5254,
                5268, 5287, 5314, 5332, 5358, 5386, 5415, 5430, 5448, 5461, 5476, 5495,
                5513, 5543, 5571, 5597, 5617, 5642, 5673, 5703, 5728, 5759, 5801, 5830,
                5855, 5883, 5910, 5932, 5964, 5994, 6017, 6044, 6073, 6099, 6126, 6138,
                6156, 6177, 6194, 6208, 6222
        };

        // The loop reads indexes 0 to 603, so the table must hold at least 604 values or the last
        // reads throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 604; i++) {
            if (currentPage < pages[i]) {
                return i;
            }
            // Reached only when pages[603] was not greater, so currentPage is at or beyond the
            // last entry.
            if (i == 603) {
                return 604;
            }
        }

        return 1;
    }

    /**
     * Picks the page of the day from whole days elapsed since BASE_NUMBER_DATE_DAILY, cycling
     * through 605 values and returning a page from 1 to 604; the result changes only when the
     * clock crosses another day boundary counted from that origin.
     */
    public static long getDailyPage() {
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMillies = calendar.getTimeInMillis();
        long dateDifference = currentTimeInMillies - BASE_NUMBER_DATE_DAILY;
        // The division runs in long because dateDifference is long.
        long daysStartToday = dateDifference / ONE_DAY_MILISECONDS;
        // Gives 0 to 604. For example 606 days gives 1, 1,000 days gives 395, and 605 days gives
        // 0.
        long dailyPageNumber = daysStartToday % 605;
        // Both a zero remainder and a clock before the origin map to page 1, so page 1 is shown on
        // two days of each 605-day cycle and nothing below 1 is returned.
        if (dailyPageNumber == 0 || dateDifference < 0) {
            return 1;
        }
        return dailyPageNumber;
    }

    /**
     * Replaces every ASCII digit with the matching Persian digit and leaves other characters as
     * they are; a null argument throws NullPointerException.
     */
    public static String NumToPersion(String string) {
        String[] persionDigits = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
        // The order of the replace calls does not matter: each inserted digit is non-ASCII, so a
        // later replace never touches text produced by an earlier one.
        return string.replace("0", persionDigits[0]).replace("1", persionDigits[1]).replace("2", persionDigits[2]).replace("3", persionDigits[3]).replace("4", persionDigits[4]).replace("5", persionDigits[5]).replace("6", persionDigits[6]).replace("7", persionDigits[7]).replace("8", persionDigits[8]).replace("9", persionDigits[9]);
    }

    /**
     * Sura numbers are 1-based and index a 0-based resource array, so sura 0 or a number past the
     * array length throws ArrayIndexOutOfBoundsException.
     */
    public static String getSuraName(int sura, Context context) {
        String names[] = context.getResources().getStringArray(R.array.sura_names);
        return names[sura - 1];
    }

    /**
     * Formats an epoch-millisecond value with the given pattern, in the default locale and time
     * zone. A new formatter is built on each call because SimpleDateFormat is not thread-safe, and
     * an invalid pattern throws IllegalArgumentException.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns the stored value, or an empty string when nothing is stored under the key.
     */
    public static String getUsername(BaseActivity context) {
        return context.sharedP.getString(SHP_USERNAME_KEY, "");
    }

    /**
     * Same lookup as getUsername, with the same empty-string default.
     */
    public static String getPassword(BaseActivity context) {
        return context.sharedP.getString(SHP_PASSWORD_KEY, "");
    }

    /**
     * Returns the 0-based array index of the name, or -1 if not found, so the result is one less
     * than the number getSuraName expects, given unique names.
     */
    public static int getNumOfSura(Context context, String suraName) {
        return Arrays.asList(context.getResources().getStringArray(R.array.sura_names)).indexOf(suraName);
    }

    /**
     * Packs a doa index and a category id into one Long. The digit terms sum back to categoryId,
     * so the result is doaIndex × 10000 + categoryId; keys stay unique only while categoryId is
     * below 10000.
     */
    public static Long getIndexOfDoaModel(int categoryId, long doaIndex) {
        // Trace with categoryId 1234 and doaIndex 5: 50000 + 1000 + 200 + 30 + 4 = 51234. doaIndex
        // × 10000 is computed as long, so the int terms are promoted to long.
        return doaIndex * 10000 + categoryId / 1000 * 1000 + (categoryId / 100) % 10 * 100 + (categoryId / 10) % 10 * 10 + categoryId % 10;
    }

    /**
     * Chooses the Arabic weekday text from the current day of week. Monday needs no case because
     * the initial value already covers it.
     */
    public static String getZekrRoozArabic(Context context) {
        int res = R.string.monday_arabic;
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                res = R.string.sunday_arabic;
                break;
            case Calendar.TUESDAY:
                res = R.string.tuesday_arabic;
                break;
            case Calendar.WEDNESDAY:
                res = R.string.wednesday_arabic;
                break;
            case Calendar.THURSDAY:
                res = R.string.thursday_arabic;
                break;
            case Calendar.FRIDAY:
                res = R.string.friday_arabic;
                break;
            case Calendar.SATURDAY:
                res = R.string.saturday_arabic;
                break;
        }
        return context.getString(res);
    }

    /**
     * Farsi counterpart of getZekrRoozArabic with the same weekday cases and the same Monday
     * default.
     */
    public static String getZekrRoozFarsi(Context context) {
        int res = R.string.monday_farsi;
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                res = R.string.sunday_farsi;
                break;
            case Calendar.TUESDAY:
                res = R.string.tuesday_farsi;
                break;
            case Calendar.WEDNESDAY:
                res = R.string.wednesday_farsi;
                break;
            case Calendar.THURSDAY:
                res = R.string.thursday_farsi;
                break;
            case Calendar.FRIDAY:
                res = R.string.friday_farsi;
                break;
            case Calendar.SATURDAY:
                res = R.string.saturday_farsi;
                break;
        }
        return context.getString(res);
    }

    /**
     * Returns the weekday's id as a string: Sunday to Thursday give "13" to "17", Saturday "12",
     * and Friday, having no case, falls through to "2".
     */
    public static String getIdOfZekrerooz() {
        String result = "2";
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "13";
            case Calendar.MONDAY:
                return "14";
            case Calendar.TUESDAY:
                return "15";
            case Calendar.WEDNESDAY:
                return "16";
            case Calendar.THURSDAY:
                return "17";
            case Calendar.SATURDAY:
                return "12";

        }
        return result;
    }

    /**
     * Returns the 1-based day within a thirty-day span starting at a fixed epoch-millisecond
     * instant: 0 before the start, -1 after day 30, otherwise 1 to 30.
     */
    public static int getNumberOfRamazanDay(BaseActivity activity) {
        long firstRamazanDate = 1710189000000L;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long diffTime = currentTime - firstRamazanDate;
        // A clock earlier than the start gives a negative difference, reported as 0 and never as a
        // day number.
        if (diffTime < 0) {
            return 0;
        }
        // More than 29 whole days elapsed means the thirty-day span is over, so -1 is returned.
        if (diffTime / ONE_DAY_MILISECONDS > 29) {
            return -1;
        }
        // Here the day count is 0 to 29, so the modulo leaves it unchanged; for example 2.5 days
        // elapsed gives 2 and returns 3.
        return (int) ((diffTime / ONE_DAY_MILISECONDS) % 30 + 1);
    }

}
