/*
 * Builds a collapsible row: a tappable header (buttonLayout) with a title, an optional icon and an
 * optional extra button, above a content area (contentLayout) that callers fill through
 * setContentLayout. Tapping the header runs spreadContent, which flips the content between GONE
 * and VISIBLE and switches the header height between two dimension resources. spreadContentBool,
 * unfold and shrinkContent set the same two states directly. Flags read from XML attributes in the
 * two-argument constructor control this: spreadingEnabled gates the tap and spreadContentBool
 * paths, showAdditionalButton makes the extra button follow the content's visibility, and
 * plainTextLayerEnabled adds a grey link-aware text view that setPlainText fills.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class SpreadingButton extends RelativeLayout {
	private Context mContext;
	private RelativeLayout mainLayout;
	RelativeLayout buttonLayout;
	FrameLayout contentLayout;
	private TextView mainButtonTextview;
	private TextView additionalOnMainButton;
	private ImageView mainButtonImage;
	private boolean spreadingEnabled;
	private boolean plainTextLayerEnabled;
    private boolean showAdditionalButton;
    private TextView plainText;

	public SpreadingButton(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Only this constructor inflates the layout and assigns the view fields, so the other methods
	 * need an instance built with XML attributes. The attributes are read by index from the
	 * styleable array, and the array is recycled at the end.
	 */
	public SpreadingButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SpreadingButton);
		String titleText = a.getString(5);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot true adds the layout under this view and returns this view,
		// so the findViewById lookups below search the inflated children.
		mainLayout = (RelativeLayout) inflater.inflate(md.svs.app.R.layout.spreading_button, this, true);
		additionalOnMainButton = mainLayout.findViewById(md.svs.app.R.id.additional_on_main_button);
		mainButtonTextview = mainLayout.findViewById(md.svs.app.R.id.main_button_textview);
		mainButtonImage = mainLayout.findViewById(md.svs.app.R.id.main_button_icon);

		String resName = a.getString(3);
		// Without an icon attribute the image is hidden rather than left empty.
		if (resName != null) {
			mainButtonImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, resName));
			ColourUtilsKt.handleIcon(mainButtonImage, context);
		} else {
            mainButtonImage.setVisibility(View.GONE);
        }

		mainButtonTextview.setText(CommonUtils.getStringOrEmpty(titleText));

		
		buttonLayout = (RelativeLayout) mainLayout.findViewById(md.svs.app.R.id.button_layout);
		contentLayout = (FrameLayout) mainLayout.findViewById(md.svs.app.R.id.content_layout);
		
		// This default listener only toggles; setButtonListener later replaces it with a wrapper
		// that still toggles after running the caller's listener.
		buttonLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				spreadContent();				
			}
		});
		
		// When the attributes are absent, spreading defaults to on and both the plain-text layer
		// and the extra button default to off.
		spreadingEnabled = a.getBoolean(4, true);
		plainTextLayerEnabled = a.getBoolean(1, false);
        showAdditionalButton = a.getBoolean(6, false);
        if (showAdditionalButton) {
            additionalOnMainButton.setVisibility(View.VISIBLE);
            additionalOnMainButton.setText(CommonUtils.getHighlightedString(a.getString(0)));
        }
        // The plain-text layer starts collapsed, with the extra button hidden to match, so the
        // first tap shows it.
        if (plainTextLayerEnabled) {
            plainText = new TextView(context);
            setContentLayout(plainText);
            plainText.setTextColor(Color.GRAY);
            // getDimension returns pixels, and dividing by density turns them back into dp for the
            // DIP unit: a 12dp dimension on a density-2 screen gives 24 / 2 = 12dip instead of
            // 24dip.
            plainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(md.svs.app.R.dimen.text_size_small) / context.getResources().getDisplayMetrics().density);
            contentLayout.setVisibility(View.GONE);
            if (showAdditionalButton) additionalOnMainButton.setVisibility(View.GONE);

            CommonUtils.setMargins(plainText, context.getResources().getDimensionPixelSize(md.svs.app.R.dimen.padding_size_medium), 0, context.getResources().getDimensionPixelSize(md.svs.app.R.dimen.padding_size_medium), context.getResources().getDimensionPixelSize(md.svs.app.R.dimen.padding_size_small));

            // The title shrinks uniformly from the medium text size down to 1dp in 1dp steps so it
            // fits; the int cast truncates a fractional dp value. Below API 26, TextViewCompat
            // provides the same behaviour.
            if (Build.VERSION.SDK_INT >= 26)
                mainButtonTextview.setAutoSizeTextTypeUniformWithConfiguration(1, (int) (context.getResources().getDimension(md.svs.app.R.dimen.text_size_medium) / context.getResources().getDisplayMetrics().density), 1, TypedValue.COMPLEX_UNIT_DIP);
            else
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mainButtonTextview, 1, (int) (context.getResources().getDimension(md.svs.app.R.dimen.text_size_medium) / context.getResources().getDisplayMetrics().density), 1, TypedValue.COMPLEX_UNIT_DIP);
        }
		a.recycle();
	}

    /**
     * Needs plainTextLayerEnabled, because plainText is only created then, and a non-null
     * argument. CRLF and "&#13;" become <br /> because HTML parsing collapses raw line breaks.
     * LinkMovementMethod makes the parsed links clickable.
     */
    public void setPlainText(String plainTextContent) {
        String convertedText = plainTextContent.replace("\r\n", "<br />").replace("&#13;", "<br />");
        plainText.setText(Html.fromHtml(convertedText, Html.FROM_HTML_MODE_LEGACY));
        plainText.setMovementMethod(LinkMovementMethod.getInstance());
    }
	
	public void setTitleText(String text) {
		mainButtonTextview.setText(text);
	}

	public SpreadingButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	/**
	 * A null listener is allowed; the wrapper then only toggles the content.
	 */
	public void setButtonListener(View.OnClickListener listener) {
		CompositeOnClickListener composite = new CompositeOnClickListener(listener);
		buttonLayout.setOnClickListener(composite);
	}

	public void setAdditionalButtonListener(View.OnClickListener listener) {
      additionalOnMainButton.setOnClickListener(listener);
	}
	
	/**
	 * Collapses unconditionally, without checking spreadingEnabled.
	 */
	public void shrinkContent() {
		contentLayout.setVisibility(View.GONE);
		if (showAdditionalButton) additionalOnMainButton.setVisibility(View.GONE);
		CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h);
	}
	
	/**
	 * Sets the state instead of toggling it: false collapses to spreading_button_h and true
	 * expands with spreading_button_h_cut. Does nothing while spreadingEnabled is false.
	 */
	public void spreadContentBool( boolean spread) {
		if (spreadingEnabled) {
			if (!spread) {
				contentLayout.setVisibility(View.GONE);
				if (showAdditionalButton) additionalOnMainButton.setVisibility(View.GONE);
				CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h);
			} else {
				contentLayout.setVisibility(View.VISIBLE);
				if (showAdditionalButton) additionalOnMainButton.setVisibility(View.VISIBLE);
				CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h_cut);
			}
		}
	}
	
	/**
	 * Toggles by reading the content's current visibility, so it stays in step with the methods
	 * that set visibility directly. INVISIBLE counts as collapsed, so the next tap expands.
	 */
	public void spreadContent() {
		if (spreadingEnabled) {
			if (contentLayout.getVisibility() == VISIBLE) {
				contentLayout.setVisibility(View.GONE);
				if (showAdditionalButton) additionalOnMainButton.setVisibility(View.GONE);
				CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h);
			} else {
				contentLayout.setVisibility(View.VISIBLE);
				if (showAdditionalButton) additionalOnMainButton.setVisibility(View.VISIBLE);
				CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h_cut);
			}
		}
	}
	
	/**
	 * Views are appended to the FrameLayout, so several added views stack on top of each other;
	 * the plain-text view is added this way.
	 */
	public void setContentLayout(View view) {
		contentLayout.addView(view);
	}

	/**
	 * true collapses (GONE, spreading_button_h) and false expands (VISIBLE,
	 * spreading_button_h_cut). Like shrinkContent, this ignores spreadingEnabled.
	 */
	public void unfold(boolean immediately) {
		if (immediately) {
			contentLayout.setVisibility(View.GONE);
			CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h);
			if (showAdditionalButton) additionalOnMainButton.setVisibility(View.GONE);
		} else {
			contentLayout.setVisibility(View.VISIBLE);
			CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, md.svs.app.R.dimen.spreading_button_h_cut);
			if (showAdditionalButton) additionalOnMainButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Runs the caller's listener first and then toggles, so the caller still sees the visibility
	 * from before the tap.
	 */
	private class CompositeOnClickListener implements View.OnClickListener { 
		View.OnClickListener listener;
		
		public CompositeOnClickListener( View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (this.listener!=null)
				this.listener.onClick(v);  
			spreadContent();
		}
		
	 }

}
