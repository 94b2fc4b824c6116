/*
 * Checks the Quran and doa handlers against the bundled databases under Robolectric. Each test
 * builds its own handler from the application context. The tests assert exact verse positions,
 * page and juz boundaries, and that all 6236 verse indexes are covered once in order.
 */
package ir.telsanix.database

import ir.telsanix.R
import ir.telsanix.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Quran and doa databases that ship in the assets, read through the app's handlers. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun quranHandlerReadsSurasPagesJuzsAndVerses() {
        val quran = DBQuranHandler(context)
        // Asking sura 1 for ayas 1..400 yields only its seven verses, with global indexes 1 to 7,
        // so a range past the end stops at the last aya.
        assertEquals((1..7).toList(), quran.getSura(1, 1, 400).map { it.index })
        // NUMBEROFAYAS is indexed by sura number, so entry 114 is the length of the last sura.
        assertEquals(Utils.NUMBEROFAYAS[114], quran.getSura(114, 1, 400).size)
        assertEquals(listOf(5, 6, 7), quran.getSura(2, 5, 7).map { it.aya })
        // Each pair is the page's (first, last) verse as sura to aya; page 604, for example, runs
        // from 112:1 to 114:6.
        assertEquals(listOf(1 to 1, 1 to 7), quran.getPageAya(1).let { listOf(it.first(), it.last()) }.map { it.sura to it.aya })
        assertEquals(listOf(2 to 1, 2 to 5), quran.getPageAya(2).let { listOf(it.first(), it.last()) }.map { it.sura to it.aya })
        assertEquals(listOf(18 to 54, 18 to 61), quran.getPageAya(300).let { listOf(it.first(), it.last()) }.map { it.sura to it.aya })
        assertEquals(listOf(112 to 1, 114 to 6), quran.getPageAya(604).let { listOf(it.first(), it.last()) }.map { it.sura to it.aya })
        assertEquals(listOf(78, 1), quran.getFirstAyaOfJuz(30))
        // The first entry of getTakAya is taken as the aya and the second as the sura; getAyaFarsi
        // takes them in that order, while getSuraTranslation takes the sura first.
        val (aya, sura) = quran.getTakAya(0)
        assertEquals(quran.getSuraTranslation(sura, aya, aya)[0].text, quran.getAyaFarsi(aya, sura))
        // Valid getTakAya arguments run from 0 to NUMBER_OF_TAK_AYA - 1, and each returns two
        // values.
        assertTrue(quran.getTakAya(Utils.NUMBER_OF_TAK_AYA - 1).size == 2)
    }

    @Test
    fun pagesCrossingSurasTogetherHoldEveryAyaOnceInOrder() {
        val quran = DBQuranHandler(context)
        assertEquals(listOf(100, 101, 102), quran.getPageAya(600).map { it.sura }.distinct())
        // Pages 1..604 laid end to end must give indexes 1..6236 exactly, so no aya is skipped,
        // repeated or out of order at a page boundary.
        assertEquals((1..6236).toList(), (1..604).flatMap { page -> quran.getPageAya(page).map { it.index } })
    }

    @Test
    fun doaHandlerReadsDoasTheirRowsAndBooks() {
        val doas = DBDoaHandler(context)
        // containsAll lets the list hold other doas besides these ids.
        assertTrue(doas.getDoaNames().map { it.id }.containsAll(listOf(1, 5, 8, 14, 116)))
        assertEquals((1..30).toList(), doas.getDoa(116).map { it.ordering })
        assertEquals("-", doas.getDoaInfo(3).voices)
        assertTrue(doas.getDoaInfo(5).voices != "-")
        assertEquals("quran", doas.getBookName(doas.getDoaInfo(1).book_id))
    }

    @Test
    fun categorySearchMatchesTagsAndNames() {
        val doas = DBDoaHandler(context)
        assertEquals(listOf(116), doas.getDoaWithSameCategories(context.getString(R.string.suitablity)).map { it.id })
        assertEquals(listOf(5), doas.getDoaWithSameCategories("یونس").map { it.id })
        // A query that matches nothing gives an empty list rather than an error.
        assertTrue(doas.getDoaWithSameCategories("کمیل").isEmpty())
    }

    @Test
    fun juzsTogetherHoldEveryAyaAndItsTranslationOnceInOrder() {
        val quran = DBQuranHandler(context)
        assertEquals((1..6236).toList(), (1..30).flatMap { juz -> quran.getJozAyas(juz).map { it.index } })
        assertEquals((1..6236).toList(), (1..30).flatMap { juz -> quran.getJozTranslation(juz).map { it.index } })
    }
}
