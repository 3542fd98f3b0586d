/*
 * Shows a full-screen, frameless dialog with an intro panel and a WebView that loads a parcel form
 * or chat page picked by the stored language code. Views and listeners are wired only once the
 * dialog is shown. When the page asks for a file, the WebView client builds a chooser that joins a
 * gallery picker with an optional camera capture into a new app file. The result launcher passes
 * the picked or captured URI back through the saved callback. uploadMessage and photoPath are the
 * state shared between that request and its result.
 */
package com.bellenor.obdenia.activity.search

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.bellenor.obdenia.common.GlobalContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import md.svs.app.R

class ParcelDialogFragment : DialogFragment() {

    /**
     * Pending WebView file callback, set per request and reset to null once answered, so a later
     * result cannot reach a stale page request.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Content URI of the camera output file, used when the returned intent carries no data string.
     */
    private var photoPath: Uri? = null

    override fun onStart() {
        super.onStart()

        // A transparent, match-parent window lets the layout cover the whole screen, and
        // adjust-resize shrinks it for the keyboard instead of covering form fields.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Window tweaks run once the window is attached: dim 0.8, and content drawn edge to edge
        // with the coordinator also ignoring system insets.
        return object : Dialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.setDimAmount(0.8f)
                window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wiring waits for the show event, so the views are attached when the WebView and spans
        // are set up.
        dialog?.setOnShowListener {
            initViews(view)
            initListeners(view)

            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_parcel, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog reads theme to build the dialog.
        setStyle(
            STYLE_NO_FRAME, R.style.DialogTheme_IF
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews(view: View) {
        // The as? casts give null for a missing or different view, and every later use is
        // null-safe, so such views are just skipped.
        val tvGeo = view.findViewById<View>(R.id.tvGeo) as? TextView
        val tvContacts = view.findViewById<View>(R.id.tvContacts) as? TextView
        val web = view.findViewById<View>(R.id.web) as? WebView
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        web?.webViewClient = WebViewClient()
        web?.settings?.javaScriptEnabled = true
        web?.settings?.domStorageEnabled = true
        web?.settings?.allowFileAccess = true
        web?.settings?.allowContentAccess = true
        web?.webChromeClient = object : WebChromeClient() {
            // The default handler denies the request.
            override fun onPermissionRequest(request: PermissionRequest) {
                super.onPermissionRequest(request)
            }

            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
            ): Boolean {
                // Any earlier pending callback is answered with null first, so that request does
                // not stay open.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
                uploadMessage = filePathCallback
                photoPath = null

                var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera option is kept only if some activity handles capture and the output
                // file and URI are created. Otherwise it becomes null and only the gallery
                // remains.
                if (takePictureIntent!!.resolveActivity(requireActivity().packageManager) != null) {
                    try {
                        val photoFile = createImageFile()
                        // getUriForFile throws for an unknown authority or a path outside the
                        // provider's paths, and the catch then drops the camera option.
                        photoPath = FileProvider.getUriForFile(
                            requireContext(), "md.svs.app.fileprovider", photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoPath)
                    } catch (ex: Exception) {
                        takePictureIntent = null
                    }
                } else {
                    takePictureIntent = null
                }

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "image/*"

                // With no camera intent, an empty array leaves the chooser offering only the image
                // picker.
                var intentArray: Array<Intent?>
                intentArray =
                    if (takePictureIntent != null) arrayOf(takePictureIntent)
                    else arrayOfNulls(0)

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                // Returning true tells the WebView the callback will be answered later. If no
                // activity can handle the chooser, false is returned and the callback is dropped.
                return try {
                    resultChooser.launch(chooserIntent)
                    true
                } catch (e: ActivityNotFoundException) {
                    uploadMessage = null
                    false
                }
            }
        }
        if (tvGeo != null) {
            val span = SpannableString(getString(R.string.dialog_parcel_routes))
            // Bold runs from the first match of the bold text to the end. The full string must
            // contain it, because indexOf gives -1 otherwise and setSpan rejects a negative start.
            span.setSpan(
                StyleSpan(Typeface.BOLD), span.indexOf(getString(R.string.dialog_parcel_routes_bold)), span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvGeo.text = span
        }

        if (tvContacts != null) {
            val span2 = SpannableString(getString(R.string.dialog_parcel_contacts))
            span2.setSpan(
                StyleSpan(Typeface.BOLD), span2.indexOf(getString(R.string.dialog_parcel_contacts_bold)), span2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContacts.text = span2
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created.
     */
    private val resultChooser: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                var results: Array<Uri>? = null
                // A picked image comes back as the data string. With none, the camera URI is used;
                // if that is null too, results stays null, which the page treats as no file.
                val dataString = result.data?.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                } else {
                    photoPath?.let { results = arrayOf(it) }
                }
                try {
                    uploadMessage?.onReceiveValue(results)
                    uploadMessage = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
            } else {
                // A cancelled chooser also answers null, so the page can ask again.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp only prefixes the name. createTempFile adds random characters before .jpg,
        // so two captures in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // checkNotNull throws if the fragment is detached or external storage is unavailable. In
        // the chooser that is caught and the camera option is dropped.
        val storageDirectory = checkNotNull(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        storageDirectory.mkdirs()
        return File.createTempFile(imageFileName, ".jpg", storageDirectory)

    }

    private fun initListeners(view: View) {
        val ivClose = view.findViewById<View>(R.id.ivClose)
        val tvCreate = view.findViewById<View>(R.id.tvCreate)
        val web = view.findViewById<View>(R.id.web) as? WebView
        val intro = view.findViewById<View>(R.id.intro)
        val chat = view.findViewById<View>(R.id.vChat)
        tvCreate?.setOnClickListener {
            // The codes ru, uk and en pick their page, uk mapping to the ua variant. Any other or
            // missing code falls back to English.
            web?.loadUrl(
                (when (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef) {
                    "ru" -> "https://parcel-forms.example/bagage_ru/"
                    "uk" -> "https://parcel-forms.example/bagage_ua/"
                    "en" -> "https://parcel-forms.example/bagage_en/"
                    else -> "https://parcel-forms.example/bagage_en/"
                })
            )
            // Loading a page swaps the intro for the WebView. No listener restores the intro, so
            // only closing returns.
            web?.visibility = View.VISIBLE
            intro?.visibility = View.GONE
        }

        chat?.setOnClickListener {
            // Same language mapping as the form, with uk again going to the ua variant.
            web?.loadUrl(
                (when (GlobalContext.get().sharedPrefDb.currentLanguageCodeWithoutDef) {
                    "ru" -> "https://parcel-chat.example/online/bagage"
                    "uk" -> "https://parcel-chat.example/online/bagage-ua"
                    "en" -> "https://parcel-chat.example/online/bagage-en"
                    else -> "https://parcel-chat.example/online/bagage-en"
                })
            )
            web?.visibility = View.VISIBLE
            intro?.visibility = View.GONE
        }

        // Close simply dismisses the dialog, discarding any pending callback state with the
        // fragment.
        ivClose?.setOnClickListener { dismiss() }
    }


}
