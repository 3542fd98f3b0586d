/*
 * Robolectric tests that open the parcel dialog from the home screen's fourth tab and drive its
 * WebView. A tap loads either the chat page or the forms page. The test then fires the page's file
 * input through the WebChromeClient and answers the started chooser on the home activity's shadow.
 * It checks the Uri array the page callback receives. Both tests rely on the static home set by
 * openParcel, because the chooser is read from that activity.
 */
package com.bellenor.obdenia.activity.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.bellenor.obdenia.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import md.svs.app.R;

/** The home screen's parcel tab opens the parcel dialog, whose chat takes an attached photo. */
public class ParcelDialogFragmentTest extends AppTestBase {

    /**
     * Replaced by each openParcel call; the tests read started activities from it and deliver
     * chooser results to it.
     */
    private static SearchActivityMainScreen home;

    /** The parcel dialog the home screen's fourth tab opens. */
    private static View openParcel() {
        home = Robolectric.buildActivity(SearchActivityMainScreen.class,
                SearchActivityMainScreen.createIntent(RuntimeEnvironment.getApplication(), true, null)).setup().get();
        tap(home, R.id.tab_4_button);
        // The fragment is looked up by this tag, so a different tag gives null and the assertion
        // fails at once.
        ParcelDialogFragment parcel = (ParcelDialogFragment) home.getSupportFragmentManager().findFragmentByTag("ParcelDialogFragment");
        assertNotNull(parcel);
        // Idling runs the posted fragment work so the view exists; requireView throws otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        return parcel.requireView();
    }

    @Test
    public void theParcelTabOpensTheChatWhichUploadsAChosenPhoto() {
        View view = openParcel();

        // vChat swaps the intro for the web view, and the two visibility checks pin that swap.
        view.findViewById(R.id.vChat).performClick();
        WebView web = view.findViewById(R.id.web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.intro).getVisibility());
        // getLastLoadedUrl reports the URL handed to the WebView, with no network request.
        assertEquals("https://parcel-chat.example/online/bagage-en", shadowOf(web).getLastLoadedUrl());

        // the page's file input opens the picker, and the chosen photo goes back to the page
        Uri[][] uploaded = new Uri[1][];
        // The one-slot array lets the lambda, which may capture only effectively final locals,
        // keep what the callback gets.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> uploaded[0] = uris, null);
        // The chooser is started for a result from the host activity, so it is read from home's
        // shadow.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The callback receives exactly the one Uri from the result's data.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[] {photo}, uploaded[0]);
    }

    /** With a camera on the phone the picker also offers it; the camera answers OK with no data, and its photo is the file the app gave it. */
    @Test
    public void aCameraPhotoIsUploadedFromTheFileTheCameraWrote() {
        // The dialog looks for a camera with this same capture action, so the shadow package
        // manager returns the fake camera for it.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // A resolvable camera makes the chooser list a capture intent in EXTRA_INITIAL_INTENTS.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        View view = openParcel();
        // tvCreate loads the forms page instead of the chat, so the picker is checked from a
        // second page.
        view.findViewById(R.id.tvCreate).performClick();
        WebView web = view.findViewById(R.id.web);
        assertEquals("https://parcel-forms.example/bagage_en/", shadowOf(web).getLastLoadedUrl());

        Uri[][] uploaded = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> uploaded[0] = uris, null);
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent offered = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = offered.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a file-provider Uri with a JPEG_ name prefix, and the message shows the
        // real Uri if the check fails.
        assertTrue(output.toString(), output.toString().startsWith("content://md.svs.app.fileprovider/pictures/JPEG_"));
        // RESULT_OK with null data is the camera's answer, so the dialog must return the output
        // Uri it created for the camera.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[] {output}, uploaded[0]);
    }
}
