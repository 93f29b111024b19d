/*
 * Pages through images from a FileRepository, keeping every loaded page in memory and publishing
 * copies through LiveData, together with a loading flag and error text. loadMore and refresh both
 * go through loadFiles, which stops once the last page is reached and launches one coroutine per
 * request. currentPage moves forward only after a successful load.
 */
package com.calvovex.wallpaper.ui.wallpapers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvovex.wallpaper.api.FileModel
import com.calvovex.wallpaper.api.FileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WallpapersViewModel(private val repository: FileRepository) : ViewModel() {

    // 图片列表数据
    private val _images = MutableLiveData<List<FileModel>>()
    val images: LiveData<List<FileModel>> = _images

    // 加载状态
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    // 错误信息
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    // 分页相关
    private var currentPage = 1
    private val pageSize = 20
    private var isLastPage = false
    private val imagesList = mutableListOf<FileModel>()
    private var loadJob: Job? = null

    // 加载图片
    fun loadFiles(refresh: Boolean = false) {
        if (refresh) {
            // Drops a request still in flight, so its page is not appended after the reset.
            loadJob?.cancel()
            currentPage = 1
            isLastPage = false
            imagesList.clear()
        }

        if (isLastPage) {
            return
        }

        _isLoading.value = true

        loadJob = viewModelScope.launch {
            // A page counts as the last when it is empty or when pageNumber times pageSize reaches
            // totalCount; for example, page 3 of size 20 with 55 total gives 60 >= 55.
            repository.getFiles(currentPage, pageSize)
                .onSuccess { pageList ->
                    isLastPage = pageList.items.isEmpty() || 
                            (pageList.pageNumber * pageList.pageSize) >= pageList.totalCount

                    if (refresh) {
                        imagesList.clear()
                    }
                    imagesList.addAll(pageList.items)
                    
                    // Publishes a snapshot rather than the mutable list that later pages keep
                    // appending to.
                    _images.value = imagesList.toList()
                    currentPage++
                    _isLoading.value = false
                }
                .onFailure { exception ->
                    _error.value = exception.message ?: "未知错误"
                    // currentPage is left unchanged, so the next call asks for the same page
                    // again.
                    _isLoading.value = false
                }
        }
    }

    // 加载更多数据
    fun loadMore() {
        // Returns early while a request is pending, so the same page is not requested twice.
        if (_isLoading.value == true || isLastPage) {
            return
        }
        loadFiles(false)
    }

    // 刷新数据
    fun refresh() {
        loadFiles(true)
    }
}
