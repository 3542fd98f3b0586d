/*
 * Simulates losing the connection on the home screen under Robolectric and checks the
 * OfflineDialog fragment that appears. The dialog shows a support phone row that depends on the
 * region, and its button starts a dial intent for the matching number. homeLosingTheNetwork clears
 * the active network and calls onLost on every network callback that is registered. offline finds
 * the dialog among the activity's fragments, and dialled takes the last dial intent from the
 * started-activity queue. A separate case points the splash at a server that can't be reached
 * while the network is up. It then checks that the AlertDialog shown there retries and reaches the
 * intro once the real server URL is back.
 */
package com.bellenor.obdenia.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.activity.Main.MainActivity;
import com.bellenor.obdenia.activity.SettingsActivityRegion;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.api.APIClient;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.Repo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.koin.java.KoinJavaComponent;

import md.svs.app.R;

/** Losing the connection on the home screen shows the offline dialog, whose button calls support. */
public class OfflineDialogTest extends AppTestBase {

    /**
     * The home screen must start without the dialog, so an offline dialog left over from an
     * earlier pass is caught here.
     */
    private static SearchActivityMainScreen homeLosingTheNetwork() {
        SearchActivityMainScreen home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        assertNull(offline(home));
        ConnectivityManager cm = cm();
        Network network = ShadowNetwork.newInstance(1);
        // With no active network info, any check of the current network reports none.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The loss is delivered by calling each registered callback directly with a made-up
        // network, id 1.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onLost(network);
        // Idling lets the callbacks' posted work and the dialog's fragment transaction finish.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static ConnectivityManager cm() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns the first OfflineDialog among the fragments, or null when there is none, which the
     * tests use to assert it is absent.
     */
    private static OfflineDialog offline(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineDialog) return (OfflineDialog) f;
        }
        return null;
    }

    /** The number of the dialler the app opened last. */
    private static String dialled() {
        Intent i, dial = null;
        // getNextStartedActivity takes each intent off the queue, so this drains everything
        // started so far and keeps only the last dial.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DIAL.equals(i.getAction())) dial = i;
        }
        assertNotNull("no dialler", dial);
        // The data is a tel: URI holding the number.
        return dial.getData().toString();
    }

    @Test
    public void offlineHomeShowsTheDialogWhoseButtonDialsSupport() {
        SearchActivityMainScreen home = homeLosingTheNetwork();
        OfflineDialog dialog = offline(home);
        assertNotNull(dialog);
        View view = dialog.requireView();
        // In the default region, phone3 is shown and phone1 is hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.phone3).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.phone1).getVisibility());

        view.findViewById(R.id.ok_button).findViewById(R.id.main_button).performClick();
        assertEquals("tel:" + OfflineDialog.PHONE_3, dialled());

        // After the close tap and an idle, the fragment is gone.
        view.findViewById(R.id.info_alert_up_close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(offline(home));
    }

    /** The numbers shown and dialled follow the chosen region (Russia counts as Belarus). */
    @Test
    public void theSupportNumbersFollowTheRegion() {
        // Each row holds a region id, the phone row that must be shown and a phone row that must
        // be hidden.
        int[][] regions = {
                {SettingsActivityRegion.REGION_ID_UKRAINE, R.id.phone1, R.id.phone3},
                {SettingsActivityRegion.REGION_ID_BELARUS, R.id.phone4, R.id.phone1},
                {SettingsActivityRegion.REGION_ID_RUSSIA, R.id.phone4, R.id.phone3}};
        // The connected network info is saved so that each pass can put it back.
        NetworkInfo connected = cm().getActiveNetworkInfo();
        // These numbers line up with the rows of regions. Belarus and Russia both dial
        // PHONE_4_START.
        String[] dialled = {OfflineDialog.PHONE_1, OfflineDialog.PHONE_4_START, OfflineDialog.PHONE_4_START};
        for (int i = 0; i < regions.length; i++) {
            GlobalContext.get().chooseRegion(RuntimeEnvironment.getApplication(), regions[i][0]);
            View view = offline(homeLosingTheNetwork()).requireView();
            assertEquals(View.VISIBLE, view.findViewById(regions[i][1]).getVisibility());
            assertEquals(View.GONE, view.findViewById(regions[i][2]).getVisibility());
            view.findViewById(R.id.ok_button).findViewById(R.id.main_button).performClick();
            assertEquals("tel:" + dialled[i], dialled());
            // The saved network info is restored before the next region's home screen is built,
            // since that screen must start without the dialog.
            shadowOf(cm()).setActiveNetworkInfo(connected);
        }
    }

    /**
     * Any other failure of the session request (here the server can't be reached on a network that
     * is up) shows the connection error, whose OK asks again and goes on once the server is back.
     */
    @Test
    public void aFailedSessionRequestOffersARetry() throws Exception {
        // A pending authorisation with an earlier session id makes the splash send the session
        // request that is meant to fail.
        AuthSidRequests.setAuthorisation(true);
        AuthSidRequests.setPreviousSid("s-of-an-earlier-login");
        GlobalContext gc = GlobalContext.get();
        MainActivity splash;
        try {
            // Nothing answers on localhost port 9, so the request fails on a network that is up.
            gc.SERVER_URL = "https://localhost:9";
            APIClient.getClient(true);
            splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("the connection error", () -> ShadowDialog.getLatestDialog() != null);
        } finally {
            gc.setServerUrlByRegion(RuntimeEnvironment.getApplication(), gc.getChoosenRegion(RuntimeEnvironment.getApplication()));
            APIClient.getClient(true);
            ((Repo) KoinJavaComponent.get(Repo.class)).initServer();
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // No OfflineDialog appears, because the network itself is still up.
        assertNull(offline(splash));
        // The positive button resends the request, which now goes to the restored server, and the
        // splash goes on to the intro.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(IntroEduActivity.class);
    }
}
