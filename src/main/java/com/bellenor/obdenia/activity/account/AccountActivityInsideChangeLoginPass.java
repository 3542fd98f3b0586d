/*
 * One screen changes either the login or the password, chosen by the IS_PASSWORD_ACTIVITY extra.
 * It reads the cached LoginResponse from the .auth file and builds two input fields whose hints
 * and input type depend on the mode. On save it sends the new value through the view model's
 * editUser. The observer set in onCreate shows the loader, shows errors, or on success shows an
 * alert with request code 333, rewrites .auth in login mode and sets RESULT_OK with
 * LOGIN_DATA_UPDATED. The screen closes only when that alert reports back to onActivityResult.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ClientEditResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.Utils;

import java.util.Objects;

import md.svs.app.R;

public class AccountActivityInsideChangeLoginPass extends BaseActivityNew
{
	public static final String IS_PASSWORD_ACTIVITY = "IS_PASSWORD_ACTIVITY";
	public static final String LOGIN_DATA_UPDATED = "LOGIN_DATA_UPDATED";
	
	LinearLayout mainBackView;
	
	private EditTextSpecialHint etfLineUp, etfLineBottom;
	
	boolean isLogin = true;
	private LoginResponse loginData;
	
	public static Intent createIntent(Context context, boolean isPasswordActivity)
	{
		Intent intent = new Intent(context, AccountActivityInsideChangeLoginPass.class);
		intent.putExtra(IS_PASSWORD_ACTIVITY, isPasswordActivity);
		return intent;
	}
    
    @Override
    public void initialActivityConfig()
    {
		hideBackButton(false);
		hideRightSocialButton(true);
		hideTopLogo(true);
		
		hideTopBarLayout(false);
		hideBottomBarLayout(false);
		hideTopBackgroundPart(true);
		hideAdditionalMiddleMargin(true);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
		// A missing extra reads as false, so the screen defaults to login mode.
		isLogin = !getIntent().getBooleanExtra(IS_PASSWORD_ACTIVITY, false);
		if(isLogin)
	        setActivityTitle(getString(R.string.account_inside_change_login));
		else
			setActivityTitle(getString(R.string.account_inside_change_password));
		
		// May be null; the layout code checks it before prefilling the current login.
		loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");

		middlePartView = LayoutInflater.from(this).inflate(R.layout.account_activity_inside_change_login_pass, null, false);
		setMidContentView(middlePartView);
		
		mainBackView = middlePartView.findViewById(R.id.main_background_view);
		
		createConfigChangeLoginLayout();
		
		button4Active();

		getViewModel().getEditResult().observe(this, resultEntity -> {
			if (resultEntity instanceof ResultEntity.Loading) {
				showLoader();
			} else if (resultEntity instanceof ResultEntity.Success) {
				hideLoader();
				ResultEntity.Success<ClientEditResponse> success = (ResultEntity.Success<ClientEditResponse>) resultEntity;
				if (success.getData().getErrors() != null && !success.getData().getErrors().isEmpty()) {
					String errorDesc = success.getData().getErrorDesc();
					// This error code goes to the outdated-version LiveData instead of an alert.
					if (Objects.equals(success.getData().getErrorDesc(), "android_version_error")) {
						getViewModel().getOutdatedError().postValue(success.getData().getErrorDesc());
					} else {
						openInfoAlert(0, errorDesc, null);
					}
				} else {
					// Request code 333 is what onActivityResult waits for to close the screen;
					// alerts opened with code 0 leave it open.
					openInfoAlert(333, getString(R.string.dialog_client_changes_saved_success), null);

					if (isLogin) {
						// Stores the new login from the bottom field, the same text that was sent
						// to editUser.
						loginData.setClientLogin(etfLineBottom.getTextETF());
						Utils.writeObjectToFile(this, loginData, ".auth");
					}

					Intent intent = getIntent();
					intent.putExtra(LOGIN_DATA_UPDATED, true);
					setResult(RESULT_OK, intent);
				}
			} else if (resultEntity instanceof ResultEntity.Error) {
				hideLoader();
				Log.d("edit onResponse", ((ResultEntity.Error) resultEntity).getError().getError());
				openInfoAlert(0, getString(R.string.err_connection_error), null);
			}
		});
    }

	public void createConfigChangeLoginLayout()
    {
		View newView = LayoutInflater.from(this).inflate(R.layout.account_inside_change_login_in_new_activity, null, false);
		mainBackView.addView(newView);

		etfLineUp = (EditTextSpecialHint)newView.findViewById(R.id.line_1_edit_text);
		// In login mode the top field is read-only and holds the current login; in password mode
		// it takes the new password.
		etfLineUp.setETFEnable(!isLogin);

		etfLineBottom = (EditTextSpecialHint)newView.findViewById(R.id.line_2_edit_text);

		CommonBlueButton ok = (CommonBlueButton)newView.findViewById(R.id.save_button);

		ok.setButtonListener(clickedView -> saveChangeLoginPasswordData());
		
		etfLineUp.setEditTextInputPasswordType(!isLogin);
		etfLineBottom.setEditTextInputPasswordType(!isLogin);
		
		if(isLogin)
		{
			etfLineUp.setSpecialHintText(getString(R.string.dialog_login));
			etfLineUp.setMainHintText(getString(R.string.dialog_login));

			etfLineBottom.setSpecialHintText(getString(R.string.dialog_new_login));
			etfLineBottom.setMainHintText(getString(R.string.dialog_new_login));
			if(loginData!=null)
				etfLineUp.setTextETF(loginData.getClient_login());
		}
		else
		{
			etfLineUp.setSpecialHintText(getString(R.string.dialog_new_password));
			etfLineUp.setMainHintText(getString(R.string.dialog_new_password));

			etfLineBottom.setSpecialHintText(getString(R.string.dialog_repeat_new_password));
			etfLineBottom.setMainHintText(getString(R.string.dialog_repeat_new_password));
		}
    }

	public void saveChangeLoginPasswordData()
    {
		// Saves when the bottom field is not empty and, in password mode, both fields match. For
		// example, password mode with two different entries highlights both fields and shows the
		// alert, while login mode with an empty bottom field only highlights that field.
		if((etfLineUp.getTextETF().equals(etfLineBottom.getTextETF())||isLogin)&&!etfLineBottom.getTextETF().isEmpty())
		{
			// The new value goes in the first argument for a login and the second for a password,
			// with null in the other.
			if(isLogin)
				getViewModel().editUser(etfLineBottom.getTextETF(), null);
			else
				getViewModel().editUser(null, etfLineBottom.getTextETF());

			etfLineUp.unHighlightError();
			etfLineBottom.unHighlightError();
		}
		else
        {
			if(!isLogin)
				etfLineUp.highlightError();
	    	etfLineBottom.highlightError();
	    	
	    	String errorText = getString(R.string.passwords_different_alert);

			if(!isLogin)
				openInfoAlert(0, errorText, null);
        }
    }
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);
		
        // 333 is the success alert's code, so closing that alert ends this screen.
        if(requestCode == 333)
        {
			finish();
        }
    }

}
