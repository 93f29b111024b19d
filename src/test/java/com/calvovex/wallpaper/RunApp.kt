/*
 * Uses the helpers shared with the wallpapers tests to wait out the first load and to read the
 * screen's ViewModel.
 */
package com.calvovex.wallpaper

import android.view.View
import androidx.core.view.isVisible
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// Starts the app in its host, Robolectric, and prints what the wallpapers screen shows:
// `mvn test -Dtest=RunApp` while the server (or stubs/file_server.py) answers.
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val progress = activity.findViewById<View>(R.id.progressBar)
        // The bar hides once the first load ends, whether or not a page arrived. After ten seconds
        // the run fails.
        idleUntil { !progress.isVisible }
        val images = wallpapersViewModel(activity).images.value
        // Null images means no page arrived, so the latest toast carries the error instead.
        if (images == null) println("Toast: " + ShadowToast.getTextOfLatestToast())
        else println("${images.size} images:\n" + images.joinToString("\n") { it.url })
    }
}
