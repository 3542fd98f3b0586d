/*
 * Shows details of one wagon taken from its launch intent: its name, description, a plural count
 * of free places and, when it has images, a photo list. onCreate looks up the views, wires both
 * back controls and then fills the views from the extra. createIntent builds the intent with that
 * extra under the private key.
 */
package com.bellenor.obdenia.activity.seats

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.obdenia.activity.comments.getScreenWidth
import com.bellenor.obdenia.common.WagonResultEntity
import md.svs.app.R

class InfoWagonActivity : AppCompatActivity() {

    private var buttonBack: Button? = null
    private var buttonBack2: TextView? = null
    private var type: TextView? = null
    private var typeFree: TextView? = null
    private var info: TextView? = null

    private var photos: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_wagon)

        // The action bar is hidden, and the two back controls found below stand in for it.
        supportActionBar?.hide()

        buttonBack = findViewById(R.id.back_left_button)
        buttonBack2 = findViewById(R.id.btnBack)
        type = findViewById(R.id.tvType)
        typeFree = findViewById(R.id.tvTypeFree)
        info = findViewById(R.id.tvInfo)
        photos = findViewById(R.id.rvPhoto)

        setListeners()
        setViews()
    }

    private fun setListeners() {
        // Both back controls go through the dispatcher, so any registered back callbacks still
        // run, the same as with the system back action.
        buttonBack?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        buttonBack2?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setViews() {
        // From TIRAMISU onward the typed getParcelableExtra is used, and older versions use the
        // untyped form. If the extra is absent, the method returns and the views keep their layout
        // contents.
        val wagon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(WAGON, WagonResultEntity::class.java)
        }
        else {
            intent?.getParcelableExtra<WagonResultEntity>(WAGON)
        } ?: return

        type?.text = wagon.name
        info?.text = wagon.desc

        // wagon.vacant is passed twice, once to choose the plural form and once as the format
        // argument.
        typeFree?.text = resources.getQuantityString(R.plurals.wagons_free_qty, wagon.vacant, wagon.vacant)

        if (wagon.images.isEmpty()) {
            photos?.visibility = View.GONE
        }
        else {
            photos?.visibility = View.VISIBLE

            photos?.adapter = WagonPhotoAdapter(wagon.images, getScreenWidth(24))
        }
    }

    companion object {

        private const val WAGON: String = "wagon.extra"

        fun createIntent(ctx: Context, wagon: WagonResultEntity): Intent =
            Intent(ctx, InfoWagonActivity::class.java)
                .putExtra(WAGON, wagon)
    }
}
