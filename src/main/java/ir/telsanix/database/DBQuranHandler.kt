/*
 * Serves read-only Quran queries over a prebuilt SQLite database copied from the app's assets. It
 * uses the same version-check and reinstall scheme as DBDoaHandler, under its own version key.
 * Page and juz methods first look up where the requested unit starts and where the next one
 * starts, in the pages or juzs table. They then call getSura or getSuraTranslation once for each
 * sura between those two points and join the results. Translation queries choose their table from
 * the default shared preferences on every call, and single-aya lookups return an empty string when
 * nothing matches.
 */
package ir.telsanix.database

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

import androidx.preference.PreferenceManager

import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.QuranText

import java.io.File
import java.io.FileOutputStream

class DBQuranHandler(val context: Context): SQLiteOpenHelper( context, DATABASE_NAME, null, DATABASE_VERSION ) {

    // Preference which saves the installed version of the database:
    private val preferences: SharedPreferences = context.getSharedPreferences( context.packageName + ".database_versions", Context.MODE_PRIVATE )
    /**
     * Shares the preferences file with DBDoaHandler, but the key here is "quran", so the two
     * versions are tracked apart. A missing entry reads as 0 and forces the first install.
     */
    private fun installedDatabaseIsOutdated(): Boolean {
        return preferences.getInt( DATABASE_NAME, 0 ) < DATABASE_VERSION
    }

    private fun writeDatabaseVersionInPreferences(){
        val editor = preferences.edit()
        editor.putInt( DATABASE_NAME, DATABASE_VERSION )
        editor.apply()
    }

    private fun installDatabaseFromAssets(){
        // Same copy as in DBDoaHandler: the asset is opened outside the try, and errors during the
        // copy are wrapped in a RuntimeException.
        val inputStream = context.assets.open( "$ASSETS_PATH/$DATABASE_NAME.db" )
        try {
            val outputFile = File( context.getDatabasePath( DATABASE_NAME ).path )
            inputStream.use { FileOutputStream( outputFile ).use { outputStream ->
                inputStream.copyTo( outputStream )
                outputStream.flush()
            } }
        }
        catch ( e: Throwable ){
            throw RuntimeException("The ${DATABASE_NAME} database couldn't be installed.", e)
        }
    }

    @Synchronized
    private fun installOrUpdateIfNecessary(){
        if( installedDatabaseIsOutdated() ) {
            context.deleteDatabase( DATABASE_NAME )
            installDatabaseFromAssets()
            // The version is written only after a successful copy, so a failed copy is retried on
            // the next access.
            writeDatabaseVersionInPreferences()
        }
    }

    override fun getWritableDatabase(): SQLiteDatabase {
        throw RuntimeException( "The $DATABASE_NAME database is not writable." )
    }

    override fun getReadableDatabase(): SQLiteDatabase {
        // Every query reaches this override through readableDatabase, so each call re-checks the
        // installed version before opening.
        installOrUpdateIfNecessary()
        return super.getReadableDatabase()
    }

    override fun onCreate(db: SQLiteDatabase?) {}
    /**
     * The asset file carries the schema, so these hooks are empty.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
    override fun onDowngrade( db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        throw SQLiteException( "Can't downgrade database from version $oldVersion to $newVersion" )
    }


    /**
     * Returns [sura, aya] where the given juz starts. It assumes the juzs row exists.
     */
    fun getFirstAyaOfJuz( numberOfJuz: Int ): List<Int> {
        val qsql = "SELECT * from juzs WHERE id = $numberOfJuz"
        val cursor = readableDatabase.rawQuery( qsql, null )
        cursor.moveToFirst()
        val suraAya = ArrayList<Int>()

        val suraNum = cursor.getInt( cursor.getColumnIndex("sura"))
        val ayaNum = cursor.getInt( cursor.getColumnIndex("aya"))
        cursor.close()

        suraAya.add( suraNum )
        suraAya.add( ayaNum )
        return suraAya
    }

