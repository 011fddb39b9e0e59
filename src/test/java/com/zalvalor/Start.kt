/*
 * show advances the main looper a second so pending work runs, then draws the window's decor view
 * into a bitmap and writes it as a PNG named after the screen's class. Native graphics mode makes
 * that drawing produce real pixels.
 */
package com.zalvalor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): the app from its launcher, through the splash to the next
 * screen, each screen printed and saved as target/screenshots/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    @Test
    fun start() {
        grantPermissions()
        show(launch())
        show(next<Activity>())
    }

    private fun show(screen: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view: View = screen.window.decorView
        // Sized from the laid-out window; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/${screen.javaClass.simpleName}.png")
        // Creates target/screenshots if it is missing.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen.javaClass.name} -> $file")
    }
}
