/*
 * Starts the app the way a device launcher would. It starts the server and routing, then the
 * activity the manifest names as launcher, then the main screen from the intent that activity
 * started. It waits until the home-tab and update request states are both in the awaited ranges.
 * It then prints every visible text of the screen and draws the window to a PNG, with any showing
 * dialog centred over the dimmed screen.
 */
package com.pellavia.www.company.gpga

import android.graphics.*
import android.view.*
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pellavia.*
import com.pellavia.www.company.gpga.comm.view.MainActivity
import com.pellavia.www.company.gpga.comm.vm.MainViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command, `mvn -B test -Dtest=LaunchApp` (the plain test run leaves it out):
 * the stand-in server with its sample data, then the manifest's launcher as the app's host starts
 * it; prints the texts of the screen it reaches and draws it to target/screens/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    /**
     * Walks the view tree depth first and skips any view that is not shown, along with its
     * children. It collects the non-blank texts of TextViews in child order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> listOf()
    }

    @Test
    fun launch() {
        startServer()
        startRouter()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class is looked up by name, so the test follows whichever activity the
        // manifest declares.
        Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java), launcher).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val model = ViewModelProvider(main).get(MainViewModel::class.java)
        idleUntil { model.homeTabLiveData.state.value?.state in 2..4 && model.getUpdateAppLiveData.state.value?.state in 2..3 }
        val root = main.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        println("Screen ${main.javaClass.simpleName}:\n  " + texts(root).joinToString("\n  "))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            println("Dialog:\n  " + texts(dialog).joinToString("\n  "))
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            // Centres the dialog on the screen. For example, a 300 px wide dialog on the 720 px
            // wide screen shifts 210 px to the right.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val png = File("target/screens/launch.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn to " + png.absolutePath)
    }
}