    /**
     * Fetches every aya of the sura and keeps those with fromAya <= aya <= toAya, filtering in
     * Kotlin rather than in SQL. For example, fromAya 5 and toAya 7 keep 5, 6 and 7, and a toAya
     * below fromAya keeps nothing. A sura with no rows gives an empty list.
     */
    fun getSura( numberOfSura: Int, fromAya: Int, toAya: Int ): MutableList<QuranText>{

        val quranText = ArrayList<QuranText>()
        val qsql = "SELECT * from quran_text WHERE sura = $numberOfSura"
        val cursor = readableDatabase.rawQuery( qsql, null )

        if( cursor.moveToFirst() ){
            while( !cursor.isAfterLast ){
                val ayaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
                if( ayaNumber > fromAya-1 && ayaNumber < toAya+1 ){
                    val id = cursor.getInt(cursor.getColumnIndex("index"))
                    val sura = cursor.getInt( cursor.getColumnIndex("sura"))
                    val text = cursor.getString( cursor.getColumnIndex("text"))

                    val newQuranText = QuranText( id, sura, ayaNumber, text )
                    quranText.add( newQuranText )
                }
                cursor.moveToNext()
            }
            cursor.close()
        }
        return quranText
    }


    /**
     * A page runs from its own pages row up to the aya before the next page's row, and the sura
     * gap between those two rows picks the branch. For example, rows at sura 2 aya 6 and sura 2
     * aya 17 give difference 0 and the call getSura(2, 6, 16).
     */
    fun getPageAya( numberOfPage: Int): MutableList<QuranText>{
        var quranText: MutableList<QuranText> = ArrayList()

        val qsql = "SELECT * from pages WHERE id = ?"

        val cursor = readableDatabase.rawQuery( qsql, arrayOf( numberOfPage.toString() ))
        cursor.moveToFirst()

        val firstSuraNumber = cursor.getInt( cursor.getColumnIndex("sura"))
        val firstAyaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
        cursor.close()


        // Pages below 604 have a following row to bound them, and page 604 is handled on its own.
        // Any other number returns the empty starting list.
        if( numberOfPage < 604 ){
            val cursor2 = readableDatabase.rawQuery( qsql, arrayOf( (numberOfPage+1).toString() ))
            cursor2.moveToFirst()

            val lastSuraNumber = cursor2.getInt( cursor2.getColumnIndex("sura"))
            val lastAyaNumber = cursor2.getInt( cursor2.getColumnIndex("aya"))
            cursor2.close()

            val difference = lastSuraNumber - firstSuraNumber
            if( difference == 0 ){
                // Assigns the returned list outright, while the other branches add to the empty
                // starting list; that is why quranText is a var.
                quranText = getSura( firstSuraNumber, firstAyaNumber, lastAyaNumber-1 )
            }

            if( difference == 1 ){
                var tempText: List<QuranText>
                tempText = getSura( firstSuraNumber, firstAyaNumber, 400 )
                quranText.addAll( tempText )

                // If the next page starts at aya 1, this range is 1 to 0 and nothing is added, so
                // the page ends with the rest of the first sura.
                tempText = getSura( firstSuraNumber+1, 1, lastAyaNumber-1 )
                quranText.addAll( tempText )
            }

            if( difference == 2 ){
                var tempText: List<QuranText>
                tempText = getSura( firstSuraNumber, firstAyaNumber, 400 )
                quranText.addAll( tempText )

                // Each middle sura is taken from aya 1 with 400 as the upper bound.
                tempText = getSura( firstSuraNumber+1, 1, 400 )
                quranText.addAll( tempText )

                tempText = getSura( firstSuraNumber+2, 1, lastAyaNumber-1 )
                quranText.addAll( tempText )
            }

            if( difference == 3 ){
                var tempText: List<QuranText>
                tempText = getSura( firstSuraNumber, firstAyaNumber, 400 )
                quranText.addAll( tempText )

                tempText = getSura( firstSuraNumber+1, 1, 400 )
                quranText.addAll( tempText )

                tempText = getSura( firstSuraNumber+2, 1, 400 )
                quranText.addAll( tempText )

                tempText = getSura( firstSuraNumber+3, 1, lastAyaNumber-1 )
                quranText.addAll( tempText )
            }
        }
        else if( numberOfPage == 604 ){
            // The last page ignores firstAyaNumber: it starts at aya 1 and takes three consecutive
            // suras beginning at firstSuraNumber.
            var tempText: List<QuranText>
            tempText = getSura( firstSuraNumber, 1, 400 )
            quranText.addAll( tempText )

            tempText = getSura( firstSuraNumber+1, 1, 400 )
            quranText.addAll( tempText )

            tempText = getSura( firstSuraNumber+2, 1, 400 )
            quranText.addAll( tempText )
        }


        return quranText
    }

