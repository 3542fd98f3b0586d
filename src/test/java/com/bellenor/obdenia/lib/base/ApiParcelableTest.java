package com.bellenor.obdenia.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.lib.location.LocPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An api value survives a Parcel (as in intents and saved state), found again by its class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiParcelableTest {
    @Test
    public void apiValuesSurviveAMarshalledBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("city", new ApiPlaces.ApiCityId("12"));
        bundle.putParcelable("stop", new ApiPlaces.ApiBusStopId("12"));
        bundle.putParcelable("nowhere", LocPoint.INVALID);

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        Bundle back = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        assertEquals(new ApiPlaces.ApiCityId("12"), back.getParcelable("city"));
        assertEquals(new ApiPlaces.ApiBusStopId("12"), back.getParcelable("stop"));
        // code compares the read-back point with INVALID by identity
        assertSame(LocPoint.INVALID, back.getParcelable("nowhere"));
    }
}
