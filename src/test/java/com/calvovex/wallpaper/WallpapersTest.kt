/*
 * Tests the wallpapers screen end to end against a local file server. Each test starts the server
 * from its own temporary folder of 45 empty images. Each test then opens MainActivity under
 * Robolectric, waits for loads by running the main looper, and checks row counts: the first page
 * shows 20 rows, and scrolls bring 40, then 45.
 */
package com.calvovex.wallpaper

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvovex.wallpaper.api.FileRepository
import com.calvovex.wallpaper.api.SERVER_URL
import com.calvovex.wallpaper.ui.wallpapers.WallpapersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.Socket
import java.nio.file.Files

// Runs the main looper until the condition holds, for ten seconds at most.
fun idleUntil(condition: () -> Boolean) {
    // Under Robolectric, posted main-thread work runs only on idle(). Each pass therefore drains
    // it, checks the condition, then sleeps 20 ms so background work can progress.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        Thread.sleep(20)
    }
}

// The wallpapers screen's ViewModel, as the screen holds it.
fun wallpapersViewModel(activity: MainActivity) = ViewModelProvider(
    activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
)[WallpapersViewModel::class.java]

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val folder: File = Files.createTempDirectory("wallpapers").toFile()
    private lateinit var server: Process
    private lateinit var screen: View
    private var loads = 0
    private val list get() = screen.findViewById<RecyclerView>(R.id.recyclerView)
    private val progress get() = screen.findViewById<View>(R.id.progressBar)
    private val count get() = list.adapter!!.itemCount

    @Before
    fun startServer() {
        // Writing is skipped when files already exist, because one test calls startServer again
        // after stopping it. The 45 files give two full pages of 20 and a last page of 5.
        if (folder.list()!!.isEmpty()) (1..45).forEach { File(folder, "wallpaper%02d.png".format(it)).writeText("") }
        server = ProcessBuilder("python3", "stubs/file_server.py", folder.path)
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        // Polls until the port accepts a connection, so that no test opens the screen before the
        // server listens.
        idleUntil { runCatching { Socket("localhost", 8080).close() }.isSuccess }
    }

    @After
    fun stopServer() {
        server.destroy()
        server.waitFor()
    }

    private fun open(): WallpapersViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = activity.window.decorView
        idleUntil { !progress.isVisible }
        // From here on, every switch of isLoading to true is counted. The first page's load
        // happened before this observer was attached, so it is not counted.
        return wallpapersViewModel(activity).apply { isLoading.observeForever { if (it) loads++ } }
    }

    // Scrolls to the last item and waits for what that loads; true when it asked for a page.
    private fun scrollToEnd(): Boolean {
        val before = loads
        // Jumping to the top first makes the jump to the end change the visible range, and that
        // change is what fires onScrolled.
        list.scrollToPosition(0)
        idleUntil { true }
        list.scrollToPosition(count - 1)
        idleUntil { !progress.isVisible }
        return loads > before
    }

    @Test
    fun openingShowsFirstPage() {
        open()
        assertEquals(20, count)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun scrollingAppendsPagesUntilTheLast() {
        // A ViewModel built outside any screen is asked for more before any load, and it must end
        // up with only the first page.
        val early = WallpapersViewModel(FileRepository(SERVER_URL)).apply { loadMore() }
        idleUntil { early.images.value?.size == 20 }
        open()
        assertTrue(scrollToEnd())
        assertEquals(40, count)
        assertTrue(scrollToEnd())
        assertEquals(45, count)
        assertFalse(scrollToEnd())
        assertEquals(45, count)
    }

    @Test
    fun refreshDuringLoadMoreBringsBackFirstPage() {
        open().loadMore()
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipe.isRefreshing = true
        // Setting isRefreshing does not call the listener. The fragment's refresh listener is
        // therefore read from the private field and called directly, as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Gives the earlier loadMore time to answer, so a stale page would show up in the count.
        Thread.sleep(500) // time for a stale page to arrive
        idleUntil { !progress.isVisible }
        assertEquals(20, count)
        assertFalse(swipe.isRefreshing)
        assertTrue(scrollToEnd())
        assertEquals(40, count)
    }

    @Test
    fun failedPageIsAskedAgainOnNextScroll() {
        open()
        // With the server gone, the next page fails at connect and the list keeps its 20 rows.
        stopServer()
        assertTrue(scrollToEnd())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("无法连接服务器"))
        assertEquals(20, count)
        startServer()
        scrollToEnd()
        assertEquals(40, count)
    }

    @Test
    fun answerOtherThan200IsAFailure() {
        // A page size of 0 is expected to get a 400 reply, which must come back as a failed Result
        // with this message.
        val result = runBlocking { FileRepository(SERVER_URL).getFiles(1, 0) }
        assertEquals("服务器错误: HTTP 400", result.exceptionOrNull()?.message)
    }
}
