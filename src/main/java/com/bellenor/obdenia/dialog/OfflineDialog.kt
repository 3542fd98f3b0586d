/*
 * Shows a full-screen dialog that cannot be cancelled and lists support phone numbers chosen by
 * the region stored in GlobalContext. Tapping a number or the OK button opens the phone dialer
 * with that number. onCreateView inflates the layout and styles the window, and onStart stretches
 * the window to fill the screen. onViewCreated picks which number rows are visible and wires the
 * clicks, all of which dial through call. The numbers are constants in the companion object, where
 * getInstance builds new instances.
 */
package com.bellenor.obdenia.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bellenor.obdenia.activity.SettingsActivityRegion
import com.bellenor.obdenia.activity.account.view.CommonBlueButton
import com.bellenor.obdenia.common.GlobalContext
import md.svs.app.R

class OfflineDialog: AppCompatDialogFragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_offline, container, false)
		// This runs in onCreateView, before the fragment puts the view into the dialog, because a
		// window feature can only be requested before content is set.
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		dialog?.window?.statusBarColor = ContextCompat.getColor(inflater.context, android.R.color.transparent)
		dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		// With cancelling off, back presses and touches outside leave the dialog open, so the
		// close button's dismiss is the way out here.
		isCancelable = false
		return view
	}

	override fun onStart() {
		super.onStart()
		// This is set in onStart, once the dialog window exists, so the window fills the screen
		// instead of wrapping the layout's content.
		dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val error = view.findViewById<TextView>(R.id.info_alert_desc)
		val closeBtn = view.findViewById<View>(R.id.info_alert_up_close_button)
		val okBtn = view.findViewById<CommonBlueButton>(R.id.ok_button)
		val phone1 = view.findViewById<TextView>(R.id.phone1)
		val phone2 = view.findViewById<TextView>(R.id.phone2)
		val phone3 = view.findViewById<TextView>(R.id.phone3)
		val phone3free = view.findViewById<View>(R.id.phone3free)
		val phone4 = view.findViewById<TextView>(R.id.phone4)

		val regionId = GlobalContext.get().getChoosenRegion(view.context)
		// Belarus and Russia show only phone4; Ukraine shows phone1, phone2 and phone3free; any
		// other region id shows only phone3. The safe calls skip any row missing from the layout.
		if (regionId == SettingsActivityRegion.REGION_ID_BELARUS) {
			phone1?.visibility = View.GONE
			phone2?.visibility = View.GONE
			phone3?.visibility = View.GONE
			phone3free?.visibility = View.GONE
			phone4?.visibility = View.VISIBLE
		}
		else if(regionId == SettingsActivityRegion.REGION_ID_RUSSIA) {
			phone1?.visibility = View.GONE
			phone2?.visibility = View.GONE
			phone3?.visibility = View.GONE
			phone3free?.visibility = View.GONE
			phone4?.visibility = View.VISIBLE
		} else if (regionId == SettingsActivityRegion.REGION_ID_UKRAINE) {
			phone1?.visibility = View.VISIBLE
			phone2?.visibility = View.VISIBLE
			phone3?.visibility = View.GONE
			phone3free?.visibility = View.VISIBLE
			phone4?.visibility = View.GONE
		} else {
			phone1?.visibility = View.GONE
			phone2?.visibility = View.GONE
			phone3?.visibility = View.VISIBLE
			phone3free?.visibility = View.GONE
			phone4?.visibility = View.GONE
		}

		// Dials the first number shown for the same region: PHONE_4_START for Belarus and Russia,
		// PHONE_1 for Ukraine and PHONE_3 otherwise.
		okBtn?.setButtonListener {
			if (regionId == SettingsActivityRegion.REGION_ID_BELARUS) {
				call(PHONE_4_START)
			}
			else if(regionId == SettingsActivityRegion.REGION_ID_RUSSIA) {
				call(PHONE_4_START)
			} else if (regionId == SettingsActivityRegion.REGION_ID_UKRAINE) {
				call(PHONE_1)
			} else {
				call(PHONE_3)
			}
		}
		closeBtn?.setOnClickListener { dismiss() }
		phone1?.text = PHONE_1
		phone1?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ua_phone, 0, 0, 0)
		phone1?.setOnClickListener { call(PHONE_1) }
		phone2?.text = PHONE_2
		phone2?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ua_phone, 0, 0, 0)
		phone2?.setOnClickListener { call(PHONE_2) }
		phone3?.text = PHONE_3
		phone3?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cz_phone, 0, 0, 0)
		phone3?.setOnClickListener { call(PHONE_3) }
		// PHONE_4_START is 17 characters and a space follows it, so indexOf finds PHONE_4_END at
		// 18 and the color span covers 18 to 23. phone4's click dials only PHONE_4_START, without
		// that suffix.
		val ms = SpannableString(PHONE_4)
		ms.setSpan(ForegroundColorSpan(Color.parseColor("#2D3745")),
			ms.indexOf(PHONE_4_END), ms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		phone4?.text = ms
		phone4?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_be_phone, 0, 0, 0)
		phone4?.setOnClickListener { call(PHONE_4_START) }
	}

	override fun show(manager: FragmentManager, tag: String?) {
		try {
			super.show(manager, tag)
		} catch (e: Exception) {
		}
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; if no app handles it, the
	 * exception is printed and nothing else happens.
	 */
	private fun call(phone: String) {
		try {
			val intent = Intent(Intent.ACTION_DIAL)
			intent.data = Uri.parse("tel:$phone")
			startActivity(intent)
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
	}

	companion object {
		const val PHONE_1 = "+38 000 00 00 001"
		const val PHONE_2 = "0 800 00 00 02"
		const val PHONE_3 = "+420 000 000 003"
		const val PHONE_4_START = "+375 00 000 00 04"
		const val PHONE_4_END = "(МТС)"
		const val PHONE_4 = "$PHONE_4_START $PHONE_4_END"
		private const val ERROR = "error.extra"
		
		/**
		 * Stores error in the arguments under ERROR; a null error is stored as a null value.
		 */
		fun getInstance(error: String?): OfflineDialog {
			val fragment = OfflineDialog()
			fragment.arguments = bundleOf(ERROR to error)
			return fragment
		}
	}
}