    /**
     * Uses the same bounds scheme as getPageAya, with juzs rows numberOfJoz and numberOfJoz+1; juz
     * 30 has no next row and runs to the end of sura 114. Any positive difference is handled here,
     * not only 0 to 3.
     */
    fun getJozAyas( numberOfJoz: Int ): MutableList<QuranText>{
        var quranText: MutableList<QuranText> = ArrayList()

        val qsql = "SELECT * from juzs WHERE id = ?"

        val cursor = readableDatabase.rawQuery( qsql, arrayOf( numberOfJoz.toString() ))
        cursor.moveToFirst()

        val firstSuraNumber = cursor.getInt( cursor.getColumnIndex("sura"))
        val firstAyaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
        cursor.close()

        val cursor2 = readableDatabase.rawQuery( qsql, arrayOf( (numberOfJoz+1).toString() ))
        val hasNext = cursor2.moveToFirst()

        // With no next row, the bounds become sura 114 and aya 401, so the closing call is
        // getSura(114, 1, 400).
        val lastSuraNumber = if( hasNext ) cursor2.getInt( cursor2.getColumnIndex("sura")) else 114
        val lastAyaNumber = if( hasNext ) cursor2.getInt( cursor2.getColumnIndex("aya")) else 401
        cursor2.close()

        val difference = lastSuraNumber - firstSuraNumber
        if( difference == 0 ){
            quranText = getSura( firstSuraNumber, firstAyaNumber, lastAyaNumber-1 )
        }

        if( difference == 1 ){
            var tempText: List<QuranText>
            tempText = getSura( firstSuraNumber, firstAyaNumber, 400 )
            quranText.addAll( tempText )

            tempText = getSura( firstSuraNumber+1, 1, lastAyaNumber-1 )
            quranText.addAll( tempText )
        }

        // The list runs in order: the first sura, the middle suras whole, then the last sura up to
        // the aya before the next juz. For example, starting at sura 5 with difference 3 gives 5,
        // 6, 7, 8.
        if( difference > 1 ){
            var tempText: List<QuranText>
            tempText = getSura( firstSuraNumber, firstAyaNumber, 400 )
            quranText.addAll( tempText )

            for( i in 1 until difference ){
                tempText = getSura( firstSuraNumber+i, 1, 400 )
                quranText.addAll( tempText )
            }

            // lastSuraNumber equals firstSuraNumber + difference, so this closing partial sura
            // follows directly after the last whole one added by the loop.
            tempText = getSura( lastSuraNumber, 1, lastAyaNumber-1 )
            quranText.addAll( tempText )
        }

        return quranText
    }

    /**
     * Uses the same bounds as getJozAyas but reads the selected translation table instead of
     * quran_text. For example, if the rows were sura 2 aya 142 and sura 2 aya 253, the difference
     * is 0 and the call is getSuraTranslation(2, 142, 252).
     */
    fun getJozTranslation( numberOfJoz: Int ): MutableList<QuranText>{

        var quranText: MutableList<QuranText> = ArrayList()
        val qsql = "SELECT * from juzs WHERE id = ?"

        val cursor = readableDatabase.rawQuery( qsql, arrayOf( numberOfJoz.toString() ))
        cursor.moveToFirst()

        val firstSuraNumber = cursor.getInt( cursor.getColumnIndex("sura"))
        val firstAyaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
        cursor.close()

        val cursor2 = readableDatabase.rawQuery( qsql, arrayOf( (numberOfJoz+1).toString() ))
        val hasNext = cursor2.moveToFirst()

        // Same 114 and 401 fallback as in getJozAyas when the juz has no following row.
        val lastSuraNumber = if( hasNext ) cursor2.getInt( cursor2.getColumnIndex("sura")) else 114
        val lastAyaNumber = if( hasNext ) cursor2.getInt( cursor2.getColumnIndex("aya")) else 401
        cursor2.close()

        val difference = lastSuraNumber - firstSuraNumber
        if( difference == 0 ){
            // Difference 0 replaces the starting list with the result, and the other branches
            // append to it.
            quranText = getSuraTranslation( firstSuraNumber, firstAyaNumber, lastAyaNumber-1 )
        }

        if( difference == 1 ){
            var tempText: List<QuranText>
            tempText = getSuraTranslation( firstSuraNumber, firstAyaNumber, 400 )
            quranText.addAll( tempText )

            tempText = getSuraTranslation( firstSuraNumber+1, 1, lastAyaNumber-1 )
            quranText.addAll( tempText )
        }

        if( difference > 1 ){
            var tempText: List<QuranText>
            tempText = getSuraTranslation( firstSuraNumber, firstAyaNumber, 400 )
            quranText.addAll( tempText )

            for( i in 1 until difference ){
                tempText = getSuraTranslation( firstSuraNumber+i, 1, 400 )
                quranText.addAll( tempText )
            }

            tempText = getSuraTranslation( lastSuraNumber, 1, lastAyaNumber-1 )
            quranText.addAll( tempText )
        }

        return quranText
    }


