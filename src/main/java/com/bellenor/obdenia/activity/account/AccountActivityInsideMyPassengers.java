/*
 * Lists the passengers stored in GC.getMyPassengersDb(), each row keyed by its index in that list.
 * Opened from the account, a tap opens AccountActivityChangePassengerView for that passenger.
 * Opened from an order, a tap returns the index as CHOSEN_PASSENGER_ID_FROM_DB and finishes. The
 * plus button opens the same edit screen with key -1, and an edit that reports changed data
 * recreates the activity. The list is built once in onCreate and again in handleClient when the
 * client data requested there arrives.
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.Button;
import android.widget.ImageView;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.common.MyPassengersDb;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

import md.svs.app.R;

public class AccountActivityInsideMyPassengers extends SettingsActivityBaseClass
{
	/**
	 * OPENED_FROM_ACCOUNT equals the default used when the extra is missing, so such a launch
	 * behaves as account mode.
	 */
	public static int OPENED_FROM_ACCOUNT = 0;
	public static int OPENED_FROM_ORDER = 1;
	private static final int OPEN_MY_PASSENGER_FOR_CHANGE = 2123;
	
	public static String FROM_WHICH_ACTIVITY_OPENED = "FROM_WHICH_ACTIVITY_OPENED";

	int fromWhichActivityOpened;

	final String pushButtonTag = "PUSH_BUTTON_TAG";
	final String EMPTY_AVATAR_IMAGE = "account_inside_passengers";
	final String CORRECT_PASSENGER_IMAGE = "account_inside_change_passenger";
	
	public static Intent createIntent(Context context, int fromWhichActivity)
	{
		Intent intent = new Intent(context, AccountActivityInsideMyPassengers.class);
		intent.putExtra(FROM_WHICH_ACTIVITY_OPENED, fromWhichActivity);
		return intent;
	}
    
    @Override
    public void initialActivityConfig()
    {
    	super.initialActivityConfig();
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
        listForWholeScreen = false;
		super.onCreate(savedInstanceState);
		setActivityTitle(getString(R.string.account_my_passengers_text));

		moveActivityTitleToLeft();
		
		separatedListViewItems = true;
		
		createSettingsArrays();

		hideMiddlePartMargins();

		hideSearchField();
        
		bigMargins = true;
		
		setArrayAdapter();
        
        button4Active();

		fromWhichActivityOpened = getIntent().getIntExtra(FROM_WHICH_ACTIVITY_OPENED, 0);
		
		setRightSocialButton();
		
		if(fromWhichActivityOpened == OPENED_FROM_ORDER)
		{
			hideBottomBarLayout(true);
		}

		// When the answer arrives handleClient rebuilds the rows, so the list first shows the
		// current passenger store and is then built again.
		getViewModel().getClient(false, false, true);
	}

	@Override
	protected void handleClient(Pair<String, ClientResponse> ret)
	{
		super.handleClient(ret);

		createSettingsArrays();
		setArrayAdapter();
	}
    
    public void createSettingsArrays()
    {
		// Clearing is needed because this runs again from handleClient; without it rows would
		// repeat and idArray.get(i) in the loop would read old entries.
		idArray.clear();
		textDictionary.clear();
		imagesDictionary.clear();
		additionalImagesDictionary.clear();

		MyPassengersDb myPassengersDb = GC.getMyPassengersDb();
		for (int i = 0; i < myPassengersDb.getItems().size(); i++)
		{
			// Keys are the indices "0", "1" and so on, which Integer.valueOf turns back into a
			// position when a passenger is chosen.
			idArray.add(String.valueOf(i));

			String itemName = myPassengersDb.getItems().get(i).getUserInfo().getName() + " " +
					myPassengersDb.getItems().get(i).getUserInfo().getSurname();
			textDictionary.put(idArray.get(i), SpannableString.valueOf(itemName));
			imagesDictionary.put(idArray.get(i), EMPTY_AVATAR_IMAGE);
			additionalImagesDictionary.put(idArray.get(i), CORRECT_PASSENGER_IMAGE);
		}

		filteredIdArray = new ArrayList<String>(idArray);
    }
    
    @Override
	public void listViewButtonClick(String itemKey, int position)
	{
		// In account mode every tap opens the edit screen for that row's key.
		if(position == 3 ||
				fromWhichActivityOpened == OPENED_FROM_ACCOUNT)
		{
			startActivityForResult(AccountActivityChangePassengerView.createIntent(getThisContext(), itemKey),
					OPEN_MY_PASSENGER_FOR_CHANGE);
		}
		else
        {
        	Intent intent = getIntent();
    		intent.putExtra("PASSENGER_WAS_CHOSEN", true);
    		intent.putExtra("CHOSEN_PASSENGER_ID_FROM_DB", Integer.valueOf(itemKey));
    		setResult(Activity.RESULT_OK, intent);
    		finish();
        }
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK)
        {
			if(requestCode == OPEN_MY_PASSENGER_FOR_CHANGE)
	        {
				// requireNonNull throws if an OK result comes back without extras; recreate reruns
				// onCreate so the list is rebuilt from the changed store.
				if(Objects.requireNonNull(data.getExtras()).getBoolean("PASSENGER_DATA_WAS_CHANGE"))
				{
					recreate();
				}
	        }
        }
    }
    
    public void setRightSocialButton()
    {
		Button infoButton = thisBaseView.findViewById(R.id.info_right_button);
		ImageView infoButtonImage = (ImageView) thisBaseView.findViewById(R.id.info_right_button_image);
		
		infoButtonImage.setPadding(0, 0, 0, 0);
		infoButtonImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "ic_plus_front_w_2"));
		
		infoButton.setOnClickListener(clickedView ->
        {
        	// -1 is not among the row keys, which start at 0.
        	startActivityForResult(AccountActivityChangePassengerView.createIntent(getThisContext(), "-1"),
					OPEN_MY_PASSENGER_FOR_CHANGE);
        });
    }
}
