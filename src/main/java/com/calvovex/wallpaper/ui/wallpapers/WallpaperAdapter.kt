/*
 * Feeds wallpaper images to a RecyclerView. submitList swaps in a whole new list, and each bound
 * row has Glide load that file's url into its ImageView.
 */
package com.calvovex.wallpaper.ui.wallpapers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvovex.wallpaper.R
import com.calvovex.wallpaper.api.FileModel

class WallpaperAdapter : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {

    private var files = emptyList<FileModel>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }

    fun submitList(list: List<FileModel>) {
        files = list
        // With no finer change events, every visible row is bound again, so appending a page also
        // rebinds the rows already shown.
        notifyDataSetChanged()
    }

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide ties the request to the view, so a recycled holder drops its earlier request. The
        // placeholder shows while loading and the error image shows on failure.
        Glide.with(holder.imageView)
            .load(files[position].url)
            .placeholder(R.drawable.placeholder_image)
            .error(R.drawable.error_image)
            .into(holder.imageView)
    }
}
