/*
 * Shows a paged list of comments for the carrier id passed in the intent, with two toggles that
 * choose between a current-language and an all-language filter. onCreate binds the views, hands
 * the carrier id to CommentsViewModel and attaches a CommentsAdapter whose load state drives the
 * loading view. The view model's comments LiveData then feeds the adapter, and its filter LiveData
 * sets the toggle check marks.
 */
package com.bellenor.obdenia.activity.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.common.CheckableTextView
import com.bellenor.obdenia.common.GlobalContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentsActivity : AppCompatActivity() {
    private val commentsModel: CommentsViewModel by viewModel()
    private var buttonBack: Button? = null

    private var rvComments: RecyclerView? = null
    var rvWrapper: View? = null
    var loading: View? = null
    private var langCurrent: CheckableTextView? = null
    private var langCurrentText: CheckableTextView? = null
    private var langAll: CheckableTextView? = null
    private var langAllText: CheckableTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments)
        supportActionBar?.hide()

        buttonBack = findViewById(R.id.back_left_button)

        rvComments = findViewById(R.id.rvComments)
        rvWrapper = findViewById(R.id.rvWrapper)
        loading = findViewById(R.id.loading_view)
        langCurrent = findViewById(R.id.tvLangCurrent)
        langAll = findViewById(R.id.tvLangAll)
        langCurrentText = findViewById(R.id.tvLangCurrentText)
        langAllText = findViewById(R.id.tvLangAllText)

        langCurrentText?.text = GlobalContext.get().sharedPrefDb.languageTextWithoutDefaultSign.toString()

        // Runs before the observers are set up. The id is null when the extra is missing or was
        // stored as null.
        commentsModel.initLoading(intent?.getStringExtra(CURRENT_CARRIER))
        rvComments?.also { rv ->
            val adp = CommentsAdapter(::showCommentsPopup)
            lifecycleScope.launch {
                // collectLatest drops the handling of an older state once a newer one arrives, and
                // collection stops when lifecycleScope is cancelled.
                adp.loadStateFlow.collectLatest {
                    // Only the refresh state is read, so loads at the list ends never show the
                    // loading view. The wrapper is visible only while the adapter holds items: a
                    // finished refresh with zero comments hides both the list and the spinner.
                    when (val refresh = it.refresh) {
                        is LoadState.NotLoading -> {
                            rvWrapper?.visibility = if (adp.itemCount > 0) View.VISIBLE else View.GONE
                            loading?.visibility =  View.GONE
                        }
                        is LoadState.Error -> {
                            // Items that were already loaded stay on screen next to the toast.
                            Toast.makeText(this@CommentsActivity, refresh.error.toString(), Toast.LENGTH_SHORT).show()
                            rvWrapper?.visibility = if (adp.itemCount > 0) View.VISIBLE else View.GONE
                            loading?.visibility =  View.GONE
                        }
                        is LoadState.Loading -> {
                            rvWrapper?.visibility = if (adp.itemCount > 0) View.VISIBLE else View.GONE
                            loading?.visibility =  View.VISIBLE
                        }
                        else->{}
                    }
                }
            }
            // The adapter is attached before setObservers runs, so the cast in the comments
            // observer finds it rather than skipping the first page data.
            rv.adapter = adp
        }

        setListeners()
        setObservers()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener{ onBackPressed() }
        // A click only asks the view model for a filter; the check marks change once the filter
        // LiveData emits.
        langCurrent?.setOnClickListener { commentsModel.selLang(false) }
        langAll?.setOnClickListener { commentsModel.selLang(true) }
    }
    private fun setObservers() {
        commentsModel.comments.observe(this) { result -> rvComments?.adapter.let{
            (it as? CommentsAdapter)?.submitData(lifecycle, result)
        } }
        commentsModel.filter.observe(this) {
            // This is true only when the filter's first value is "all"; a null filter selects the
            // current-language toggle.
            val tmpIsTrans = it?.first == "all"
            langCurrent?.isChecked = !tmpIsTrans
            langAll?.isChecked = tmpIsTrans
            langCurrentText?.isChecked = !tmpIsTrans
            langAllText?.isChecked = tmpIsTrans
            // A resource id of 0 removes the left drawable, so exactly one label carries the
            // check.
            langCurrentText?.setCompoundDrawablesWithIntrinsicBounds(if (!tmpIsTrans) R.drawable.comment_check else 0,0,0,0)
            langAllText?.setCompoundDrawablesWithIntrinsicBounds(if (tmpIsTrans) R.drawable.comment_check else 0,0,0,0)
        }
    }

    companion object {
        private const val CURRENT_CARRIER = "CURRENT_CARRIER"

        fun createIntent(ctx: Context, carrierId: String?) = Intent(ctx, CommentsActivity::class.java).apply {
            putExtra(CURRENT_CARRIER, carrierId)
        }
    }
}
