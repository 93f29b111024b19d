package com.calvovex.wallpaper.api

// 服务器上的一个壁纸文件
data class FileModel(val name: String, val url: String)

// 服务器返回的一页文件
data class PageList(
    val items: List<FileModel>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalCount: Int
)
