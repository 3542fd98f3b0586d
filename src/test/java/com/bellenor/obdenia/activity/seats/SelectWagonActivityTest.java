package com.bellenor.obdenia.activity.seats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.OrderBillet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import md.svs.app.R;

public class SelectWagonActivityTest extends BookingTestBase {

    /** A wagon of a found train, then a free seat in it, go on to the order form. */
    @Test
    public void aWagonThenASeatGoToTheOrderForm() throws Exception {
        SelectSeatsWagonActivity seats = firstWagon();
        tapFreeSeats(seats.getWindow().getDecorView(), 1);
        tapBlue(seats, R.id.button_mid_view);

        NewOrderActivityNew order = nextStarted(NewOrderActivityNew.class);
        ViewGroup passengers = order.findViewById(R.id.content_root);
        waitFor("the passenger's block", () -> passengers.getChildCount() == 1);
        assertEquals(1, passengers.getChildCount());
    }

    /** A train order takes at most ten seats: the eleventh is refused with the limit, and nothing goes on. */
    @Test
    public void moreThanTenSeatsAreRefused() throws Exception {
        SelectSeatsWagonActivity seats = firstWagon();
        tapFreeSeats(seats.getWindow().getDecorView(), 11);
        tapBlue(seats, R.id.button_mid_view);
        waitFor("the limit", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.sdl__message);
        assertEquals(seats.getString(R.string.alert_seat_limit, 10), message.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** A wagon card's Details open the wagon's info: its type, description and photo, as wide as the screen less its margins. */
    @Test
    public void aWagonsDetailsShowItsTypeTextAndPhoto() throws Exception {
        wagons().getChildAt(0).findViewById(R.id.tvInfo).performClick();
        InfoWagonActivity info = nextStarted(InfoWagonActivity.class);
        assertEquals("Coupe 2K", ((TextView) info.findViewById(R.id.tvType)).getText().toString());
        assertEquals("Coupe, 4 berths", ((TextView) info.findViewById(R.id.tvInfo)).getText().toString());
        RecyclerView photos = info.findViewById(R.id.rvPhoto);
        waitFor("the photo", () -> photos.getChildCount() == 1 && ((ImageView) photos.getChildAt(0).findViewById(R.id.ivPhoto)).getDrawable() != null);
        assertTrue(photos.getChildAt(0).findViewById(R.id.ivPhoto).getLayoutParams().width > 0);
    }

    /** The wagon cards of a found train. */
    private static RecyclerView wagons() throws Exception {
        OrderBillet billet = chosenTrip(ApiEnums.ApiTrans.TRAIN, train("2100001"), train("2200001"));
        SelectWagonActivity wagons = Robolectric.buildActivity(SelectWagonActivity.class,
                billet.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = wagons.findViewById(R.id.trainWagons);
        waitFor("the wagons", () -> list.getChildCount() > 0);
        return list;
    }

    /** The seats of the first wagon of a found train, as its wagon card's buy button opens them. */
    private static SelectSeatsWagonActivity firstWagon() throws Exception {
        RecyclerView list = wagons();
        String vacant = ((TextView) list.getChildAt(0).findViewById(R.id.tvTypeFree)).getText().toString();
        assertTrue(vacant, vacant.matches("[1-9]\\d* .*"));
        list.getChildAt(0).findViewById(R.id.tvBuy).performClick();

        return nextStarted(SelectSeatsWagonActivity.class);
    }
}
