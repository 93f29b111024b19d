/*
 * Shows the wallpapers in a two-column grid and turns user actions into ViewModel calls: reaching
 * the last row asks for more, and a pull asks for a refresh. The ViewModel's images, loading flag
 * and errors are drawn through observers tied to the view's lifecycle, so they stop with the view
 * while the ViewModel and its pages live on.
 */
package com.calvovex.wallpaper.ui.wallpapers

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calvovex.wallpaper.R
import com.calvovex.wallpaper.api.FileRepository
import com.calvovex.wallpaper.api.SERVER_URL

class WallpapersFragment : Fragment(R.layout.fragment_wallpapers) {

    /**
     * The initializer runs only when this fragment has no stored ViewModel yet, so a re-created
     * view reuses the same one along with its loaded pages.
     */
    private val viewModel: WallpapersViewModel by viewModels {
        viewModelFactory { initializer { WallpapersViewModel(FileRepository(SERVER_URL)) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val adapter = WallpaperAdapter()
        val layoutManager = GridLayoutManager(context, 2)
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // 滚动到最后一项时加载下一页
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // With 20 rows, seeing index 19 calls loadMore. onScrolled also runs after a
                    // layout with zero deltas, and again on every scroll step while the end stays
                    // visible.
                    if (layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                        viewModel.loadMore()
                    }
                }
            })
        }
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        viewModel.images.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            progressBar.isVisible = loading
            // Only the end of a load clears the pull indicator, so it stays up until the refresh
            // answers.
            if (!loading) swipeRefreshLayout.isRefreshing = false
        }
        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        // 首次显示时加载第一页
        if (viewModel.isLoading.value == null) viewModel.loadFiles()
    }
}
