package ir.telsanix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric hosts the app as a device would, App first, then
 * MainActivity through its launcher intent. Once the stand-in server has registered and logged in
 * the user and the home screen has the server's numbers, it is drawn to target/home.png and its
 * visible texts printed, then those of each of the seven banner pages, turned to one after another.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = startWithStatus()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home screen drawn to target/home.png; visible texts:")
        printTexts(root)
        for (page in 0 until activity.mViewPagerAdapter.itemCount) {
            activity.viewPager.setCurrentItem(page, false)
            waitFor(100) { false }
            println("Banner page ${page + 1}:")
            printTexts((activity.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView)
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