    /**
     * Mirrors getPageAya branch for branch, but takes its text from getSuraTranslation, so the two
     * stay in step only while both are changed together.
     */
    fun getPageTranslation( numberOfPage: Int): MutableList<QuranText>{
        var quranText: MutableList<QuranText> = ArrayList()

        val qsql = "SELECT * from pages WHERE id = ?"

        val cursor = readableDatabase.rawQuery( qsql, arrayOf( numberOfPage.toString() ))
        cursor.moveToFirst()

        val firstSuraNumber = cursor.getInt( cursor.getColumnIndex("sura"))
        val firstAyaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
        cursor.close()


        if( numberOfPage < 604 ){
            val cursor2 = readableDatabase.rawQuery( qsql, arrayOf( (numberOfPage+1).toString() ))
            cursor2.moveToFirst()

            val lastSuraNumber = cursor2.getInt( cursor2.getColumnIndex("sura"))
            val lastAyaNumber = cursor2.getInt( cursor2.getColumnIndex("aya"))
            cursor2.close()

            val difference = lastSuraNumber - firstSuraNumber
            if( difference == 0 ){
                quranText = getSuraTranslation( firstSuraNumber, firstAyaNumber, lastAyaNumber-1 )
            }

            if( difference == 1 ){
                var tempText: List<QuranText>
                tempText = getSuraTranslation( firstSuraNumber, firstAyaNumber, 400 )
                quranText.addAll( tempText )

                tempText = getSuraTranslation( firstSuraNumber+1, 1, lastAyaNumber-1 )
                quranText.addAll( tempText )
            }

            if( difference == 2 ){
                var tempText: List<QuranText>
                tempText = getSuraTranslation( firstSuraNumber, firstAyaNumber, 400 )
                quranText.addAll( tempText )

                tempText = getSuraTranslation( firstSuraNumber+1, 1, 400 )
                quranText.addAll( tempText )

                tempText = getSuraTranslation( firstSuraNumber+2, 1, lastAyaNumber-1 )
                quranText.addAll( tempText )
            }

            if( difference == 3 ){
                var tempText: List<QuranText>
                tempText = getSuraTranslation( firstSuraNumber, firstAyaNumber, 400 )
                quranText.addAll( tempText )

                tempText = getSuraTranslation( firstSuraNumber+1, 1, 400 )
                quranText.addAll( tempText )

                tempText = getSuraTranslation( firstSuraNumber+2, 1, 400 )
                quranText.addAll( tempText )

                tempText = getSuraTranslation( firstSuraNumber+3, 1, lastAyaNumber-1 )
                quranText.addAll( tempText )
            }
        }
        else if( numberOfPage == 604 ){
            var tempText: List<QuranText>
            // As in getPageAya, page 604 starts each of its three suras at aya 1.
            tempText = getSuraTranslation( firstSuraNumber, 1, 400 )
            quranText.addAll( tempText )

            tempText = getSuraTranslation( firstSuraNumber+1, 1, 400 )
            quranText.addAll( tempText )

            tempText = getSuraTranslation( firstSuraNumber+2, 1, 400 )
            quranText.addAll( tempText )
        }


        return quranText
    }

