/*
 * Shows the wagons of a train order passed in the launching intent, and lets the user open a
 * wagon's info screen or move on to seat selection. onCreate binds the views and hands the billet
 * and the complex flag to WagonViewModel.initTrain. It then wires the buttons and subscribes to
 * the model's cancel and trainSeatsState streams. Each Success state rebuilds the list adapter,
 * and an empty wagon list jumps straight to seat selection. When seat selection finishes with
 * RESULT_OK, proceedResult copies its extras back to this screen's caller and closes this screen.
 */
package com.bellenor.obdenia.activity.seats

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.base.BaseActivityNew
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.common.OrderBillet
import com.bellenor.obdenia.common.WagonsResultEntity
import com.bellenor.obdenia.dialog.DialogsFragment
import com.bellenor.obdenia.lib.view.LoadingView
import com.bellenor.obdenia.repo.models.ResultEntity
import com.bellenor.obdenia.utils.ListOffset
import com.bellenor.obdenia.utils.OffsetDirections
import md.svs.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectWagonActivity : AppCompatActivity(), DialogsFragment.IDialogsFragmentActivity {

    /**
     * Koin's viewModel delegate is lazy, so the model is first created by the initTrain call in
     * onCreate.
     */
    private val wagonModel: WagonViewModel by viewModel()

    private var buttonBack: Button? = null
    private var buttonShare: Button? = null
    private var buttonShareIcon: View? = null
    private var loadingView: LoadingView? = null
    private var wagons: RecyclerView? = null
    /**
     * Cached by getDialogsFragment, so getInstance is called again only while it keeps returning
     * null.
     */
    private var dialogFragment: DialogsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_wagon)
        supportActionBar?.hide()

        buttonBack = findViewById(R.id.back_left_button)
        buttonShare = findViewById(R.id.share_right_button)
        buttonShareIcon = findViewById(R.id.share_right_button_image)
        loadingView = findViewById(R.id.loading_view)
        wagons = findViewById(R.id.trainWagons)

        // A missing billet extra reaches initTrain as null, and a missing complex flag falls back
        // to false.
        wagonModel.initTrain(
            intent?.getParcelableExtra(BaseActivityNew.BILLET_EXTRA),
            intent?.getBooleanExtra("extra.complex", false) ?: false
        )

        wagons?.apply {
            // The 12 dp top offset is added only when no decoration is attached yet, so offsets
            // cannot stack on the same list.
            if (itemDecorationCount == 0) {
                addItemDecoration(ListOffset(12.dpToPx(), OffsetDirections.TOP))
            }
        }

        // Both calls use the views looked up above, so they must run after the findViewById calls.
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        buttonBack?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // A null or empty share text hides both share views and leaves the button without a click
        // action.
        val shareExtra = intent.getStringExtra("share.extra")
        if (!TextUtils.isEmpty(shareExtra)) {
            buttonShareIcon?.visibility = View.VISIBLE
            buttonShare?.visibility = View.VISIBLE

            buttonShare?.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Obdenia")
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareExtra)
                startActivity(Intent.createChooser(shareIntent, "Share link!"))
            }
        } else {
            // INVISIBLE rather than GONE keeps the space of the share controls in the layout.
            buttonShareIcon?.visibility = View.INVISIBLE
            buttonShare?.visibility = View.INVISIBLE

            buttonShare?.setOnClickListener(null)
        }
    }

    private fun setObservers() {
        // The observers are registered only when the intent carries a billet. Without one, neither
        // cancel nor the seat state is observed, and the screen keeps its inflated state.
        intent?.apply {
            val extra = getParcelableExtra<OrderBillet>(BaseActivityNew.BILLET_EXTRA)
            if (extra != null) {


                val shareExtra = intent.getStringExtra("share.extra")

                // Any cancel emission closes this screen.
                wagonModel.cancel.observe(this@SelectWagonActivity) {
                    finish()
                }

                wagonModel.trainSeatsState.observe(this@SelectWagonActivity) { state ->
                    when (state) {
                        is ResultEntity.Loading -> {
                            loadingView?.visibility = View.VISIBLE
                            // The list stays in the layout but is hidden while loading, so the
                            // loading view can sit over it.
                            wagons?.visibility = View.INVISIBLE
                        }

                        is ResultEntity.Error -> {
                            loadingView?.visibility = View.GONE
                            wagons?.visibility = View.VISIBLE
                            // finish runs when the left side yields null, for example when no
                            // dialog fragment is available to show the error.
                            getDialogsFragment()?.showErrorMsg(state.error.error, true) ?: finish()
                        }

                        is ResultEntity.Success -> {
                            loadingView?.visibility = View.GONE
                            wagons?.visibility = View.VISIBLE

                            // Success must carry a WagonsResultEntity; any other type makes this
                            // cast throw.
                            val data = state.data as WagonsResultEntity

                            // This local shadows the RecyclerView field, which is why the next
                            // line qualifies the field with this@SelectWagonActivity.
                            val wagons = data.wagons
                            // The first callback opens the wagon info screen. The second starts
                            // seat selection for the tapped wagon through proceedResult, so its
                            // result comes back here.
                            this@SelectWagonActivity.wagons?.adapter = WagonsAdapter(
                                wagons ?: emptyList(),
                                {
                                    startActivity(
                                        InfoWagonActivity.createIntent(
                                            this@SelectWagonActivity,
                                            it
                                        )
                                    )
                                },
                                {
                                    // The complex flag is read again from the intent, and the
                                    // share text is forwarded so the next screen can offer sharing
                                    // too.
                                    proceedResult.launch(
                                        SelectSeatsWagonActivity.createIntent(
                                            this@SelectWagonActivity,
                                            extra,
                                            intent?.getBooleanExtra("extra.complex", false) ?: false,
                                            it
                                        ).putExtra("share.extra", shareExtra)
                                    )
                                }
                            )

                            // Nothing to choose from: go straight to seat selection
                            if (wagons.isNullOrEmpty()) {
                                // The empty adapter is still installed, and seat selection gets
                                // null in place of a wagon.
                                proceedResult.launch(
                                    SelectSeatsWagonActivity.createIntent(
                                        this@SelectWagonActivity,
                                        extra,
                                        intent?.getBooleanExtra("extra.complex", false) ?: false,
                                        null
                                    ).putExtra("share.extra", shareExtra)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val proceedResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is relayed. Any other result, such as backing out, leaves this
                // wagon list open.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply { result.data?.let { putExtras(it) } })
                finish()
            }
        }

    /**
     * Creates the fragment on first use and returns the same instance afterwards.
     */
    override fun getDialogsFragment(): DialogsFragment? {
        if (dialogFragment == null) {
            dialogFragment = DialogsFragment.getInstance(this)
        }
        return dialogFragment
    }

    companion object {
        /**
         * Puts only the billet and the complex flag into the intent. Callers that want sharing add
         * the share.extra string themselves.
         */
        fun createIntent(
            ctx: Context,
            order: OrderBillet,
            complex: Boolean = false
        ) = Intent(ctx, SelectWagonActivity::class.java)
            .putExtra(BaseActivityNew.BILLET_EXTRA, order)
            .putExtra("extra.complex", complex)
    }
}
