/*
 * Shows a confirmation screen before paying, built from the launching intent's extras: the company
 * name, up to three regulation document links and the amount to pay. Each link text is shown only
 * when its link extra is non-empty. Tapping a link text opens the document in WebViewPdfActivity.
 * The pay button works only once the agreement checkbox is ticked. It then returns RESULT_OK with
 * TO_PAY set to true; otherwise it turns the regulation texts red. The quit button finishes
 * without setting a result.
 */
package com.bellenor.obdenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;

import eu.obdenia.app.BuildConfig;

import md.svs.app.R;

public class ChangeCurrencyAlertActivity extends AppCompatActivity {
	public static final String TO_PAY = "TO_PAY";
	/**
	 * Request code used when launching the document viewer from a link text.
	 */
	public static int ALERT_CHANGED_CURRENCY = 2000;

	public static final String AMOUNT_TO_PAY = "AMOUNT_TO_PAY";
	private String regulationsGeneralTermsLink;
	private String regulationsPrivacyPolicyLink;
	private String regulationsPersonalDataLink;
	public static final String COMPANY = "COMPANY";
	public static final String GENERAL_TERMS_LINK = "GENERAL_TERMS_LINK";
	public static final String PRIVACY_POLICY_LINK = "PRIVACY_POLICY_LINK";
	public static final String PERSONAL_DATA_LINK = "PERSONAL_DATA_LINK";
	private TextView customerText_1, customerText_2, customerText_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		GlobalContext.get().getSharedPrefDb().setupLocale(this);
		
		setContentView(R.layout.activity_change_currency_alert);
		View logoImageLayout = findViewById(R.id.logoImageLayout);
		if (BuildConfig.CUSTOM_MODE) {
			logoImageLayout.setVisibility(View.GONE);
		}

		Button quitButton = (Button) findViewById(R.id.quitButton);
		quitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		View.OnClickListener linkOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The clicked view's tag must parse as an integer, or parseInt throws. 1 selects
				// the general terms link, 2 the privacy policy link and 3 the personal data link.
				// Any other integer uses the fixed fallback document.
				String linkToPdf = Integer.parseInt(view.getTag().toString()) == 1 ? regulationsGeneralTermsLink : Integer.parseInt(view.getTag().toString()) == 2 ? regulationsPrivacyPolicyLink : Integer.parseInt(view.getTag().toString()) == 3 ? regulationsPersonalDataLink : "https://ws.provider.example/info/regulations/Privacy_Policy_mob_RU.pdf";
				Intent i = new Intent(getApplicationContext(), WebViewPdfActivity.class);
				i.putExtra("LINK_TO_PDF", linkToPdf);
				startActivityForResult(i, ALERT_CHANGED_CURRENCY);
			}
		};

		customerText_1 = (TextView) findViewById(R.id.customersAgreementTxvw1);
		customerText_1.setOnClickListener(linkOnClickListener);
		// All three link texts start hidden and are made visible below only when their link extra
		// is present, so a missing link leaves its text hidden.
		customerText_1.setVisibility(View.GONE);

		customerText_2 = (TextView) findViewById(R.id.customersAgreementTxvw2);
		customerText_2.setOnClickListener(linkOnClickListener);
		customerText_2.setVisibility(View.GONE);

		customerText_3 = (TextView) findViewById(R.id.customersAgreementTxvw3);
		customerText_3.setOnClickListener(linkOnClickListener);
		customerText_3.setVisibility(View.GONE);



		String company = getIntent().getStringExtra(COMPANY);
		regulationsGeneralTermsLink = getIntent().getStringExtra(GENERAL_TERMS_LINK);
		regulationsPrivacyPolicyLink = getIntent().getStringExtra(PRIVACY_POLICY_LINK);
		regulationsPersonalDataLink = getIntent().getStringExtra(PERSONAL_DATA_LINK);
		// The leading space keeps the amount apart from the pay button's existing label when it is
		// appended below.
		String amountToPay = " " + getIntent().getStringExtra(AMOUNT_TO_PAY);

		if(regulationsGeneralTermsLink != null && !regulationsGeneralTermsLink.isEmpty()) {
			customerText_1.setVisibility(View.VISIBLE);
		}
		// When the personal-data link is absent, a comma is appended to the first text, whether or
		// not that text is visible. Otherwise the third text is shown instead.
		if(regulationsPersonalDataLink == null || regulationsPersonalDataLink.isEmpty()){
			customerText_1.append(",");
		} else {
			customerText_3.setVisibility(View.VISIBLE);
		}
		if(regulationsPrivacyPolicyLink != null && !regulationsPrivacyPolicyLink.isEmpty()) {
			customerText_2.setVisibility(View.VISIBLE);
		}

		TextView additionalRegulationsText = (TextView) findViewById(R.id.addtionalRegulationsText);
		additionalRegulationsText.append(" " + company + " " + getString(R.string.alert_change_currency_2));

		Button toPayButton = (Button) findViewById(R.id.to_pay_button_alert);
		// append keeps the label from the layout and adds the amount after it, rather than
		// replacing the label.
		toPayButton.append(amountToPay);


		toPayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The checkbox is looked up on every click, so its state at the moment of tapping
				// decides the outcome.
				CheckBox checkbox = (CheckBox) findViewById(R.id.checkbox_agreement);
				if (checkbox.isChecked()){
					toPay();
				} else {
					// An unchecked box paints both the plain text and the link text of all three
					// regulation texts red, including hidden ones. No shown code restores the
					// original colours afterwards.
					customerText_1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
					customerText_2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
					customerText_3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
					customerText_1.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
					customerText_2.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));
					customerText_3.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regulations_highlight_red));

				}
			}
		});
	}

	/**
	 * Reuses the launching intent as the result, so every extra the caller sent goes back with
	 * TO_PAY added.
	 */
	private void toPay(){
		Intent intent = getIntent();
		intent.putExtra(TO_PAY, true);
		setResult(RESULT_OK, intent);
		finish();
	}
}
