/*
 * Runs the app from its launcher activity against a StandInServer and records the screen it
 * settles on. It first registers the manifest's content providers, then builds the launch
 * activity. For a fixed number of rounds it idles the main looper, and whenever the current
 * activity starts another one, it builds that one in its place. The last activity's visible view
 * tree is written as indented text, and its decor view is drawn into a PNG.
 */
package com.project.vivareal.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.project.vivareal.VivaApplication
import com.project.vivareal.stub.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app as its host does, with the stand-in backend, from the
 * launcher activity on, and writes what the screen shows to target/start (screen.txt, screen.png).
 * Not a test: run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VivaApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer().start()
        // The app is pointed at the server through this system property. The finally block clears
        // it and stops the server even if startup throws.
        System.setProperty("backend.host", server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The manifest's providers (Picasso, Facebook, androidx.startup), created as the platform does.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
            }
            var activity: Activity = Robolectric.buildActivity(
                Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                    .asSubclass(Activity::class.java)
            ).setup().get()
            // 200 rounds with 10 ms sleeps give the app about 2 s to settle. Only the latest
            // started activity is kept, and the earlier ones are never destroyed.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity pops the intent, so each start is followed only once.
                val next: Intent? = shadowOf(activity).nextStartedActivity
                if (next != null) {
                    activity = Robolectric.buildActivity(
                        Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                    ).setup().get()
                }
                Thread.sleep(10)
            }
            val root = activity.window.decorView
            val out = File("target/start").apply { mkdirs() }
            File(out, "screen.txt").writeText(activity.javaClass.name + "\n" + describe(root, ""))
            // coerceAtLeast(1) is needed because createBitmap throws on a zero width or height,
            // which a decor view that was never laid out has.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${out.absolutePath}: ${activity.javaClass.simpleName}")
        } finally {
            server.shutdown()
            System.clearProperty("backend.host")
        }
    }

    /**
     * Worked example: a visible LinearLayout holding a TextView with id title and text "Oi" gives
     * "LinearLayout" followed by "  TextView #title "Oi"". Views that are INVISIBLE or GONE drop
     * out together with their whole subtree.
     */
    private fun describe(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        // getResourceEntryName throws for an id with no resource entry, such as one made at
        // runtime. In that case the id is left out.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.simpleName}$id$text\n"
        return line + if (view is ViewGroup) (0 until view.childCount).joinToString("") { describe(view.getChildAt(it), "$indent  ") } else ""
    }
}
