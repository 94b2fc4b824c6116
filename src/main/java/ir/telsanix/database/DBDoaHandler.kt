/*
 * Serves read-only queries over a prebuilt SQLite database shipped in the app's assets. Every
 * query goes through readableDatabase. Its getter first compares the version recorded in a private
 * preferences file with DATABASE_VERSION. When the recorded version is lower, it deletes the
 * on-device copy and copies the asset file over it before the helper opens it. The query methods
 * turn rows of the doa, doa_text and book tables into lists of DoaModel or DoaName, a single
 * DoaInfo, or a book name.
 */
package ir.telsanix.database

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

import ir.telsanix.Utils
import ir.telsanix.database.model.DoaInfo
import ir.telsanix.database.model.DoaModel
import ir.telsanix.database.model.DoaName

import java.io.File
import java.io.FileOutputStream

class DBDoaHandler(
      val context: Context
): SQLiteOpenHelper( context, DATABASE_NAME, null, DATABASE_VERSION ) {

    // Preference which saves the installed version of the database:
    private val preferences: SharedPreferences = context.getSharedPreferences( context.packageName + ".database_versions", Context.MODE_PRIVATE )

    /**
     * A missing entry reads as 0, so on first run the check is 0 < 55 and the asset copy is
     * installed. The preferences file is named after the package, not the database, and each
     * handler stores its version under its own DATABASE_NAME key.
     */
    private fun installedDatabaseIsOutdated(): Boolean {
        return preferences.getInt( DATABASE_NAME, 0 ) < DATABASE_VERSION
    }

    private fun writeDatabaseVersionInPreferences(){
        val editor = preferences.edit()
        editor.putInt( DATABASE_NAME, DATABASE_VERSION )
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later check in the same process already sees the new version.
        editor.apply()
    }

    private fun installDatabaseFromAssets(){
        // The asset is opened before the try block. A missing asset therefore raises the asset
        // manager's own exception, while errors during the copy are rethrown wrapped in a
        // RuntimeException.
        val inputStream = context.assets.open( "$ASSETS_PATH/$DATABASE_NAME.db" )
        try {
            val outputFile = File( context.getDatabasePath( DATABASE_NAME ).path )
            inputStream.use { FileOutputStream( outputFile ).use { outputStream ->
                inputStream.copyTo( outputStream )
                outputStream.flush()
            } }
        }
        catch ( e: Throwable ){
            throw RuntimeException( "The ${DATABASE_NAME} database couldn't be installed.", e )
        }
    }

    /**
     * Locks on this instance, so two threads sharing one handler can't copy the file at the same
     * time; separate handler instances don't share this lock.
     */
    @Synchronized
    private fun installOrUpdateIfNecessary(){
        if( installedDatabaseIsOutdated() ) {
            // deleteDatabase also removes the journal and companion files beside the database, so
            // nothing stale is left next to the fresh copy.
            context.deleteDatabase( DATABASE_NAME )
            installDatabaseFromAssets()
            // The version is recorded only after the copy returns. If the copy throws, the stored
            // version stays low and the next access tries again.
            writeDatabaseVersionInPreferences()
        }
    }

    override fun getWritableDatabase(): SQLiteDatabase {
        // Any request for a writable database fails; only the readable path installs and opens the
        // file.
        throw RuntimeException( "The $DATABASE_NAME database is not writable." )
    }

    override fun getReadableDatabase(): SQLiteDatabase {
        // Installing before calling super makes the helper open the freshly copied file. Kotlin's
        // readableDatabase property calls this override, so every query re-runs the version check.
        installOrUpdateIfNecessary()
        return super.getReadableDatabase()
    }

    /**
     * The schema comes entirely from the asset file, so the creation and upgrade hooks do nothing.
     */
    override fun onCreate(db: SQLiteDatabase?) {}

    override fun onUpgrade( db: SQLiteDatabase?, oldVersion: Int, newVersion: Int ) {}

    override fun onDowngrade( db: SQLiteDatabase?, oldVersion: Int, newVersion: Int ) {
        // The framework calls this when the file's stored version is above DATABASE_VERSION, and
        // the open then fails.
        throw SQLiteException( "Can't downgrade database from version $oldVersion to $newVersion" )
    }

    /**
     * Returns the text rows of one doa, sorted by their ordering column; an id with no rows gives
     * an empty list.
     */
    fun getDoa( id: Int ): List<DoaModel> {

        val allDoa = ArrayList<DoaModel>()

        val cursor = readableDatabase.rawQuery("SELECT * from $DOA_TEXT_TABLE where doa_id = " + id + " ORDER BY ordering ASC", null)

        if( cursor.moveToFirst() ) {

            while ( !cursor.isAfterLast ) {
                val doaId = cursor.getInt(cursor.getColumnIndex("id"))
                val doaAr = cursor.getString(cursor.getColumnIndex("text"))
                val doaFa = cursor.getString(cursor.getColumnIndex("text_fa"))
                val doaOrder = cursor.getInt(cursor.getColumnIndex("ordering"))
                val doaLinks = cursor.getString(cursor.getColumnIndex("links"))
                val doaModel = DoaModel(doaId, doaAr, doaFa, doaOrder, doaLinks)

                allDoa.add( doaModel )
                cursor.moveToNext()
            }
        }
        cursor.close()
        return allDoa

    }

    fun getDoaNames(): List<DoaName>{
        val doaNames = ArrayList<DoaName>()
        val cursor = readableDatabase.rawQuery("SELECT * from doa ORDER BY ordering ASC", null)

        if( cursor.moveToFirst() ){
            while( !cursor.isAfterLast ){
                val doaName: String = cursor.getString( cursor.getColumnIndex( "name" ) )
                val doaId: Int = cursor.getInt( cursor.getColumnIndex( "id" ) )

                val doaNameObject = DoaName( doaId, doaName )
                doaNames.add( doaNameObject )
                cursor.moveToNext()
            }
            cursor.close()
        }
        return doaNames
    }

    /**
     * Matches category as a substring of either tags or name. Both placeholders are bound to the
     * same pattern, for example "x" becomes "%x%" in each.
     */
    fun getDoaWithSameCategories( category: String ): List<DoaName>{
        val doaNames = ArrayList<DoaName>()
        val query = "SELECT * from doa WHERE tags LIKE ? or name LIKE ? ORDER BY ordering ASC"
        val cursor = readableDatabase.rawQuery( query, arrayOf( "%$category%", "%$category%" ) )

        if( cursor.moveToFirst() ) {
            while( !cursor.isAfterLast ) {
                val doaName: String = cursor.getString( cursor.getColumnIndex( "name" ) )
                val doaId: Int = cursor.getInt( cursor.getColumnIndex( "id" ) )

                val doaNameObject = DoaName( doaId, doaName )
                doaNames.add( doaNameObject )
                cursor.moveToNext()

            }
        }
        cursor.close()
        return doaNames
    }

    /**
     * Expects the id to exist. With no matching row, doaInfo stays null and the !! throws
     * NullPointerException.
     */
    fun getDoaInfo( id: Int): DoaInfo {
        val cursor = readableDatabase.rawQuery("SELECT * from $DOA_TABLE where id = $id", null)
        var doaInfo: DoaInfo? = null

        if( cursor.moveToFirst() ){

            val audioCode = cursor.getString( cursor.getColumnIndex( Utils.AUDIO_CODE_DB_NAME ))
            val doaName = cursor.getString( cursor.getColumnIndex( "name" ) )
            val voices = cursor.getString( cursor.getColumnIndex( "voices" ) )
            val bookId = cursor.getInt( cursor.getColumnIndex( "book_id" ))

            doaInfo = DoaInfo( id, bookId, doaName, audioCode, voices )
        }
        cursor.close()

        return doaInfo!!

    }

    fun getBookName( bookId: Int ): String {
        val cursor = readableDatabase.rawQuery("SELECT * from $BOOK_TABLE where id = $bookId", null)

        // Falls back to DATABASE_NAME when no book row matches bookId.
        var bookName = DATABASE_NAME

        if( cursor.moveToFirst() ){
            bookName = cursor.getString( cursor.getColumnIndex( "name_en" ) )
        }
        cursor.close()

        return bookName
    }

    companion object {

        const val DATABASE_NAME = "mafatih"
        /**
         * Raising this above the stored value makes the next readable access delete the database
         * and copy databases/mafatih.db again.
         */
        const val DATABASE_VERSION = 55
        const val ASSETS_PATH = "databases"

        const val DOA_TEXT_TABLE = "doa_text"
        const val DOA_TABLE = "doa"
        const val BOOK_TABLE = "book"

    }

}
