/*
 * Runs a full bonus path against the test server. It registers a client by e-mail, gets a session
 * through the raw API, then orders and pays one trip two days ahead. It reads the bonus the server
 * then holds for that client. It then checks that the account office and the bonus list both show
 * that same bonus.
 */
package com.bellenor.obdenia.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import md.svs.app.R;

public class AccountBonusesTest extends AccountTestBase {

    /** After a bought trip the office shows the client's bonus balance and card, and the bonus screen lists the bonus. */
    @Test
    public void showsTheBonusesTheServerHolds() throws Exception {
        // A new address on each run keeps earlier clients on the same server from adding bonuses
        // to this one.
        String mail = "bonus" + System.nanoTime() + "@mail.example";
        register(mail, "secret12");
        String sid = tag(post("auth", "auth_client=1&client_login=" + enc(mail) + "&client_password=secret12"), "sid_guest");
        // BASIC_ISO_DATE writes the date as eight digits, yyyyMMdd, with no separators between the
        // pieces of the trip id.
        String trip = "r10-" + LocalDate.now().plusDays(2).format(DateTimeFormatter.BASIC_ISO_DATE) + "-0-2";
        // The [0] suffixes fill in the only passenger of the order.
        String order = post("new_order", "sid_guest=" + sid + "&interval_id[0]=" + trip + "&name[0]=Ana&surname[0]=Rusu"
                + "&birth_date[0]=1990-01-01&doc_number[0]=AB1&citizenship[0]=MD&phone=37369000000&email=" + enc(mail) + "&currency=EUR");
        // The order_id and security values from the order's answer confirm the payment, which is
        // what earns the bonus.
        post("/pay", "order_id=" + tag(order, "order_id") + "&security=" + tag(order, "security") + "&confirm=1");
        String bonus = post("get_client", "sid_guest=" + sid + "&get_info=bonus");
        double eur = Double.parseDouble(tag(bonus, "sum_bonus_eur"));
        // The failure message holds both server answers, so a zero bonus can be traced.
        assertTrue(order + bonus, eur > 0);

        AccountActivityInsideOffice office = logIn(mail, "secret12");
        TextView balance = office.findViewById(R.id.bonuses_balance_text);
        waitFor("the bonus balance", () -> balance.getText().length() > 0);
        // The balance starts with the bonus in cents, with the fraction dropped, then a space;
        // 1.25 EUR gives "125 ".
        assertTrue(balance.getText().toString(), balance.getText().toString().startsWith((int) (eur * 100) + " "));
        // The text ends with the euro amount in the default locale with two decimals, e.g. "1.25
        // EUR)".
        assertTrue(balance.getText().toString().endsWith(String.format(Locale.getDefault(), "%.2f", eur) + " EUR)"));
        assertEquals("\u2116 " + tag(bonus, "card"), ((TextView) office.findViewById(R.id.bonuses_card_text)).getText().toString());

        // The button sits inside the bonus block, so it is looked up under that layout.
        tap(office.findViewById(R.id.account_bonus_layout), R.id.additional_on_main_button);
        AccountActivityBonuses bonuses = nextStarted(AccountActivityBonuses.class);
        // The list view only exists once the bonuses have loaded, so the wait checks for the view
        // itself.
        waitFor("the bonus list", () -> bonuses.findViewById(R.id.bonusesListView) != null);
        ListView list = bonuses.findViewById(R.id.bonusesListView);
        // A fresh client with one paid order has exactly one bonus line.
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a new row to read from.
        android.view.View line = list.getAdapter().getView(0, null, list);
        assertEquals("Bonus for order " + tag(order, "order_id"), ((TextView) line.findViewById(R.id.textView2)).getText().toString());
        assertEquals(String.valueOf((int) Math.round(eur * 100)), ((TextView) line.findViewById(R.id.textView3)).getText().toString());
    }

    static String tag(String xml, String name) {
        // With (?s), . also matches newlines, so multi-line XML works; the greedy leading .* makes
        // the last match win when a tag repeats. If the tag is absent, nothing matches and the
        // whole input comes back unchanged; tag("<a><id>7</id></a>", "id") gives "7".
        return xml.replaceAll("(?s).*<" + name + ">([^<]*)</" + name + ">.*", "$1");
    }
}
