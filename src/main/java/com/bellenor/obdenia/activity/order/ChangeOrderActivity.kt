/*
 * Hosts the order-change flow in a navigation graph and hands the route, search item, type and
 * order id from its intent to a ChangeOrderViewModel. Other screens build the intent with start
 * and launch it themselves. The fragments in the graph share that model, so their state lasts as
 * long as the activity does.
 */
package com.bellenor.obdenia.activity.order

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.bellenor.obdenia.activity.search.SearchResultsItemClass
import com.bellenor.obdenia.api.ApiGetOrder.ApiOrderRoute
import com.bellenor.obdenia.dialog.ChangesWrapper

import eu.obdenia.app.databinding.ActivityChangeOrderBinding

import md.svs.app.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeOrderActivity : AppCompatActivity() {

    /**
     * Extra keys that must match between start and onCreate.
     */
    companion object {
        private const val ROUTE = "route.extra"
        private const val ITEM = "item.extra"
        private const val TYPE = "type.extra"
        private const val CHANGES = "changes.extra"
        private const val ORDER = "order.extra"

        /**
         * Only builds the Intent; the caller must launch it. The route is stored as a Parcelable
         * and the item as a Serializable, and onCreate reads them back in the same way.
         */
        fun start(
            context: Context,
            route: ApiOrderRoute,
            item: SearchResultsItemClass,
            changes: ChangesWrapper,
            type: Int,
            order: String?,
        ): Intent = Intent(context, ChangeOrderActivity::class.java)
            .putExtra(ROUTE, route)
            .putExtra(ITEM, item)
            .putExtra(TYPE, type)
            .putExtra(CHANGES, changes)
            .putExtra(ORDER, order)
    }

    private lateinit var binding: ActivityChangeOrderBinding

    private val model by viewModel<ChangeOrderViewModel>()
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // A cast that fails, or a missing fragment, leaves navController null, and the navigate
        // call below then does nothing.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        navController = navHostFragment?.navController

        // Type 2 opens the passenger selection directly
        val type = intent?.getIntExtra(TYPE, 0)
        // Checking savedInstanceState stops a recreated activity from navigating a second time,
        // since the nav state is restored on its own.
        if (type == 2 && savedInstanceState == null) {
            navController?.navigate(R.id.action_passengers)
        }

        // Send data to model
        val route = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, the typed getter is used; older versions use the deprecated
            // untyped call.
            intent?.getParcelableExtra(ROUTE, ApiOrderRoute::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<ApiOrderRoute>(ROUTE)
        }
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(ITEM, SearchResultsItemClass::class.java)
        } else {
            // A missing extra, or one of a different type, gives null.
            intent?.getSerializableExtra(ITEM) as? SearchResultsItemClass
        }
        // Each value can be null here, including type when the intent is null, so the model must
        // cope with missing extras.
        model.init(route, item, type, intent?.getStringExtra(ORDER))
    }

}
