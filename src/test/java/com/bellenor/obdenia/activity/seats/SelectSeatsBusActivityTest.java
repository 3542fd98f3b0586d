package com.bellenor.obdenia.activity.seats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.OrderBillet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import md.svs.app.R;

public class SelectSeatsBusActivityTest extends BookingTestBase {

    /** J06: two seats picked on the bus plan of a found trip go on to the order form. */
    @Test
    public void twoSeatsOnTheBusPlanGoToTheOrderForm() throws Exception {
        OrderBillet billet = chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4"));
        SelectSeatsBusActivity seats = Robolectric.buildActivity(SelectSeatsBusActivity.class,
                billet.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = seats.getWindow().getDecorView();
        tapFreeSeats(root, 2);
        tapBlue(seats, R.id.button_mid_view);

        NewOrderActivityNew order = nextStarted(NewOrderActivityNew.class);
        ViewGroup passengers = order.findViewById(R.id.content_root);
        waitFor("the passengers' blocks", () -> passengers.getChildCount() == 2);
        assertEquals(2, passengers.getChildCount());
    }
}
