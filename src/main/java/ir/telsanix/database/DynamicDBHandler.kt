/*
 * Stores the app's changing SQLite data: chele records with their per-day check-ins and
 * notification entries, the last viewed position per doa, read records for pages, suras and juz,
 * and zekr entries with their counts. SQLiteOpenHelper calls onCreate on a fresh install, which
 * builds every table and seeds the read tables and three zekr batches. It calls onUpgrade on older
 * installs, which adds missing chele tables and replays only the zekr batches newer than the
 * stored version. Every getter opens a transaction on readableDatabase, copies cursor rows into
 * model objects and ends the transaction in a finally block. Single-row lookups return fixed
 * fallback values instead of null when nothing matches.
 */
package ir.telsanix.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.widget.Toast

import io.sentry.Sentry

import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.CheleDays
import ir.telsanix.database.model.CheleModel
import ir.telsanix.database.model.CheleNotif
import ir.telsanix.database.model.HistoryModel
import ir.telsanix.database.model.ZekrName

import saman.zamani.persiandate.PersianDate

//Chele Doa table
const val CheleDoaTable = "CheleDoa"
/**
 * The SQL strings and ContentValues keys further down spell these column names out as literals
 * instead of using the constants. Changing a value here therefore changes no query and no schema,
 * and each literal has to be kept in step with its constant by hand.
 */
const val CHELE_DOA_COL_ID = "chele_doa_col_id"
const val CHELE_DOA_COL_DOAID = "chele_doa_col_doaid"
const val CHELE_DOA_COL_STARTTIME = "chele_doa_col_starttime"
const val CHELE_DOA_COL_STATUS = "chele_doa_col_status"

/**
 * Each addLatestViewed call adds a row to this table, and getLatestViewed reads the order column
 * back for a doa id.
 */
const val LatestViewedDoaTable = "LatestViewedDoa"
const val LatestViewedDoa_COL_ID = "latest_viewed_doa_col_id"
const val LatestViewedDoa_COL_DOAID = "latest_viewed_doa_col_doaid"
const val LatestViewedDoa_COL_ORDER = "latest_viewed_doa_col_order"
//CheleDays table
const val CheleDaysTable = "CheleDays"
/**
 * Each CheleDays row records one check-in time for the chele whose id is in the idchele column.
 * hasReadTodayThisDoa and removeCheleDayModel search these rows by day.
 */
const val CHELE_DAYS_COL_ID = "chele_days_col_id"
const val CHELE_DAYS_COL_IDCHELE = "chele_days_col_idchele"
const val CHELE_DAYS_COL_TIME = "chele_days_col_time"
//CheleAvailableNotifs table
const val CheleAvailableNotifs = "CheleAvailableNotifs"
/**
 * These short names such as id and time also appear in the Read tables. They belong to separate
 * tables, so they do not clash in any query.
 */
const val CheleAvailableNotifTable_COL_ID = "id"
const val CheleAvailableNotifTable_COL_INDEX = "index_chele"
const val CheleAvailableNotifTable_COL_TIME = "time"
const val CheleAvailableNotifTable_COL_STARTTIME = "start_time"

//Read Aya table
const val ReadAyaTable = "ReadAya"
/**
 * Each Read table holds one row per read event, with the number read and a text time. Table
 * creation seeds one row per number with an empty time, so grouped counts start at one for every
 * number.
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
/**
 * The ids, texts and three count columns of zekr_names_table are TEXT. Callers pass and receive
 * these values as strings, and no number is parsed on write.
 */
const val ZekrNames_COL_ID = "zekr_names_col_id"
const val ZekrNames_COL_NAME = "zekr_names_col_name"

const val ZekrNames_COL_CATEGORY = "category"
const val ZekrNames_COL_IS_PUBLIC = "is_public"
const val ZekrNames_COL_ORDER = "zekr_names_col_order"
const val ZekrNames_COL_IDS = "zekr_names_col_ids"
const val ZekrNames_COL_TEXTS = "zekr_names_col_texts"
const val ZekrNames_COL_DEFAULT_TOTAL_COUNTS = "default_total_counts"
const val ZekrNames_COL_USER_TOTAL_COUNTS = "user_total_counts"
const val ZekrNames_COL_USER_RECENT_COUNTS = "recent_counts"

/**
 * Opens the database named DATABASE_NAME at DATABASE_VERSION. The first access to readableDatabase
 * or writableDatabase runs onCreate or onUpgrade before it returns, so every method below sees the
 * finished schema.
 */
