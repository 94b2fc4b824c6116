package ir.telsanix.database

//Chele Doa table
const val CheleDoaTable = "CheleDoa"
/**
 * These strings are used as database table and column names. A changed value must match the schema
 * of tables that already exist.
 */
const val CHELE_DOA_COL_ID = "chele_doa_col_id"
const val CHELE_DOA_COL_DOAID = "chele_doa_col_doaid"
const val CHELE_DOA_COL_STARTTIME = "chele_doa_col_starttime"
const val CHELE_DOA_COL_STATUS = "chele_doa_col_status"

const val LatestViewedDoaTable = "LatestViewedDoa"
const val LatestViewedDoa_COL_ID = "latest_viewed_doa_col_id"
const val LatestViewedDoa_COL_DOAID = "latest_viewed_doa_col_doaid"
const val LatestViewedDoa_COL_ORDER = "latest_viewed_doa_col_order"
//CheleDays table
const val CheleDaysTable = "CheleDays"
const val CHELE_DAYS_COL_ID = "chele_days_col_id"
const val CHELE_DAYS_COL_IDCHELE = "chele_days_col_idchele"
const val CHELE_DAYS_COL_TIME = "chele_days_col_time"
//CheleAvailableNotifs table
const val CheleAvailableNotifs = "CheleAvailableNotifs"
/**
 * These column names are bare ("id", "time"), and the Read tables reuse "id". Qualify them with
 * the table name in joins.
 */
const val CheleAvailableNotifTable_COL_ID = "id"
const val CheleAvailableNotifTable_COL_INDEX = "index_chele"
const val CheleAvailbleNotifTable_COL_TIME = "time"
const val CheleAvailbleNotifTable_COL_STARTTIME = "start_time"

//Read Aya table
const val ReadAyaTable = "ReadAya"
/**
 * ReadAya, ReadSura, ReadPage and ReadJuz share one shape: id, a count of reads, and a time.
 */
const val ReadAyaTable_COL_ID = "id"
const val ReadAyaTable_COL_NUMBER = "number_of_aya_read"
const val ReadAyaTable_COL_TIME = "time_of_read_aya"

//Read Sura table
const val ReadSuraTable = "ReadSura"
const val ReadSuraTable_COL_ID = "id"
const val ReadSuraTable_COL_NUMBER = "number_of_sura_read"
const val ReadSuraTable_COL_TIME = "time_of_read_sura"

//Read Page table
const val ReadPageTable = "ReadPage"
const val ReadPageTable_COL_ID = "id"
const val ReadPageTable_COL_NUMBER = "number_of_page_read"
const val ReadPageTable_COL_TIME = "time_of_read_page"

//Read Juz table
const val ReadJuzTable = "ReadJuz"
const val ReadJuzTable_COL_ID = "id"
const val ReadJuzTable_COL_NUMBER = "number_of_juz_read"
const val ReadJuzTable_COL_TIME = "time_of_read_juz"

/** Zekr tables **/
//zekrNames table
const val ZekrNamesTable = "zekr_names_table"
const val ZekrNames_COL_ID = "zekr_names_col_id"
const val ZekrNames_COL_NAME = "zekr_names_col_name"

/**
 * Unlike the other ZekrNames columns, these two names have no table prefix.
 */
const val ZekrNames_COL_CATEGORY = "category"
const val ZekrNames_COL_IS_PUBLIC = "is_public"
const val ZekrNames_COL_ORDER = "zekr_names_col_order"
const val ZekrNames_COL_IDS = "zekr_names_col_ids"
const val ZekrNames_COL_TEXTS = "zekr_names_col_texts"
const val ZekrNames_COL_DEFAULT_TOTAL_COUNTS = "default_total_counts"
const val ZekrNames_COL_USER_TOTAL_COUNTS = "user_total_counts"
const val ZekrNames_COL_USER_RECENT_COUNTS = "recent_counts"
