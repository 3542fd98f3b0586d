/*
 * Serves a fixed in-memory list to Paging in pages of five, moving only forward. The first load
 * uses a null key, and keys 1, 2 and so on each return the next five items after a one-second
 * delay.
 */
package com.bellenor.obdenia.activity.orders

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.delay
import kotlin.math.max

class MyPagingSource(private val data: ArrayList<String>) : PagingSource<Int, String>() {

    override fun getRefreshKey(state: PagingState<Int, String>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
        Log.d("okh", "load ${params.key}, ${params.loadSize}")
        val pageNumber = params.key
        if (pageNumber == null) {
            val list = data.take(5)
            // With a null key the page count is zero, so this is everything after the first five
            // items; key 1 follows only if something remains.
            val leftToLoadSize = max(0, data.size - (pageNumber ?: 0) * 5 - 5)
            val leftToLoadItems = data.takeLast(leftToLoadSize)
            return LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = if (leftToLoadItems.any()) pageNumber?.plus(1) ?: 1 else null
            )
        }
        delay(1000)

        // Page k holds indices 5k to 5k+4. With 12 items, key 1 keeps the last 7 and takes items 5
        // to 9, and key 2 yields items 10 and 11 and ends paging.
        val skipCount = max(0, data.size - pageNumber * 5)
        val items = data.takeLast(skipCount).take(5)
        val leftToLoadSize = max(0, data.size - (pageNumber * 5 + 5))
        val leftToLoadItems = data.takeLast(leftToLoadSize)
        return LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = if (leftToLoadItems.any()) if (pageNumber == 1) 2 else (pageNumber + 1) else null
        )
    }

}