class DynamicDBHandler(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Used for the success Toasts in insertSuraRead and insertJuzRead and for the string resources
     * in the getZekrName fallback.
     */
    var context: Context

    companion object {
        /**
         * Raising this number makes onUpgrade run on existing installs and passes it their old
         * version. The zekr seed batches are tied to the thresholds 15, 16 and 18, so a new batch
         * needs both a version bump and a new oldVersion check.
         */
        const val DATABASE_VERSION = 18

        /**
         * The file name under which SQLiteOpenHelper creates and opens the database.
         */
        const val DATABASE_NAME = "dynamic_database"

    }

    /**
     * Copies the constructor argument into the property, so context is set before any method can
     * use it.
     */
    init {
        this.context = context
    }

    /**
     * Builds the whole schema on an empty database, then seeds all three zekr batches and the Read
     * rows. SQLiteOpenHelper runs onCreate inside its own transaction, so if seeding throws, the
     * schema is not kept and onCreate runs again on the next open.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL("CREATE TABLE ReadJuz (id INTEGER PRIMARY KEY AUTOINCREMENT,time_of_read_juz TEXT,number_of_juz_read INTEGER)")
        db?.execSQL("CREATE TABLE ReadPage (id INTEGER PRIMARY KEY AUTOINCREMENT,time_of_read_page TEXT,number_of_page_read INTEGER)")
        db?.execSQL("CREATE TABLE ReadSura (id INTEGER PRIMARY KEY AUTOINCREMENT,time_of_read_sura TEXT,number_of_sura_read INTEGER)")
        db?.execSQL("CREATE TABLE ReadAya (id INTEGER PRIMARY KEY AUTOINCREMENT,time_of_read_aya TEXT,number_of_aya_read INTEGER)")
        db?.execSQL("CREATE TABLE IF NOT EXISTS LatestViewedDoa (latest_viewed_doa_col_id INTEGER PRIMARY KEY AUTOINCREMENT,latest_viewed_doa_col_doaid INTEGER,latest_viewed_doa_col_order INTEGER)")
        // chele_doa_col_id is declared LONG PRIMARY KEY rather than INTEGER PRIMARY KEY. It is
        // therefore not an alias of the rowid and gets no automatic value, so addCheleDoaModel and
        // addCheleSuraModel supply it on every insert.
        db?.execSQL("CREATE TABLE IF NOT EXISTS CheleDoa (chele_doa_col_id LONG PRIMARY KEY,chele_doa_col_doaid INTEGER,chele_doa_col_starttime LONG,chele_doa_col_status INTEGER)")
        db?.execSQL("CREATE TABLE IF NOT EXISTS CheleDays (chele_days_col_id INTEGER PRIMARY KEY AUTOINCREMENT,chele_days_col_idchele LONG,chele_days_col_time LONG)")
        db?.execSQL("CREATE TABLE IF NOT EXISTS CheleAvailableNotifs (id INTEGER PRIMARY KEY AUTOINCREMENT,index_chele LONG,start_time LONG,time LONG)")
        // zekr_names_col_id is AUTOINCREMENT, yet the seed batches insert explicit ids. A later
        // row inserted without an id, as the first addZekrToDb overload does, receives a value
        // above the largest id used so far.
        db?.execSQL("CREATE TABLE IF NOT EXISTS zekr_names_table (zekr_names_col_id INTEGER PRIMARY KEY AUTOINCREMENT,zekr_names_col_name TEXT,zekr_names_col_texts TEXT,zekr_names_col_ids TEXT,zekr_names_col_order LONG,default_total_counts TEXT,user_total_counts TEXT,is_public INTEGER DEFAULT 1, recent_counts TEXT,category TEXT)")
        // The three batches use disjoint explicit ids (2 and 4 to 27, 28 to 34, then 35 and 36),
        // so running them one after another produces no key collisions.
        initZekrNames(db!!)
        initZekrNames2(db)
        initZekrNames3(db)
        // createAllModels writes through the db passed in because the helper is still opening the
        // database at this point. Its rows make every number appear in the grouped read results
        // before anything has been read.
        createAllModels(db)

    }

    /**
     * CREATE TABLE IF NOT EXISTS leaves any existing table and its rows unchanged, so these lines
     * only add tables that are missing. The Read tables are created only in onCreate, not here.
     * Worked cases: from 14, the zekr table is dropped, rebuilt and filled with all three batches.
     * From 15, batches two and three are added. From 16 or 17, only batch three is added.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("CREATE TABLE IF NOT EXISTS LatestViewedDoa (latest_viewed_doa_col_id INTEGER PRIMARY KEY AUTOINCREMENT,latest_viewed_doa_col_doaid INTEGER,latest_viewed_doa_col_order INTEGER)")
        // If CheleDoa is missing when this runs, its id column is created as INTEGER PRIMARY KEY
        // AUTOINCREMENT, which differs from the onCreate definition. Both definitions accept the
        // explicit ids that the add methods supply.
        db?.execSQL("CREATE TABLE IF NOT EXISTS CheleDoa (chele_doa_col_id INTEGER PRIMARY KEY AUTOINCREMENT,chele_doa_col_doaid INTEGER,chele_doa_col_starttime LONG,chele_doa_col_status INTEGER)")
        db?.execSQL("CREATE TABLE IF NOT EXISTS CheleDays (chele_days_col_id INTEGER PRIMARY KEY AUTOINCREMENT,chele_days_col_idchele INTEGER,chele_days_col_time LONG)")
        db?.execSQL("CREATE TABLE IF NOT EXISTS CheleAvailableNotifs (id INTEGER PRIMARY KEY AUTOINCREMENT,index_chele LONG,start_time LONG,time LONG)")
        // Below version 15 the zekr table is dropped together with every row, including user-added
        // ones. It is then rebuilt from the first seed batch only; later batches come from the
        // checks below.
        if (oldVersion < 15) {
            db?.execSQL("DROP TABLE IF EXISTS zekr_names_table")
            db?.execSQL("CREATE TABLE IF NOT EXISTS zekr_names_table (zekr_names_col_id INTEGER PRIMARY KEY AUTOINCREMENT,zekr_names_col_name TEXT,zekr_names_col_texts TEXT,zekr_names_col_ids TEXT,zekr_names_col_order LONG,default_total_counts TEXT,user_total_counts TEXT,is_public INTEGER DEFAULT 1, recent_counts TEXT,category TEXT)")
            initZekrNames(db!!)
        }
        // Batch two inserts into the existing table. A row whose id is already taken fails its
        // insert and is skipped, because SQLiteDatabase.insert returns -1 on a constraint error
        // instead of throwing.
        if (oldVersion < 16) {
            initZekrNames2(db!!)
        }
        // Old versions 16 and 17 both reach only this branch, so they receive batch three (ids 35
        // and 36) and nothing else.
        if (oldVersion < 18) {
            initZekrNames3(db!!)
        }
    }

    /**
     * Returns every chele row for one doa id, in whatever order SQLite yields, with the stored
     * status left unchanged. An id with no rows gives an empty list.
     */
    fun getAllCheleDoa(idDoa: Int): List<CheleModel> {
        val doaModels = mutableListOf<CheleModel>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            // idDoa is concatenated into the SQL text. Being an Int, it can only produce a numeric
            // literal.
            val commandQuery = "Select * from CheleDoa where chele_doa_col_doaid = $idDoa"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val temp = CheleModel(cursor.getLong(cursor.getColumnIndex("chele_doa_col_id")), cursor.getInt(cursor.getColumnIndex("chele_doa_col_doaid")), cursor.getLong(cursor.getColumnIndex("chele_doa_col_starttime")), cursor.getInt(cursor.getColumnIndex("chele_doa_col_status")))
                    doaModels.add(temp)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return doaModels
    }

    /**
     * Returns all chele rows with a status worked out on the fly: rows started more than 39 days
     * ago report Utils.CHELE_FINISHED, and the rest keep their stored status. The replacement is
     * never written back. Sorting uses the stored column, so a row reported as finished stays
     * among the rows of its stored status.
     */
    fun getAllCheleDoa(): List<CheleModel> {
        val doaModels = mutableListOf<CheleModel>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "SELECT * FROM  CheleDoa ORDER By chele_doa_col_status ASC"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val startTime = cursor.getLong(cursor.getColumnIndex("chele_doa_col_starttime"))
                    val status:Int
                    // a chele started more than 39 days ago counts as finished
                    if (PersianDate(startTime).dayUntilToday > 39L) {
                        // Example: a start time 40 days back gives dayUntilToday 40, which exceeds
                        // 39, so the row is reported finished. At exactly 39 days the stored
                        // status is kept.
                        status = Utils.CHELE_FINISHED
                    } else {
                        status = cursor.getInt(cursor.getColumnIndex("chele_doa_col_status"))
                    }
                    val temp = CheleModel(cursor.getLong(cursor.getColumnIndex("chele_doa_col_id")), cursor.getInt(cursor.getColumnIndex("chele_doa_col_doaid")), startTime, status)
                    doaModels.add(temp)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return doaModels
    }

    /**
     * Creates an active chele for a doa. Its id is computed by Utils.getIndexOfDoaModel from the
     * doa id and start time. The return value is the SQLite rowid, or -1 if the insert fails, for
     * example when that id already exists. Under the onCreate schema this rowid is separate from
     * chele_doa_col_id, because that column is not a rowid alias there.
     */
    fun addCheleDoaModel(idDoa: Int, startTime: Long): Long {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("chele_doa_col_id", Utils.getIndexOfDoaModel(idDoa, startTime))
        contentValues.put("chele_doa_col_doaid", idDoa)
        contentValues.put("chele_doa_col_starttime", startTime)
        contentValues.put("chele_doa_col_status", Utils.CHELE_ACTIVE)
        return db.insert("CheleDoa", null, contentValues)
    }

    /**
     * Works like addCheleDoaModel, except that the id is computed from the absolute value of
     * suraId while the signed suraId is stored. For example, suraId -5 with start time t is stored
     * under the index computed for (5, t), with -5 in chele_doa_col_doaid.
     */
    fun addCheleSuraModel(suraId: Int, startTime: Long): Long {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("chele_doa_col_id", Utils.getIndexOfDoaModel(Math.abs(suraId), startTime))
        contentValues.put("chele_doa_col_doaid", suraId)
        contentValues.put("chele_doa_col_starttime", startTime)
        contentValues.put("chele_doa_col_status", Utils.CHELE_ACTIVE)
        return db.insert("CheleDoa", null, contentValues)
    }

    /**
     * Picks, among this doa's chele rows whose stored status is 2, the one with the latest start
     * time. With no match it returns CheleModel(0, 0, 0, 0), so callers detect absence through
     * those zero fields rather than through null.
     */
    fun getCheleOfDoaIfExist(idDoa: Int): CheleModel {
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select * from CheleDoa where chele_doa_col_doaid = $idDoa and chele_doa_col_status = 2 order by chele_doa_col_starttime DESC"
            db.rawQuery(commandQuery, null).use { cursor ->

                if (cursor.moveToFirst()) {
                    // Returning inside use closes the cursor but skips setTransactionSuccessful.
                    // The finally block still ends the transaction, and since only a read ran,
                    // ending it unsuccessful changes no data.
                    return CheleModel(cursor.getLong(cursor.getColumnIndex("chele_doa_col_id")), cursor.getInt(cursor.getColumnIndex("chele_doa_col_doaid")), cursor.getLong(cursor.getColumnIndex("chele_doa_col_starttime")), cursor.getInt(cursor.getColumnIndex("chele_doa_col_status")))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return CheleModel(0, 0, 0, 0)
    }

    /**
     * Returns the start time stored for a chele id, or 0 when no row has that id. A 0 result
     * therefore cannot be told apart from a row stored with start time 0.
     */
    fun getStartTimeOfChele(idChele: Long): Long {
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select * from CheleDoa where chele_doa_col_id = $idChele"
            db.rawQuery(commandQuery, null).use { cursor ->

                if (cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex("chele_doa_col_starttime"))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return 0
    }

    /**
     * Returns one chele's check-in rows sorted oldest first, or an empty list when it has none.
     */
    fun getAllCheleDays(idChele: Long): List<CheleDays> {
        val cheleDays = mutableListOf<CheleDays>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select * from CheleDays where chele_days_col_idchele = $idChele order by chele_days_col_time ASC"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val temp = CheleDays(cursor.getInt(cursor.getColumnIndex("chele_days_col_id")), cursor.getLong(cursor.getColumnIndex("chele_days_col_idchele")), cursor.getLong(cursor.getColumnIndex("chele_days_col_time")))
                    cheleDays.add(temp)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return cheleDays
    }

    /**
     * Appends a check-in row whose id is filled by AUTOINCREMENT. Nothing here stops two rows from
     * landing on the same day; hasReadTodayThisDoa is the method that tells whether that day
     * already has a row.
     */
    fun addCheleDayModel(idChele: Long, time: Long) {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("chele_days_col_idchele", idChele)
        contentValues.put("chele_days_col_time", time)
        db.insert("CheleDays", null, contentValues)
    }

    /**
     * Returns the saved order for a doa, or 1 when none is stored. addLatestViewed appends rather
     * than updates, so one doa can have several rows. The loop overwrites order on each row, so
     * the last row the cursor yields wins. With no ORDER BY in the query, SQLite's scan order
     * decides which row that is.
     */
    fun getLatestViewed(id: Int): Int {
        var order = 1
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select latest_viewed_doa_col_order from LatestViewedDoa where latest_viewed_doa_col_doaid = $id"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    order = cursor.getInt(cursor.getColumnIndex("latest_viewed_doa_col_order"))
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return order
    }

    /**
     * Adds a new row on every call instead of replacing the doa's earlier row, so the table grows
     * by one row per save. getLatestViewed handles this by keeping the last row it reads.
     */
    fun addLatestViewed(id: Int, order: Int) {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("latest_viewed_doa_col_doaid", id)
        contentValues.put("latest_viewed_doa_col_order", order)
        db.insert("LatestViewedDoa", null, contentValues)
    }

    /**
     * Groups ReadPage by page number and returns one HistoryModel per page, ascending, with that
     * page's row count. COUNT on the time column counts non-null values, and the seeded empty
     * strings are not null. Example: page 7 with its seed row plus two insertPageRead calls yields
     * count 3.
     */
    fun getReadPages(): List<HistoryModel> {
        val readPages = mutableListOf<HistoryModel>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            //SELECT column, COUNT(column) GROUP BY column

            val commandQuery = "Select number_of_page_read, COUNT(time_of_read_page) from ReadPage GROUP BY number_of_page_read ORDER BY number_of_page_read ASC "
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    // The count column is looked up by the name COUNT(time_of_read_page) because
                    // the query gives it no alias, and SQLite names such a column after its
                    // expression text. Adding an alias in the query requires changing this lookup
                    // as well.
                    val temp = HistoryModel(cursor.getInt(cursor.getColumnIndex("number_of_page_read")), cursor.getInt(cursor.getColumnIndex("COUNT(time_of_read_page)")))
                    readPages.add(temp)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return readPages
    }

    /**
     * Records one read of a page with its date string. Each call adds a row, which raises that
     * page's count in getReadPages by one.
     */
    fun insertPageRead(numberOfPage: Int, date: String) {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("number_of_page_read", numberOfPage)
        contentValues.put("time_of_read_page", date)
        db.insert("ReadPage", null, contentValues)
    }

    /**
     * Deletes by page number alone, removing every row for that page including its seed row. The
     * page then drops out of getReadPages until it is read again. Returns true when at least one
     * row was removed.
     */
    fun deletePageRead(numberOfPage: Int, date: String): Boolean {
        val db = writableDatabase
        return db.delete("ReadPage", "number_of_page_read=$numberOfPage", null) != 0
    }

    /**
     * Empties ReadPage and re-seeds one empty-time row for each page 1 to 604, restoring the state
     * createAllModels leaves after onCreate. The delete and the 604 inserts run without an
     * enclosing transaction, so each one commits on its own.
     */
    fun deleteAllReadPage() {
        val db = writableDatabase
        db.delete("ReadPage", null, null)

        var pageNumber = 0
        while (pageNumber < 604) {
            val contentValues = ContentValues()
            // The counter is incremented before it is stored, so the stored values run 1 through
            // 604, not 0 through 603.
            pageNumber++
            contentValues.put("number_of_page_read", pageNumber)
            contentValues.put("time_of_read_page", "")
            db.insert("ReadPage", null, contentValues)
        }


    }

    /**
     * Works like getReadPages on ReadSura: one HistoryModel per sura number, in ascending order,
     * with its row count including the seed row.
     */
    fun getReadSura(): List<HistoryModel> {
        val readSuras = mutableListOf<HistoryModel>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            //SELECT column, COUNT(column) GROUP BY column

            val commandQuery = "Select number_of_sura_read, COUNT(time_of_read_sura) from ReadSura GROUP BY number_of_sura_read ORDER BY number_of_sura_read ASC "
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val temp = HistoryModel(cursor.getInt(cursor.getColumnIndex("number_of_sura_read")), cursor.getInt(cursor.getColumnIndex("COUNT(time_of_read_sura)")))
                    readSuras.add(temp)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return readSuras
    }

    /**
     * Adds one read row. When insert does not return -1, it shows a short success Toast using the
     * stored context. Toast.makeText needs a thread with a Looper, so this must be called on such
     * a thread, for example the main thread.
     */
    fun insertSuraRead(numberOfSura: Int, date: String) {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("number_of_sura_read", numberOfSura)
        contentValues.put("time_of_read_sura", date)
        val rowId = db.insert("ReadSura", null, contentValues)
        if (rowId != -1L) {
            Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the juz number of every row, sorted ascending, without grouping, and seed rows are
     * included. Example: after seeding, inserting juz 2 twice puts 2 into the list three times.
     */
    fun getReadJuz(): List<Int> {
        val readJuz = mutableListOf<Int>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select number_of_juz_read from ReadJuz ORDER BY number_of_juz_read ASC "
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    readJuz.add(cursor.getInt(cursor.getColumnIndex("number_of_juz_read")))
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return readJuz
    }

    /**
     * Shows the same success Toast as insertSuraRead and has the same thread requirement. Each
     * call makes getReadJuz list this juz number one more time.
     */
    fun insertJuzRead(numberOfJuz: Int, date: String) {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("number_of_juz_read", numberOfJuz)
        contentValues.put("time_of_read_juz", date)
        val rowId = db.insert("ReadJuz", null, contentValues)
        if (rowId != -1L) {
            Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Seeds ReadPage with 1 to 604, ReadSura with 1 to 114 and ReadJuz with 1 to 30, each row with
     * an empty time string. It writes through the db argument because it runs from onCreate.
     * Calling writableDatabase while the helper is still opening the database would throw an
     * IllegalStateException for a recursive call.
     */
    fun createAllModels(db: SQLiteDatabase) {
        var pageNumber = 0
        while (pageNumber < 604) {
            val contentValues = ContentValues()
            // The counter is incremented before the put, so stored numbers start at 1. The sura
            // and juz loops below follow the same pattern.
            pageNumber++
            contentValues.put("number_of_page_read", pageNumber)
            contentValues.put("time_of_read_page", "")
            db.insert("ReadPage", null, contentValues)
        }

        var number = 0
        while (number < 114) {
            val contentValues = ContentValues()
            number++
            contentValues.put("number_of_sura_read", number)
            contentValues.put("time_of_read_sura", "")
            db.insert("ReadSura", null, contentValues)
        }

        var numberJuz = 0
        while (numberJuz < 30) {
            val contentValues = ContentValues()
            numberJuz++
            contentValues.put("number_of_juz_read", numberJuz)
            contentValues.put("time_of_read_juz", "")
            db.insert("ReadJuz", null, contentValues)
        }
    }

    /**
     * Reports whether the chele has a check-in on the same day as timeData. It walks the chele's
     * rows newest first and compares the PersianDate dayInYear of each row's time with that of
     * timeData, returning true at the first equal pair. The comparison uses dayInYear alone,
     * without the year. It returns false when no row matches or the chele has no rows.
     */
    fun hasReadTodayThisDoa(idChele: Long, timeData: Long): Boolean {
        val db = readableDatabase
        db.beginTransaction()

        try {
            val query = "Select * from CheleDays where chele_days_col_idchele = $idChele order by chele_days_col_time DESC"
            val cursor = db.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    val time = cursor.getLong(cursor.getColumnIndex("chele_days_col_time"))
                    val persianDate = PersianDate(time)
                    val dateToday = persianDate.dayInYear
                    val incomingDate = PersianDate(timeData)
                    val dateIncoming = incomingDate.dayInYear

                    if (dateIncoming == dateToday) {
                        // The cursor is closed before this early return. setTransactionSuccessful
                        // is skipped on this path, which has no effect because the transaction
                        // only read data.
                        cursor.close()
                        return true
                    }

                } while (cursor.moveToNext())
            }
            cursor.close()

            db.setTransactionSuccessful()

        } finally {
            db.endTransaction()
        }

        return false
    }

    /**
     * Overwrites the stored status of one chele by id. An unknown id updates nothing and raises no
     * error. getAllCheleDoa may still report finished for rows older than 39 days, whatever status
     * is stored here.
     */
    fun changeCheleModelStatus(idOfChele: Long, status: Int) {
        val db = writableDatabase
        db.execSQL("UPDATE  CheleDoa  SET chele_doa_col_status =  $status WHERE chele_doa_col_id == $idOfChele")
    }

    /**
     * Removes the CheleDoa row only. The chele's CheleDays and CheleAvailableNotifs rows stay
     * until they are deleted separately.
     */
    fun deleteCheleModel(idOfChele: Long) {
        val db = writableDatabase
        db.execSQL("delete from CheleDoa where chele_doa_col_id = $idOfChele")
    }

    /**
     * Deletes the newest check-in of this chele that falls on the same dayInYear as timeData. The
     * scan runs newest first and stops after the first match. The delete condition is that row's
     * exact time, so every row of this chele with that exact timestamp is removed.
     */
    fun removeCheleDayModel(idOfChele: Long, timeData: Long) {
        val db = writableDatabase
        // SQLiteOpenHelper returns the same database object for readableDatabase and
        // writableDatabase when it can open the database for writing. The delete through db
        // therefore runs inside db2's transaction and is committed when that transaction is marked
        // successful.
        val db2 = readableDatabase
        db2.beginTransaction()

        try {
            val query = "Select * from CheleDays where chele_days_col_idchele = $idOfChele order by chele_days_col_time DESC"
            val cursor = db2.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    val time = cursor.getLong(cursor.getColumnIndex("chele_days_col_time"))
                    val persianDate = PersianDate(time)
                    val dateToday = persianDate.dayInYear
                    val incomingDate = PersianDate(timeData)
                    val dateIncoming = incomingDate.dayInYear

                    if (dateIncoming == dateToday) {
                        // The loop breaks right after this delete, so the open cursor is not read
                        // again after the table has changed.
                        db.execSQL("delete from CheleDays where chele_days_col_idchele = $idOfChele and chele_days_col_time = $time")
                        break
                    }

                } while (cursor.moveToNext())
            }
            cursor.close()

            db2.setTransactionSuccessful()

        } finally {
            db2.endTransaction()
        }
    }

    /**
     * Returns every notification entry in table order. Each CheleNotif gets the row id, the chele
     * index and the start time; the time column that addCheleAvailableNotif stores is not read
     * here.
     */
    fun getAllCheleNotif(): List<CheleNotif> {
        val list = mutableListOf<CheleNotif>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select * from CheleAvailableNotifs"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val temp = CheleNotif(cursor.getInt(cursor.getColumnIndex("id")), cursor.getLong(cursor.getColumnIndex("index_chele")), cursor.getLong(cursor.getColumnIndex("start_time")))
                    list.add(temp)
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return list
    }

    /**
     * Appends a notification entry. Several entries with the same chele index can exist at once,
     * and removeCheleAvailableNotif clears them together.
     */
    fun addCheleAvailableNotif(index: Long, startTime: Long, timeData: Long) {
        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("index_chele", index)
        contentValues.put("start_time", startTime)
        contentValues.put("time", timeData)
        db.insert("CheleAvailableNotifs", null, contentValues)
    }

    /**
     * Deletes every entry for the chele index. Any exception from execSQL is caught and only its
     * message is sent to Sentry, so the caller never sees a failure.
     */
    fun removeCheleAvailableNotif(index: Long) {
        val db = writableDatabase
        try {
            db.execSQL("delete from CheleAvailableNotifs where index_chele = $index")
        } catch (e: Exception) {
            Sentry.capture(e.message)
        }
    }

    /**
     * Maps a chele id to its doa id, returning 1 when the chele does not exist. That fallback
     * cannot be told apart from a chele whose doa id really is 1.
     */
    fun getDoaIdFromCheleID(idChele: Long): Int {
        val db = readableDatabase
        db.beginTransaction()

        try {
            val query = "Select * from CheleDoa where chele_doa_col_id = $idChele"
            db.rawQuery(query, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex("chele_doa_col_doaid"))
                }
            }

            db.setTransactionSuccessful()

        } finally {
            db.endTransaction()
        }

        return 1
    }

    /**
     * First seed batch, with ids 2 and 4 through 27. Each call passes the same number for id and
     * order, followed by an ids string, a default count string, a name, the text and a category
     * string, all handed to addZekr unchanged.
     */
    fun initZekrNames(db: SQLiteDatabase) {
        addZekr(db, 2, 2, "2", "100", "\u0635\u0644\u0648\u0627\u062a", "\u0627\u0644\u0644\u0651\u0647\u0645 \u0635\u0644\u0651 \u0639\u0644\u06cc \u0645\u062d\u0645\u0651\u062f \u0648 \u0622\u0644 \u0645\u062d\u0645\u0651\u062f", "\u0639\u0645\u0648\u0645\u06cc")
        addZekr(db, 4, 4, "6", "34", "\u0627\u0644\u0644\u0647 \u0627\u06a9\u0628\u0631", "\u0627\u0644\u0644\u0647 \u0627\u06a9\u0628\u0631", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 5, 5, "7", "33", "\u0627\u0644\u062d\u0645\u062f\u0644\u0644\u0651\u0647", "\u0627\u0644\u062d\u0645\u062f\u0644\u0644\u0651\u0647", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 6, 6, "8", "33", "\u0633\u0628\u062d\u0627\u0646 \u0627\u0644\u0644\u0647", "\u0633\u0628\u062d\u0627\u0646 \u0627\u0644\u0644\u0647", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 7, 7, "9", "100", "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647", "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 8, 8, "10", "70", "\u0627\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647", "\u0627\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647", "\u0627\u0633\u062a\u063a\u0641\u0627\u0631")
        addZekr(db, 9, 9, "11", "70", "\u0627\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647 \u0631\u0628\u06cc \u0648 \u0627\u062a\u0648\u0628 \u0627\u0644\u06cc\u0647", "\u0627\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647 \u0631\u0628\u06cc \u0648 \u0627\u062a\u0648\u0628 \u0627\u0644\u06cc\u0647", "\u0627\u0633\u062a\u063a\u0641\u0627\u0631")
        addZekr(db, 10, 10, "12", "100", "\u06cc\u0627 \u0631\u0628 \u0627\u0644\u0639\u0627\u0644\u0645\u06cc\u0646", "\u06cc\u0627 \u0631\u0628 \u0627\u0644\u0639\u0627\u0644\u0645\u06cc\u0646", "\u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647")
        addZekr(db, 11, 11, "13", "100", "\u06cc\u0627 \u0630\u0627\u0644\u062c\u0644\u0627\u0644 \u0648 \u0627\u0644\u0627\u06a9\u0631\u0627\u0645", "\u06cc\u0627 \u0630\u0627\u0644\u062c\u0644\u0627\u0644 \u0648 \u0627\u0644\u0627\u06a9\u0631\u0627\u0645", "\u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647")
        addZekr(db, 12, 12, "14", "100", "\u06cc\u0627 \u0642\u0627\u0636\u06cc \u0627\u0644\u062d\u0627\u062c\u0627\u062a", "\u06cc\u0627 \u0642\u0627\u0636\u06cc \u0627\u0644\u062d\u0627\u062c\u0627\u062a", "\u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647")
        addZekr(db, 13, 13, "15", "100", "\u06cc\u0627 \u0627\u0631\u062d\u0645 \u0627\u0644\u0631\u0627\u062d\u0645\u06cc\u0646", "\u06cc\u0627 \u0627\u0631\u062d\u0645 \u0627\u0644\u0631\u0627\u062d\u0645\u06cc\u0646", "\u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647")
        addZekr(db, 14, 14, "16", "100", "\u06cc\u0627 \u062d\u06cc \u06cc\u0627 \u0642\u06cc\u0648\u0645", "\u06cc\u0627 \u062d\u06cc \u06cc\u0627 \u0642\u06cc\u0648\u0645", "\u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647")
        addZekr(db, 15, 15, "17", "100", "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647 \u0627\u0644\u0645\u0644\u06a9 \u0627\u0644\u062d\u0642 \u0627\u0644\u0645\u0628\u06cc\u0646", "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647 \u0627\u0644\u0645\u0644\u06a9 \u0627\u0644\u062d\u0642 \u0627\u0644\u0645\u0628\u06cc\u0646", "\u0627\u06cc\u0627\u0645 \u0647\u0641\u062a\u0647")
        addZekr(db, 16, 16, "18", "100", "\u0644\u0627\u062d\u0648\u0644 \u0648 \u0644\u0627\u0642\u0648\u0647 \u0627\u0644\u0627 \u0628\u0627\u0644\u0644\u0647 \u0627\u0644\u0639\u0644\u06cc \u0627\u0644\u0639\u0638\u06cc\u0645", "\u0644\u0627\u062d\u0648\u0644 \u0648 \u0644\u0627\u0642\u0648\u0647 \u0627\u0644\u0627 \u0628\u0627\u0644\u0644\u0647 \u0627\u0644\u0639\u0644\u06cc \u0627\u0644\u0639\u0638\u06cc\u0645", "\u0633\u0627\u06cc\u0631")
        addZekr(db, 17, 17, "19", "100", "\u0630\u06a9\u0631 \u06cc\u0648\u0646\u0633\u06cc\u0647", "\u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0646\u062a \u0633\u0628\u062d\u0627\u0646\u06a9 \u0627\u0646\u06cc \u06a9\u0646\u062a \u0645\u0646 \u0627\u0644\u0638\u0627\u0644\u0645\u06cc\u0646", "\u0627\u0633\u062a\u063a\u0641\u0627\u0631")
        addZekr(db, 18, 18, "20", "100", "\u062d\u0633\u0628\u0646\u0627 \u0627\u0644\u0644\u0647 \u0648 \u0646\u0639\u0645 \u0627\u0644\u0648\u06a9\u06cc\u0644", "\u062d\u0633\u0628\u0646\u0627 \u0627\u0644\u0644\u0647 \u0648 \u0646\u0639\u0645 \u0627\u0644\u0648\u06a9\u06cc\u0644", "\u0633\u0627\u06cc\u0631")
        addZekr(db, 19, 19, "21", "100", "\u06cc\u0627 \u0645\u0642\u0644\u0628 \u0627\u0644\u0642\u0644\u0648\u0628", "\u06cc\u0627 \u0627\u0644\u0644\u0647 \u06cc\u0627 \u0631\u062d\u0645\u0646 \u06cc\u0627 \u0631\u062d\u06cc\u0645 \u06cc\u0627 \u0645\u0642\u0644\u0628 \u0627\u0644\u0642\u0644\u0648\u0628 \u062b\u0628\u062a \u0642\u0644\u0628\u06cc \u0639\u0644\u06cc \u062f\u06cc\u0646\u06a9", "\u0633\u0627\u06cc\u0631")
        addZekr(db, 20, 20, "22", "100", "\u0627\u0645\u0646 \u06cc\u062c\u06cc\u0628", "\u0627\u0645\u0646 \u06cc\u062c\u06cc\u0628 \u0627\u0644\u0645\u0636\u0637\u0631 \u0627\u0630\u0627 \u062f\u0639\u0627\u0647 \u0648 \u06cc\u06a9\u0634\u0641 \u0627\u0644\u0633\u0648\u0621", "\u0642\u0631\u0622\u0646\u06cc")
        addZekr(db, 21, 21, "23", "100", "\u0633\u0648\u0631\u0647 \u062d\u0645\u062f", "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650\u060c \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0647\u0650 \u0631\u064e\u0628\u0651\u0650 \u0627\u0644\u0652\u0639\u064e\u0627\u0644\u064e\u0645\u0650\u064a\u0646\u064e\u060c \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650\u060c \u0645\u064e\u0627\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0627\u0644\u062f\u0651\u0650\u064a\u0646\u0650\u060c \u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e\u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f\u060c \u0627\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0627\u0644\u0635\u0651\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0650\u064a\u0645\u064e\u060c \u0635\u0650\u0631\u064e\u0627\u0637\u064e \u0627\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u0627\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0644\u064e\u0627 \u0627\u0644\u0636\u0651\u064e\u0627\u0644\u0651\u0650\u064a\u0646\u064e", "\u0642\u0631\u0622\u0646\u06cc")
        addZekr(db, 22, 22, "24", "100", "\u0633\u0648\u0631\u0647 \u062a\u0648\u062d\u06cc\u062f", "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650\u060c \u0642\u064f\u0644\u0652 \u0647\u064f\u0648\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f \u0623\u064e\u062d\u064e\u062f\u064c\u060c \u0627\u0644\u0644\u0651\u064e\u0647\u064f \u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f\u060c \u0644\u064e\u0645\u0652 \u064a\u064e\u0644\u0650\u062f\u0652 \u0648\u064e\u0644\u064e\u0645\u0652 \u064a\u064f\u0648\u0644\u064e\u062f\u0652\u060c \u0648\u064e\u0644\u064e\u0645\u0652 \u064a\u064e\u0643\u064f\u0646 \u0644\u0651\u064e\u0647\u064f \u0643\u064f\u0641\u064f\u0648\u064b\u0627 \u0623\u064e\u062d\u064e\u062f\u064c", "\u0642\u0631\u0622\u0646\u06cc")
        addZekr(db, 23, 23, "25", "100", "\u0633\u0648\u0631\u0647 \u0642\u062f\u0631", "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650\u060c \u0625\u0650\u0646\u0651\u064e\u0627 \u0623\u064e\u0646\u0632\u064e\u0644\u0652\u0646\u064e\u0627\u0647\u064f \u0641\u0650\u064a \u0644\u064e\u064a\u0652\u0644\u064e\u0629\u0650 \u0627\u0644\u0652\u0642\u064e\u062f\u0652\u0631\u0650\u060c \u0648\u064e\u0645\u064e\u0627 \u0623\u064e\u062f\u0652\u0631\u064e\u0627\u0643\u064e \u0645\u064e\u0627 \u0644\u064e\u064a\u0652\u0644\u064e\u0629\u064f \u0627\u0644\u0652\u0642\u064e\u062f\u0652\u0631\u0650\u060c \u0644\u064e\u064a\u0652\u0644\u064e\u0629\u064f \u0627\u0644\u0652\u0642\u064e\u062f\u0652\u0631\u0650 \u062e\u064e\u064a\u0652\u0631\u064c \u0645\u0651\u0650\u0646\u0652 \u0623\u064e\u0644\u0652\u0641\u0650 \u0634\u064e\u0647\u0652\u0631\u064d\u060c \u062a\u064e\u0646\u064e\u0632\u0651\u064e\u0644\u064f \u0627\u0644\u0652\u0645\u064e\u0644\u064e\u0627\u0626\u0650\u0643\u064e\u0629\u064f \u0648\u064e\u0627\u0644\u0631\u0651\u064f\u0648\u062d\u064f \u0641\u0650\u064a\u0647\u064e\u0627 \u0628\u0650\u0625\u0650\u0630\u0652\u0646\u0650 \u0631\u064e\u0628\u0651\u0650\u0647\u0650\u0645 \u0645\u0651\u0650\u0646 \u0643\u064f\u0644\u0651\u0650 \u0623\u064e\u0645\u0652\u0631\u064d\u060c \u0633\u064e\u0644\u064e\u0627\u0645\u064c \u0647\u0650\u064a\u064e \u062d\u064e\u062a\u0651\u064e\u0649\u0670 \u0645\u064e\u0637\u0652\u0644\u064e\u0639\u0650 \u0627\u0644\u0652\u0641\u064e\u062c\u0652\u0631\u0650", "\u0642\u0631\u0622\u0646\u06cc")
        addZekr(db, 24, 24, "26", "100", "\u062f\u0639\u0627\u06cc \u0633\u0644\u0627\u0645\u062a\u06cc \u0627\u0645\u0627\u0645 \u0632\u0645\u0627\u0646 (\u0639\u062c)", "\u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0643\u064f\u0646\u0652 \u0644\u0650\u0648\u064e\u0644\u0650\u064a\u0650\u0651\u0643\u064e \u0627\u0644\u062d\u064f\u062c\u064e\u0651\u0629\u0650 \u0628\u0652\u0646\u0650 \u0627\u0644\u062d\u064e\u0633\u064e\u0646\u0650 \u0635\u064e\u0644\u064e\u0648\u0627\u062a\u064f\u0643\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650 \u0648\u064e \u0639\u064e\u0644\u064e\u0649\u0670 \u0622\u0628\u0627\u0626\u0650\u0647\u0650 \u0641\u0650\u064a \u0647\u0670\u0630\u0650\u0647\u0650 \u0627\u0644\u0633\u064e\u0651\u0627\u0639\u064e\u0629\u0650 \u0648\u064e \u0641\u064a \u0643\u064f\u0644\u0650\u0651 \u0633\u0627\u0639\u064e\u0629\u064d \u0648\u064e\u0644\u0650\u064a\u0651\u0627\u064b \u0648\u064e \u062d\u0627\u0641\u0650\u0638\u0627\u064b \u0648\u064e \u0642\u0627\u0626\u0650\u062f\u0627\u064b \u0648\u064e \u0646\u0627\u0635\u0650\u0631\u0627\u064b \u0648\u064e \u062f\u064e\u0644\u0650\u064a\u0644\u0627\u064b \u0648\u064e \u0639\u064e\u064a\u0652\u0646\u0627\u064b \u062d\u064e\u062a\u064e\u0651\u0649\u0670 \u062a\u064f\u0633\u0652\u0643\u0650\u0646\u064e\u0647\u064f \u0623\u064e\u0631\u0652\u0636\u064e\u0643\u064e \u0637\u064e\u0648\u0652\u0639\u0627\u064b \u0648\u064e \u062a\u064f\u0645\u064e\u062a\u0650\u0651\u0639\u064e\u0647\u064f \u0641\u0650\u064a\u0647\u0627 \u0637\u064e\u0648\u0650\u064a\u0644\u0627\u064b.", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 25, 25, "27", "100", "\u0622\u06cc\u0629 \u0627\u0644\u06a9\u0631\u0633\u06cc", " \u0627\u064e\u0644\u0644\u064e\u0651\u0640\u0647\u064f \u0644\u064e\u0627 \u0625\u0650\u0644\u064e\u0640\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0647\u064f\u0648\u064e \u0627\u0644\u0652\u062d\u064e\u064a\u064f\u0651 \u0627\u0644\u0652\u0642\u064e\u064a\u064f\u0651\u0648\u0645\u064f \u06da \u0644\u064e\u0627 \u062a\u064e\u0623\u0652\u062e\u064f\u0630\u064f\u0647\u064f \u0633\u0650\u0646\u064e\u0629\u064c \u0648\u064e\u0644\u064e\u0627 \u0646\u064e\u0648\u0652\u0645\u064c \u06da \u0644\u064e\u0651\u0647\u064f \u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0652\u0623\u064e\u0631\u0652\u200c\u0636\u0650 \u06d7 \u0645\u064e\u0646 \u0630\u064e\u0627 \u0627\u0644\u064e\u0651\u0630\u0650\u064a \u064a\u064e\u0634\u0652\u0641\u064e\u0639\u064f \u0639\u0650\u0646\u062f\u064e\u0647\u064f \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0625\u0650\u0630\u0652\u0646\u0650\u0647\u0650 \u06da \u064a\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0645\u064e\u0627 \u0628\u064e\u064a\u0652\u0646\u064e \u0623\u064e\u064a\u0652\u062f\u0650\u064a\u0647\u0650\u0645\u0652 \u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u0652\u0641\u064e\u0647\u064f\u0645\u0652 \u06d6 \u0648\u064e\u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u064a\u0637\u064f\u0648\u0646\u064e \u0628\u0650\u0634\u064e\u064a\u0652\u0621\u064d \u0645\u0650\u0651\u0646\u0652 \u0639\u0650\u0644\u0652\u0645\u0650\u0647\u0650 \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0645\u064e\u0627 \u0634\u064e\u0627\u0621\u064e \u06da \u0648\u064e\u0633\u0650\u0639\u064e \u0643\u064f\u0631\u0652\u200c\u0633\u0650\u064a\u064f\u0651\u0647\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0652\u0623\u064e\u0631\u0652\u200c\u0636\u064e \u06d6 \u0648\u064e\u0644\u064e\u0627 \u064a\u064e\u0626\u064f\u0648\u062f\u064f\u0647\u064f \u062d\u0650\u0641\u0652\u0638\u064f\u0647\u064f\u0645\u064e\u0627 \u06da \u0648\u064e\u0647\u064f\u0648\u064e \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u064f\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0645\u064f", "\u0642\u0631\u0622\u0646\u06cc")
        addZekr(db, 26, 26, "28", "100", "\u0632\u06cc\u0627\u0631\u062a \u0639\u0627\u0634\u0648\u0631\u0627: \u0627\u0644\u0644\u0651\u0647\u0645\u0651 \u0627\u0644\u0639\u0646\u2026", "\u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u0644\u0652\u0639\u064e\u0646\u0652 \u0623\u064e\u0648\u064e\u0651\u0644\u064e \u0638\u064e\u0627\u0644\u0650\u0645\u064d \u0638\u064e\u0644\u064e\u0645\u064e \u062d\u064e\u0642\u064e\u0651 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064d \u0648\u064e\u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064d \u0648\u064e\u0622\u062e\u0650\u0631\u064e \u062a\u064e\u0627\u0628\u0650\u0639\u064d \u0644\u064e\u0647\u064f \u0639\u064e\u0644\u064e\u0649\u0670 \u0630\u0670\u0644\u0650\u0643\u064e. \u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u0644\u0652\u0639\u064e\u0646\u0650 \u0627\u0644\u0652\u0639\u0650\u0635\u064e\u0627\u0628\u064e\u0629\u064e \u0627\u0644\u064e\u0651\u062a\u0650\u064a \u062c\u0627\u0647\u064e\u062f\u064e\u062a\u0650 \u0627\u0644\u0652\u062d\u064f\u0633\u064e\u064a\u0652\u0646\u064e \u0648\u064e\u0634\u0627\u064a\u064e\u0639\u064e\u062a\u0652 \u0648\u064e\u0628\u0627\u064a\u064e\u0639\u064e\u062a\u0652 \u0648\u064e\u062a\u0627\u0628\u064e\u0639\u064e\u062a\u0652 \u0639\u064e\u0644\u064e\u0649\u0670 \u0642\u064e\u062a\u0652\u0644\u0650\u0647\u0650\u060c \u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u0644\u0652\u0639\u064e\u0646\u0652\u0647\u064f\u0645\u0652 \u062c\u064e\u0645\u0650\u064a\u0639\u0627\u064b", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 27, 27, "29", "100", "\u0632\u06cc\u0627\u0631\u062a \u0639\u0627\u0634\u0648\u0631\u0627: \u0627\u0644\u0633\u0651\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u2026", "\u0627\u0644\u0633\u064e\u0651\u0644\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064e \u064a\u064e\u0627 \u0623\u064e\u0628\u0627 \u0639\u064e\u0628\u0652\u062f\u0650\u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0648\u0627\u062d\u0650 \u0627\u0644\u064e\u0651\u062a\u0650\u064a \u062d\u064e\u0644\u064e\u0651\u062a\u0652 \u0628\u0650\u0641\u0650\u0646\u0627\u0626\u0650\u0643\u064e\u060c \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064e \u0645\u0650\u0646\u0650\u0651\u064a \u0633\u064e\u0644\u0627\u0645\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0623\u064e\u0628\u064e\u062f\u0627\u064b \u0645\u064e\u0627 \u0628\u064e\u0642\u0650\u064a\u062a\u064f \u0648\u064e\u0628\u064e\u0642\u0650\u064a\u064e \u0627\u0644\u0644\u064e\u0651\u064a\u0652\u0644\u064f \u0648\u064e\u0627\u0644\u0646\u064e\u0651\u0647\u0627\u0631\u064f\u060c \u0648\u064e\u0644\u064e\u0627 \u062c\u064e\u0639\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0622\u062e\u0650\u0631\u064e \u0627\u0644\u0652\u0639\u064e\u0647\u0652\u062f\u0650 \u0645\u0650\u0646\u0650\u0651\u064a \u0644\u0650\u0632\u0650\u064a\u0627\u0631\u064e\u062a\u0650\u0643\u064f\u0645\u0652\u060c \u0627\u0644\u0633\u064e\u0651\u0644\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u0649 \u0627\u0644\u0652\u062d\u064f\u0633\u064e\u064a\u0652\u0646\u0650\u060c \u0648\u064e\u0639\u064e\u0644\u064e\u0649\u0670 \u0639\u064e\u0644\u0650\u064a\u0650\u0651 \u0628\u0652\u0646\u0650 \u0627\u0644\u0652\u062d\u064f\u0633\u064e\u064a\u0652\u0646\u0650\u060c \u0648\u064e\u0639\u064e\u0644\u064e\u0649\u0670 \u0623\u064e\u0648\u0652\u0644\u0627\u062f\u0650 \u0627\u0644\u0652\u062d\u064f\u0633\u064e\u064a\u0652\u0646\u0650\u060c \u0648\u064e\u0639\u064e\u0644\u064e\u0649\u0670 \u0623\u064e\u0635\u0652\u062d\u0627\u0628\u0650 \u0627\u0644\u0652\u062d\u064f\u0633\u064e\u064a\u0652\u0646\u0650", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
    }

    /**
     * Second seed batch, with ids 28 through 34. It runs from onCreate and from onUpgrade when the
     * old version is below 16.
     */
    fun initZekrNames2(db: SQLiteDatabase) {
        addZekr(db, 28, 28, "30", "100", "\u0635\u0644\u0648\u0627\u062a \u062e\u0627\u0635\u0647 \u0627\u0645\u0627\u0645 \u0631\u0636\u0627 \u0639\u0644\u06cc\u0647 \u0627\u0644\u0633\u0644\u0627\u0645", "\u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0635\u064e\u0644\u0650\u0651 \u0639\u064e\u0644\u064e\u0649\u0670 \u0639\u064e\u0644\u0650\u064a\u0650\u0651 \u0628\u0652\u0646\u0650 \u0645\u064f\u0648\u0633\u064e\u0649\u0670 \u0627\u0644\u0631\u0650\u0651\u0636\u064e\u0627 \u0627\u0644\u0652\u0645\u064f\u0631\u0652\u062a\u064e\u0636\u064e\u0649\u0670 \u0627\u0644\u0652\u0625\u0650\u0645\u0627\u0645\u0650 \u0627\u0644\u062a\u064e\u0651\u0642\u0650\u064a\u0650\u0651 \u0627\u0644\u0646\u064e\u0651\u0642\u0650\u064a\u0650\u0651 \u0648\u064e\u062d\u064f\u062c\u064e\u0651\u062a\u0650\u0643\u064e \u0639\u064e\u0644\u064e\u0649\u0670 \u0645\u064e\u0646\u0652 \u0641\u064e\u0648\u0652\u0642\u064e \u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u0650 \u0648\u064e\u0645\u064e\u0646\u0652 \u062a\u064e\u062d\u0652\u062a\u064e \u0627\u0644\u062b\u064e\u0651\u0631\u064e\u0649\u0670 \u0627\u0644\u0635\u0650\u0651\u062f\u0650\u064a\u0642\u0650 \u0627\u0644\u0634\u064e\u0651\u0647\u0650\u064a\u062f\u0650 \u0635\u064e\u0644\u0627\u0629\u064b \u0643\u064e\u062b\u0650\u064a\u0631\u064e\u0629\u064b \u062a\u0627\u0645\u064e\u0651\u0629\u064b \u0632\u0627\u0643\u0650\u064a\u064e\u0629\u064b \u0645\u064f\u062a\u064e\u0648\u0627\u0635\u0650\u0644\u064e\u0629\u064b \u0645\u064f\u062a\u064e\u0648\u0627\u062a\u0650\u0631\u064e\u0629\u064b \u0645\u064f\u062a\u064e\u0631\u0627\u062f\u0650\u0641\u064e\u0629\u064b \u0643\u064e\u0623\u064e\u0641\u0652\u0636\u064e\u0644\u0650 \u0645\u064e\u0627 \u0635\u064e\u0644\u064e\u0651\u064a\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u0649\u0670 \u0623\u064e\u062d\u064e\u062f\u064d \u0645\u0650\u0646\u0652 \u0623\u064e\u0648\u0652\u0644\u0650\u064a\u064e\u0627\u0626\u0650\u0643\u064e", "\u067e\u0631\u062a\u06a9\u0631\u0627\u0631")
        addZekr(db, 29, 29, "31", "70", "\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0651\u0670\u0647 \u0648 \u0623\u0633\u0623\u0644\u0647 \u0627\u0644\u062a\u0651\u0648\u0628\u0629", "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647 \u0648\u064e \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0647\u064f \u0627\u0644\u062a\u064e\u0651\u0648\u0652\u0628\u064e\u0629\u064e", "\u0645\u0627\u0647 \u0631\u062c\u0628")
        addZekr(db, 30, 30, "32", "100", "\u062a\u0633\u0628\u06cc\u062d\u0627\u062a \u0628\u0631\u0627\u06cc \u062b\u0648\u0627\u0628 \u0631\u0648\u0632\u0647 \u0645\u0627\u0647 \u0631\u062c\u0628", "\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0627\u0644\u0652\u0625\u0650\u0644\u0670\u0647\u0650 \u0627\u0644\u0652\u062c\u064e\u0644\u0650\u064a\u0644\u0650\u060c \u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0645\u064e\u0646\u0652 \u0644\u064e\u0627\u064a\u064e\u0646\u0652\u0628\u064e\u063a\u0650\u0649 \u0627\u0644\u062a\u064e\u0651\u0633\u0652\u0628\u0650\u064a\u062d\u064f \u0625\u0650\u0644\u0651\u0627 \u0644\u064e\u0647\u064f\u060c \u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0627\u0644\u0652\u0623\u064e\u0639\u064e\u0632\u0650\u0651 \u0627\u0644\u0652\u0623\u064e\u0643\u0652\u0631\u064e\u0645\u0650\u060c \u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0645\u064e\u0646\u0652 \u0644\u064e\u0628\u0650\u0633\u064e \u0627\u0644\u0652\u0639\u0650\u0632\u064e\u0651 \u0648\u064e\u0647\u064f\u0648\u064e \u0644\u064e\u0647\u064f \u0623\u064e\u0647\u0652\u0644\u064c", "\u0645\u0627\u0647 \u0631\u062c\u0628")
        addZekr(db, 31, 31, "33", "100", "\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0651\u0670\u0647 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u2026", "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a \u0644\u064e\u0627\u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u0651\u0627 \u0647\u064f\u0648\u064e \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627\u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0647\u064f \u0648\u064e \u0623\u064e\u062a\u064f\u0648\u0628\u064f \u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650", "\u0645\u0627\u0647 \u0631\u062c\u0628")
        addZekr(db, 32, 32, "34", "70", "\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0651\u0670\u0647 \u0648 \u0623\u062a\u0648\u0628 \u0625\u0644\u064a\u0647\u0650", "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u064e\u0651\u0647\u064e \u0648\u064e \u0623\u064e\u062a\u064f\u0648\u0628\u064f \u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650", "\u0645\u0627\u0647 \u0631\u062c\u0628")
        addZekr(db, 33, 33, "35", "100", "\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0651\u0670\u0647 \u0630\u0627\u0644\u062c\u0644\u0627\u0644\u2026", "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e \u0630\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u0644\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0652\u0625\u0650\u0643\u0652\u0631\u0627\u0645\u0650 \u0645\u0650\u0646\u0652 \u062c\u064e\u0645\u0650\u064a\u0639\u0650 \u0627\u0644\u0630\u064f\u0651\u0646\u064f\u0648\u0628\u0650 \u0648\u064e\u0627\u0644\u0652\u0622\u062b\u0627\u0645\u0650", "\u0645\u0627\u0647 \u0631\u062c\u0628")
        addZekr(db, 34, 34, "36", "100", "\u0639\u0638\u0645 \u0627\u0644\u0630\u0646\u0628\u2026", "\u0639\u064e\u0638\u064f\u0645\u064e \u0627\u0644\u0630\u064e\u0651\u0646\u0652\u0628\u064f \u0645\u0650\u0646\u0652 \u0639\u064e\u0628\u0652\u062f\u0650\u0643\u064e \u0641\u064e\u0644\u0652\u064a\u064e\u062d\u0652\u0633\u064f\u0646\u0650 \u0627\u0644\u0652\u0639\u064e\u0641\u0652\u0648\u064f \u0645\u0650\u0646\u0652 \u0639\u0650\u0646\u0652\u062f\u0650\u0643\u064e", "\u0645\u0627\u0647 \u0631\u062c\u0628")
    }

    /**
     * Third seed batch, with ids 35 and 36. It runs from onCreate and from onUpgrade when the old
     * version is below 18. Its second row uses a default count string of 1000 instead of 70 or
     * 100.
     */
    fun initZekrNames3(db: SQLiteDatabase) {
        addZekr(db, 35, 35, "37", "70", "\u0627\u0633\u062a\u063a\u0641\u0627\u0631 \u062f\u0631 \u0645\u0627\u0647 \u0634\u0639\u0628\u0627\u0646", "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a \u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u0651\u0627 \u0647\u064f\u0648\u064e \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u0670\u0646\u064f \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u064f \u0627\u0644\u0652\u062d\u064e\u064a\u064f\u0651 \u0627\u0644\u0652\u0642\u064e\u064a\u064f\u0651\u0648\u0652\u0645\u064f \u0648\u064e \u0623\u064e\u062a\u064f\u0648\u0628\u064f \u0625\u0650\u0644\u064e\u064a\u0652\u0647", "\u0645\u0627\u0647 \u0634\u0639\u0628\u0627\u0646")
        addZekr(db, 36, 36, "38", "1000", "\u0630\u06a9\u0631 \u0644\u0627 \u0627\u0644\u0647 \u0627\u0644\u0627 \u0627\u0644\u0644\u0647\u2026 \u0645\u0627\u0647 \u0634\u0639\u0628\u0627\u0646", "\u0644\u064e\u0627\u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0648\u064e \u0644\u0627 \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0625\u0650\u0644\u0651\u0627 \u0625\u0650\u064a\u064e\u0651\u0627\u0647\u064f \u0645\u064f\u062e\u0652\u0644\u0650\u0635\u0650\u064a\u0646\u064e \u0644\u064e\u0647\u064f \u0627\u0644\u062f\u0650\u0651\u064a\u0646\u064e \u0648\u064e \u0644\u064e\u0648\u0652 \u0643\u064e\u0631\u0650\u0647\u064e \u0627\u0644\u0652\u0645\u064f\u0634\u0652\u0631\u0650\u0643\u064f\u0648\u0646", "\u0645\u0627\u0647 \u0634\u0639\u0628\u0627\u0646")
    }

    /**
     * Inserts one seed row through the db argument rather than writableDatabase, so it works
     * during onCreate and onUpgrade. counts fills both default_total_counts and user_total_counts,
     * so a new row starts with the user total equal to the default, and recent_counts starts at
     * "0". A duplicate id makes insert return -1, and the row is skipped with no error.
     */
    fun addZekr(db: SQLiteDatabase, id: Int, order: Int, ids: String, counts: String, name: String, texts: String, category: String) {

        val contentValues = ContentValues()
        contentValues.put("zekr_names_col_id", id)
        contentValues.put("zekr_names_col_name", name)
        contentValues.put("zekr_names_col_order", order)
        contentValues.put("zekr_names_col_texts", texts)
        contentValues.put("zekr_names_col_ids", ids)
        contentValues.put("recent_counts", "0")
        contentValues.put("category", category)
        contentValues.put("default_total_counts", counts)
        contentValues.put("user_total_counts", counts)
        db.insert("zekr_names_table", null, contentValues)
    }

    /**
     * Returns every zekr row, seeded and user-added alike, sorted by the order column. Each row
     * becomes a ZekrName built from every column except is_public. An empty table gives an empty
     * list.
     */
    fun getAllZekrNames(): List<ZekrName> {

        val list = mutableListOf<ZekrName>()
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select * from zekr_names_table ORDER By zekr_names_col_order ASC"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("zekr_names_col_id"))
                    val name = cursor.getString(cursor.getColumnIndex("zekr_names_col_name"))
                    val zekrIds = cursor.getString(cursor.getColumnIndex("zekr_names_col_ids"))
                    val zekrTexts = cursor.getString(cursor.getColumnIndex("zekr_names_col_texts"))
                    val order = cursor.getInt(cursor.getColumnIndex("zekr_names_col_order"))
                    val recent = cursor.getString(cursor.getColumnIndex("recent_counts"))
                    val counts = cursor.getString(cursor.getColumnIndex("user_total_counts"))
                    val defaultCounts = cursor.getString(cursor.getColumnIndex("default_total_counts"))
                    val category = cursor.getString(cursor.getColumnIndex("category"))


                    list.add(ZekrName(id, name, zekrIds, zekrTexts, order, recent, counts, defaultCounts, category))
                } while (cursor.moveToNext())
            }
            cursor.close()

            db.setTransactionSuccessful()

        } finally {
            db.endTransaction()
        }
        return list
    }

    /**
     * Finds the first row whose ids string equals idOfZekr exactly, passing it as a bound
     * argument. When nothing matches, it returns a ZekrName built in memory with id 1, text from
     * R.string.salavat and R.string.salavat_arabic, and both count strings set to 100. No seed row
     * uses id 1.
     */
    fun getZekrName(idOfZekr: String): ZekrName {
        val db = readableDatabase
        db.beginTransaction()
        try {
            val commandQuery = "Select * from zekr_names_table where zekr_names_col_ids = ?"
            val cursor = db.rawQuery(commandQuery, arrayOf(idOfZekr))

            if (cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex("zekr_names_col_id"))
                val name = cursor.getString(cursor.getColumnIndex("zekr_names_col_name"))
                val zekrIds = cursor.getString(cursor.getColumnIndex("zekr_names_col_ids"))
                val zekrTexts = cursor.getString(cursor.getColumnIndex("zekr_names_col_texts"))
                val order = cursor.getInt(cursor.getColumnIndex("zekr_names_col_order"))
                val recent = cursor.getString(cursor.getColumnIndex("recent_counts"))
                val counts = cursor.getString(cursor.getColumnIndex("user_total_counts"))
                val defaultCounts = cursor.getString(cursor.getColumnIndex("default_total_counts"))
                val category = cursor.getString(cursor.getColumnIndex("category"))
                cursor.close()
                return ZekrName(id, name, zekrIds, zekrTexts, order, recent, counts, defaultCounts, category)
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        return ZekrName(1, context.getString(R.string.salavat), "1", context.getString(R.string.salavat_arabic), 1, "0", "100", "100", "عمومی")
    }

    /**
     * Writes the user total and the recent count into every row whose ids string equals ids, and
     * does nothing when none matches. The two UPDATE statements run separately without a
     * transaction, so if the second one fails, the user total has already changed.
     */
    fun updateUserCounts(ids: String, recentCounts: String, userTotalCounts: String) {
        val db = writableDatabase

        val queryStatementUser = "UPDATE  zekr_names_table  SET user_total_counts =  ? WHERE zekr_names_col_ids == ?"
        val queryStatementRecent = "UPDATE  zekr_names_table  SET recent_counts =  ? WHERE zekr_names_col_ids == ?"
        db.execSQL(queryStatementUser, arrayOf(userTotalCounts, ids))
        db.execSQL(queryStatementRecent, arrayOf(recentCounts, ids))
    }

    /**
     * Adds a user zekr without an explicit id, so AUTOINCREMENT assigns one above every id used so
     * far. The single text fills both the name and the texts column, and the category is a fixed
     * literal. The default total is always "100" whatever totalNumber is, while the user total is
     * totalNumber.
     */
    fun addZekrToDb(ids: String, text: String, totalNumber: String, order: Int) {

        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("zekr_names_col_name", text)
        contentValues.put("zekr_names_col_order", order)
        contentValues.put("zekr_names_col_texts", text)
        contentValues.put("zekr_names_col_ids", ids)
        contentValues.put("category", "شخصی")
        contentValues.put("default_total_counts", "100")
        contentValues.put("user_total_counts", totalNumber)
        contentValues.put("recent_counts", "0")
        db.insert("zekr_names_table", null, contentValues)
    }

    /**
     * Adds a row with a caller-chosen id, category, name and text, with totalNumber in both count
     * columns as addZekr does. If the id already exists, insert returns -1 and the table is left
     * unchanged, with no error reported.
     */
    fun addZekrToDb(id: Int, category: String, name: String, order: Int, ids: String, texts: String, totalNumber: String) {

        val db = writableDatabase
        val contentValues = ContentValues()
        contentValues.put("zekr_names_col_name", name)
        contentValues.put("zekr_names_col_order", order)
        contentValues.put("zekr_names_col_texts", texts)
        contentValues.put("zekr_names_col_ids", ids)
        contentValues.put("zekr_names_col_id", id)
        contentValues.put("category", category)
        contentValues.put("default_total_counts", totalNumber)
        contentValues.put("user_total_counts", totalNumber)
        contentValues.put("recent_counts", "0")
        db.insert("zekr_names_table", null, contentValues)
    }

    /**
     * Deletes by row id, not by the ids string. Like removeCheleAvailableNotif, it sends any
     * exception's message to Sentry and does not rethrow.
     */
    fun deleteZekr(id: Int) {
        val db = writableDatabase
        try {
            db.execSQL("delete from zekr_names_table where zekr_names_col_id = $id")
        } catch (e: Exception) {
            Sentry.capture(e.message)
        }
    }

    /**
     * Returns the rows whose category matches the argument through LIKE, sorted by order. Without
     * % or _ in the argument, LIKE acts as an equality test that ignores ASCII letter case. A % or
     * _ in category acts as a wildcard and widens the match.
     */
    fun getZekrWithCategory(category: String): List<ZekrName> {
        val db = readableDatabase
        var list = mutableListOf<ZekrName>()
        db.beginTransaction()
        try {
            val commandQuery = "Select * from zekr_names_table where category LIKE ? ORDER BY zekr_names_col_order ASC"
            val cursor = db.rawQuery(commandQuery, arrayOf(category))

            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("zekr_names_col_id"))
                    val name = cursor.getString(cursor.getColumnIndex("zekr_names_col_name"))
                    val zekrIds = cursor.getString(cursor.getColumnIndex("zekr_names_col_ids"))
                    val zekrTexts = cursor.getString(cursor.getColumnIndex("zekr_names_col_texts"))
                    val order = cursor.getInt(cursor.getColumnIndex("zekr_names_col_order"))
                    val recent = cursor.getString(cursor.getColumnIndex("recent_counts"))
                    val counts = cursor.getString(cursor.getColumnIndex("user_total_counts"))
                    val defaultCounts = cursor.getString(cursor.getColumnIndex("default_total_counts"))
                    val category = cursor.getString(cursor.getColumnIndex("category"))

                    list.add(ZekrName(id, name, zekrIds, zekrTexts, order, recent, counts, defaultCounts, category))
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return list
    }

    /**
     * Scans every zekr row and keeps those whose first ids part is above 1000, in table order.
     * Example: ids 1001 and 1002 joined by the Arabic comma split to a first part of 1001, so the
     * row is kept, while ids "12" is dropped. A first part that is not a number makes toLong throw
     * NumberFormatException, which leaves the method after finally ends the transaction.
     */
    fun getAllPersonalZekrs(): List<ZekrName> {
        val db = readableDatabase
        var list = mutableListOf<ZekrName>()
        db.beginTransaction()
        try {
            val commandQuery = "Select * from zekr_names_table"
            val cursor = db.rawQuery(commandQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    val zekrIds = cursor.getString(cursor.getColumnIndex("zekr_names_col_ids"))

                    // personal zekrs have a first id above 1000; ids are separated by an Arabic comma
                    if (zekrIds.split("\u060c")[0].toLong() > 1000L) {
                        val id = cursor.getInt(cursor.getColumnIndex("zekr_names_col_id"))
                        val name = cursor.getString(cursor.getColumnIndex("zekr_names_col_name"))
                        // Re-reads the same column into a new zekrIds that shadows the outer one
                        // and holds the same value.
                        val zekrIds = cursor.getString(cursor.getColumnIndex("zekr_names_col_ids"))
                        val zekrTexts = cursor.getString(cursor.getColumnIndex("zekr_names_col_texts"))
                        val order = cursor.getInt(cursor.getColumnIndex("zekr_names_col_order"))
                        val recent = cursor.getString(cursor.getColumnIndex("recent_counts"))
                        val counts = cursor.getString(cursor.getColumnIndex("user_total_counts"))
                        val defaultCounts = cursor.getString(cursor.getColumnIndex("default_total_counts"))
                        val category = cursor.getString(cursor.getColumnIndex("category"))

                        list.add(ZekrName(id, name, zekrIds, zekrTexts, order, recent, counts, defaultCounts, category))
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return list
    }
}
