package com.calvovex.wallpaper

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.calvovex.wallpaper.ui.wallpapers.WallpapersViewModel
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
        idleUntil { !progress.isVisible }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val images = ViewModelProvider(fragment)[WallpapersViewModel::class.java].images.value
        if (images == null) println("Toast: " + ShadowToast.getTextOfLatestToast())
        else println("${images.size} images:\n" + images.joinToString("\n") { it.url })
    }
}
