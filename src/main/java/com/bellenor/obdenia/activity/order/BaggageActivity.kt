/*
 * Screen for choosing luggage on one route. It seeds BaggageViewModel from the LUGGAGE_ARRAY extra
 * and shows the model's rows with plus and minus callbacks. The add button and the price label
 * follow each model update. Pressing add returns the incoming field id and route index with the
 * selection in a LuggageWrapper as a RESULT_OK result. The companion keys name extras that are
 * read from the starting intent and also written to the result.
 */
package com.bellenor.obdenia.activity.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.obdenia.api.ApiUtils

import md.svs.app.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class BaggageActivity : AppCompatActivity() {
    /**
     * Koin provides an androidx ViewModel, so its data survives configuration changes; setViews
     * relies on this.
     */
    private val model: BaggageViewModel by viewModel()

    private var buttonBack: Button? = null
    private var toolbarTitle: TextView? = null
    private var add: TextView? = null
    private var price: TextView? = null
    private var list: RecyclerView? = null

    companion object {
        const val FIELD_ID_TAG = "FIELD_ID_TAG"
        const val ROUTE_INDEX_TAG = "ROUTE_INDEX_TAG"
        const val LUGGAGE_ARRAY = "LUGGAGE_ARRAY"
        const val ROUTE_TITLE = "ROUTE_TITLE"

        fun createIntent(ctx: Context) = Intent(ctx, BaggageActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baggage)
        supportActionBar?.hide()
        buttonBack = findViewById(R.id.back_left_button)
        toolbarTitle = findViewById(R.id.base_view_title_top)
        add = findViewById(R.id.tvAdd)
        price = findViewById(R.id.tvPriceValue)
        list = findViewById(R.id.rvList)
        // The views must be looked up before setViews and setListeners use them. A view missing
        // from the layout stays null and its behaviour is skipped through the safe calls.
        setViews()
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        add?.setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra(FIELD_ID_TAG, intent?.getStringExtra(FIELD_ID_TAG))
            // The route index comes back as -1 when the starting intent lacked it.
            resultIntent.putExtra(ROUTE_INDEX_TAG, intent?.getIntExtra(ROUTE_INDEX_TAG, -1))
            // Only the model's selection is returned; the first list in the wrapper is left empty.
            resultIntent.putExtra(LUGGAGE_ARRAY, LuggageWrapper(emptyList(), model.getSelected()))
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setObservers() {
        // The emitted triple holds the adapter rows, the total price as an integer, and the text
        // appended after the formatted price.
        model.data.observe(this) {
            if (it == null) return@observe
            val adapter = list?.adapter as? LuggageSelectAdapter
            // The adapter is created once with the click callback. Later emissions swap its data
            // and mark each row changed instead of building a new adapter.
            if (adapter == null) {
                list?.adapter = LuggageSelectAdapter(it.first) { i, action ->
                    when (action) {
                        LUGGAGE_ACTION_PLUS -> model.select(i, true)
                        LUGGAGE_ACTION_MINUS -> model.select(i, false)
                    }
                }
            } else {
                adapter.data = it.first
                adapter.data.forEachIndexed { index, _ ->
                    adapter.notifyItemChanged(index)
                }
            }
            // A total of zero keeps add disabled.
            add?.isEnabled = it.second > 0
            price?.let { priceTw ->
                val span = SpannableString("${ApiUtils.printIntE3WithThousandsSpaceDivider(it.second)} ${it.third}")
                // Only the formatted number is enlarged 1.2 times; the span ends at its length,
                // before the space and the trailing text.
                span.setSpan(RelativeSizeSpan(1.2f), 0, ApiUtils.printIntE3WithThousandsSpaceDivider(it.second).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceTw.text = span
            }
        }
    }

    private fun setViews() {
        // A missing extra, or one of another type, reaches initLuggage as null.
        // A retained model that already holds data keeps the user's selection.
        if (model.data.value == null) {
            model.initLuggage(intent?.getSerializableExtra(LUGGAGE_ARRAY) as? LuggageWrapper)
        }
        toolbarTitle?.text = intent?.getStringExtra(ROUTE_TITLE)
    }
}
