/*
 * Fetches one page of the wallpaper list over HTTP and parses the JSON reply into a PageList.
 * getFiles runs on the IO dispatcher and returns every failure as a failed Result rather than
 * throwing it: a failed connection, a status other than 200, or a missing JSON field.
 */
package com.calvovex.wallpaper.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

// 壁纸服务器地址
const val SERVER_URL = "http://localhost:8080/"

class FileRepository(private val baseUrl: String) {

    // 获取一页文件
    suspend fun getFiles(page: Int, pageSize: Int): Result<PageList> = withContext(Dispatchers.IO) {
        runCatching {
            // baseUrl must end in a slash. For example, page 2 with pageSize 20 requests baseUrl
            // followed by files?page=2&pageSize=20.
            val connection = URL("${baseUrl}files?page=$page&pageSize=$pageSize").openConnection() as HttpURLConnection
            try {
                val code = try {
                    connection.responseCode
                } catch (e: IOException) {
                    // A connection failure surfaces when the status is read, and the prefix added
                    // here is the text that the screen's toast starts with.
                    throw IOException("无法连接服务器: ${e.message}", e)
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    throw IOException("服务器错误: HTTP $code")
                }
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                val items = json.getJSONArray("items")
                PageList(
                    List(items.length()) { i ->
                        val item = items.getJSONObject(i)
                        FileModel(item.getString("name"), item.getString("url"))
                    },
                    json.getInt("pageNumber"),
                    json.getInt("pageSize"),
                    json.getInt("totalCount")
                )
            } finally {
                connection.disconnect()
            }
        }
    }
}
