/*
 * Holds the paged comment list for one carrier and language. Setting filter builds a new Pager
 * whose source comes from repo.getComments with a parameter map; its flow is cached in
 * viewModelScope and exposed as LiveData. initLoading sets the first filter, and selLang later
 * swaps only the language.
 */
package com.bellenor.obdenia.activity.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bellenor.obdenia.activity.base.ObdeniaViewModel
import com.bellenor.obdenia.api.Comment
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.repo.Repo

class CommentsViewModel(private val repo: Repo) : ObdeniaViewModel() {
    /**
     * First is the language code, or "all" for every language; second is the carrier id, and a
     * null carrier id is sent as an empty carrier_id.
     */
    val filter = MutableLiveData<Pair<String, String?>>()

    val comments: LiveData<PagingData<Comment>> = filter.switchMap {
        Pager(
            config = PagingConfig(pageSize = 100, enablePlaceholders = false),
            initialKey = null,
            pagingSourceFactory = {
                val params = mutableMapOf(Pair("page", "1"), Pair("limit", "100"), Pair("lang", it?.first ?: repo.getCurrentLanguageCodeWithoutDef()), Pair("carrier_id", it?.second ?: ""))
                GlobalContext.getPartnerParams(params)
                GlobalContext.getVersionParams(params)
                repo.getComments(params)
            }
        ).flow
            .cachedIn(viewModelScope)
            .asLiveData()
    }

    fun initLoading(carrier: String?) {
        // With a null carrier the filter stays unset, so comments never emits.
        if (carrier == null) return
        filter.postValue(Pair(repo.getCurrentLanguageCodeWithoutDef(), carrier))
    }

    fun selLang(all: Boolean) {
        val lang = if (all) "all" else repo.getCurrentLanguageCodeWithoutDef()
        // Posting only on a real change keeps the current Pager and its cached pages; the carrier
        // is copied from the current filter.
        if (filter.value?.first != lang) {
            filter.postValue(Pair(lang, filter.value?.second))
        }
    }
}
