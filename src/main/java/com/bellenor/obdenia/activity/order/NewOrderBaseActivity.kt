package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.activity.base.BaseActivityNew

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base of the order form: its view model holds the chosen routes with their discounts and
 * luggage, and the total.
 */
abstract class NewOrderBaseActivity : BaseActivityNew() {
    val orderModel: NewOrderViewModel by viewModel()
}
