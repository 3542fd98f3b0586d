package com.bellenor.obdenia.activity.seats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.BookingTestBase;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.OrderBillet;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import md.svs.app.R;

public class SelectSeatsBusActivityTest extends BookingTestBase {

    /** Two seats picked on the bus plan of a found trip go on to the order form. */
    @Test
    public void twoSeatsOnTheBusPlanGoToTheOrderForm() throws Exception {
        OrderBillet billet = chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("4"));
        SelectSeatsBusActivity seats = seatScreen(billet);
        View root = seats.getWindow().getDecorView();
        tapFreeSeats(root, 2);
        tapBlue(seats, R.id.button_mid_view);

        NewOrderActivityNew order = nextStarted(NewOrderActivityNew.class);
        ViewGroup passengers = order.findViewById(R.id.content_root);
        waitFor("the passengers' blocks", () -> passengers.getChildCount() == 2);
        assertEquals(2, passengers.getChildCount());
    }

    /** On a phone's 1080 x 1920 screen: the direction, the two stop lines and the seat plan show between the top bar and Next. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePlanStopsAndTitleShowOnAPhone() throws Exception {
        OrderBillet billet = route21("1", "2");
        SelectSeatsBusActivity seats = seatScreen(billet);
        RecyclerView plan = seats.findViewById(R.id.seat_plan);
        waitFor("the seat plan", () -> plan.getChildCount() > 0);
        drawOnPhone(seats);
        for (int id : new int[] {R.id.direction_title_1, R.id.top_layer_layout_departure, R.id.top_layer_layout_arrival, R.id.seat_plan})
            assertTrue(seats.getResources().getResourceEntryName(id), onPhoneScreen(seats.findViewById(id)));
    }

    /** Without a plan: on a bus with no seat plan the user picks only a count; the server's order numbers the seats. */
    @Test
    public void aBusWithoutAPlanAsksOnlyHowManySeats() throws Exception {
        OrderBillet billet = chosenTrip(ApiEnums.ApiTrans.BUS, bus("1"), bus("6"));
        SelectSeatsBusActivity seats = seatScreen(billet);
        RecyclerView counts = seats.findViewById(R.id.seat_count);
        waitFor("the seat counts", () -> counts.getAdapter() != null && counts.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        counts.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapBlue(seats, R.id.button_mid_view);

        NewOrderActivityNew form = nextStarted(NewOrderActivityNew.class);
        ViewGroup passengers = form.findViewById(R.id.content_root);
        waitFor("the passengers' blocks", () -> passengers.getChildCount() == 2);
        fillPassenger(form, 0, "Ion", "Rusu");
        fillPassenger(form, 1, "Ana", "Rusu");
        Intent orders = submit(form);
        OrderInfo info = orders.getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        List<ApiGetOrder.ApiOrderPassenger> booked = serverOrder(info).getRoutes().get(0).getPassengers();
        assertEquals(2, booked.size());
        assertFalse(booked.get(0).getSeat().isEmpty());
        assertNotEquals(booked.get(0).getSeat(), booked.get(1).getSeat());
    }

    /** Of the two Chișinău stops of route 21 (Odesa - North 13:45 - Central 14:10 - Bălți) the user boards at Central; the order is made from there (9 EUR). */
    @Test
    public void aPickedDepartureStopIsWhereTheOrderBoards() throws Exception {
        OrderBillet billet = route21("1", "2");
        SelectSeatsBusActivity seats = seatScreen(billet);
        TextView departure = seats.findViewById(R.id.top_layer_layout_departure);
        assertTrue(departure.getText().toString().endsWith("North bus station"));
        pickStop(seats, R.id.top_layer_layout_departure_btn, 1);
        assertTrue(departure.getText().toString().endsWith("Central bus station"));

        tapFreeSeats(seats.getWindow().getDecorView(), 1);
        tapBlue(seats, R.id.button_mid_view);
        NewOrderActivityNew form = nextStarted(NewOrderActivityNew.class);
        waitFor("the passenger's block", () -> ((ViewGroup) form.findViewById(R.id.content_root)).getChildCount() == 1);
        fillPassenger(form, 0, "Vasile", "Rusu");
        OrderInfo order = submit(form).getParcelableExtra(OrdersActivity.ORDER_INFO_TAG);
        assertEquals("Central bus station", serverOrder(order).getRoutes().get(0).getTrip().getStopFrom().getStation());
        assertEquals(9000, order.getPriceTotal().getPriceE3());
    }

    /** Route 21 alights at two Chișinău stops (North 13:30, Central 14:00); the trip found ends at the last, shown by default; the user picks North instead, and the order form books to it. */
    @Test
    public void aPickedArrivalStopIsWhereTheOrderAlights() throws Exception {
        OrderBillet billet = route21("5", "1");
        SelectSeatsBusActivity seats = seatScreen(billet);
        TextView arrival = seats.findViewById(R.id.top_layer_layout_arrival);
        assertTrue(arrival.getText().toString().endsWith("Central bus station"));
        assertEquals("Central bus station", ((com.bellenor.obdenia.api.ApiTripBases.ApiTripBus) billet.getRoutes().get(0).getRoute()).getStopTo().getStation());
        pickStop(seats, R.id.top_layer_layout_arrival_btn, 0);
        assertTrue(arrival.getText().toString().endsWith("North bus station"));

        tapFreeSeats(seats.getWindow().getDecorView(), 1);
        tapBlue(seats, R.id.button_mid_view);
        OrderBillet form = nextStarted(NewOrderActivityNew.class).getIntent().getParcelableExtra(NewOrderActivityNew.BILLET_EXTRA);
        assertEquals("102", ((com.bellenor.obdenia.api.ApiTripBases.ApiTripBus) form.getRoutes().get(0).getRoute()).getArrivalStationId());
    }

    /** A trip of route 21 (Odesa - Chișinău North - Chișinău Central - Bălți, two stops in Chișinău), which runs on Tuesdays, Thursdays and Saturdays. */
    private static OrderBillet route21(String from, String to) throws Exception {
        LocalDate day = LocalDate.now().plusDays(2);
        while (day.getDayOfWeek().getValue() % 2 == 1) day = day.plusDays(1);
        return chosenTrip(ApiEnums.ApiTrans.BUS, bus(from), bus(to), Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    /** Taps a stop line's Change, picks the stop in this row of the two the picker lists and hands it back to the seat screen. */
    private static void pickStop(SelectSeatsBusActivity seats, int change, int row) {
        seats.findViewById(change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectStationsActivity stops = nextStarted(SelectStationsActivity.class);
        ViewGroup list = stops.findViewById(R.id.rv_list);
        waitFor("the stops", () -> list.getChildCount() == 2);
        list.getChildAt(row).performClick();
        returnResult(seats, stops);
    }
}