    /**
     * Applies the same inclusive startAya to endAya filter as getSura, but to the translation
     * table chosen in the preferences.
     */
    fun getSuraTranslation( numberOfSura: Int, startAya: Int, endAya: Int ): MutableList<QuranText>{

        val quranText = ArrayList<QuranText>()

        // defSharedPrf: Default Shared Preference
        val defSharedPrf: SharedPreferences = PreferenceManager.getDefaultSharedPreferences( context )
        val translationPrefKey = context.resources.getString( R.string.translation_pref_key )
        // The stored preference value is a key into Utils.TRANSLATION_NAMES, which yields the
        // table name; when nothing is stored, a fixed default key is looked up. Because the
        // preferences are read on each call, switching translation takes effect on the next query.
        val currentTrans = Utils.TRANSLATION_NAMES[defSharedPrf.getString( translationPrefKey, "انصاریان" )]
        // The table name is built into the string because SQL placeholders can bind values but not
        // table names.
        val qsql = "SELECT * FROM  $currentTrans WHERE sura = $numberOfSura"

        val cursor = readableDatabase.rawQuery( qsql, null )

        if( cursor.moveToFirst() ){
            while( !cursor.isAfterLast ){
                val ayaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
                if( ayaNumber > startAya-1 && ayaNumber < endAya+1 ){
                    val id = cursor.getInt(cursor.getColumnIndex("index"))
                    val sura = cursor.getInt( cursor.getColumnIndex("sura"))
                    val aya = cursor.getInt( cursor.getColumnIndex("aya"))
                    val text = cursor.getString( cursor.getColumnIndex("text"))

                    val newQuranText = QuranText( id, sura, aya, text )
                    quranText.add( newQuranText )
                }
                cursor.moveToNext()
            }
            cursor.close()
        }
        return quranText
    }

    /**
     * Reads the row whose id is number + 1, so number 0 reads row 1. It returns [aya, sura], the
     * reverse of getFirstAyaOfJuz's [sura, aya], or an empty list when no row matches.
     */
    fun getTakAya( number: Int ): List<Int> {

        val qsql = "SELECT * FROM  ${Utils.TAK_AYA_TABLE_NAME}  WHERE id = ($number + 1)"

        val cursor = readableDatabase.rawQuery( qsql, null )

        val suraAya = ArrayList<Int>()
        if( cursor.moveToFirst() ){

            val ayaNumber = cursor.getInt( cursor.getColumnIndex("aya"))
            val suraNumber = cursor.getInt( cursor.getColumnIndex("sura"))

            suraAya.add(ayaNumber)
            suraAya.add(suraNumber)
        }
        cursor.close()

        return suraAya
    }

    /**
     * Returns the text of one aya from quran_text, or an empty string when the sura and aya match
     * no row.
     */
    fun getAyaArabic( ayaNumber: Int, suraNumber: Int ): String {
        val qsql = "SELECT * from quran_text WHERE sura = $suraNumber and aya = $ayaNumber"
        val strAyaArabic: String
        val cursor = readableDatabase.rawQuery( qsql, null )
        if( cursor.moveToFirst() ){
            strAyaArabic = cursor.getString( cursor.getColumnIndex("text") )
            cursor.close()
        }else{
            strAyaArabic = ""
        }

        return strAyaArabic
    }

    fun getAyaFarsi( ayaNumber: Int, suraNumber: Int ): String {

        // Uses the same preference lookup as getSuraTranslation, so the text comes from whichever
        // translation is currently selected.
        val currentTrans = Utils.TRANSLATION_NAMES[PreferenceManager.getDefaultSharedPreferences( context ).getString(context.resources.getString( R.string.translation_pref_key  ), "انصاریان")]
        val qsql = "SELECT * from $currentTrans WHERE sura = $suraNumber and aya = $ayaNumber"
        val strAyaFarsi: String

        val cursor = readableDatabase.rawQuery( qsql, null )

        if( cursor.moveToFirst() ){
            strAyaFarsi = cursor.getString( cursor.getColumnIndex("text"))
        }else{
            strAyaFarsi = ""
        }
        cursor.close()

        return strAyaFarsi
    }

    companion object {
        const val DATABASE_NAME = "quran"
        /**
         * Raising this makes the next access delete the database and copy databases/quran.db from
         * assets again.
         */
        const val DATABASE_VERSION = 8
        const val ASSETS_PATH = "databases"

        const val PAGES_TABLE = "pages"
        const val JOZS_TABLE = "juzs"
        const val QURAN_TEXT_TABLE = "quran_text"
    }

}
