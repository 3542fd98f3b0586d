/*
 * Shows the signed-in client's bonuses. onCreate asks the view model for the bonus data and
 * observes its client result: Loading shows the loader, and Error shows a connection-error dialog.
 * A Success that carries server errors shows their description. A Success with a bonus and a tag
 * containing "bonus" goes through setBonusesInfo, which stores the Bonus in GlobalContext and in a
 * field and then rebuilds the middle content as a ClientBonusesView. The overridden handleClient
 * callbacks apply the same handling when the base class delivers client data through them.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ErrorEntity;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.view.ClientBonusesView;

import kotlin.Pair;

import md.svs.app.R;

public class AccountActivityBonuses extends BaseActivityNew {
    /**
     * Last bonus received. It is assigned only in setBonusesInfo, and setActivityView reads it, so
     * it must be set before that method runs.
     */
    private Bonus bonusesInfo;

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivityBonuses.class);
    }


    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);

        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);

        hideBottomBarLayout(true);
        hideRightSocialButton(true);

    }

    /**
     * The argument is shown as the dialog text exactly as given. Callers here pass the response's
     * error description, not an identifier.
     */
    public void showErrorOnResponse(String errorId) {
        AlertDialog errorDlg = new AlertDialog.Builder(this)
                .setMessage(errorId)
                .setCancelable(true)
                .setPositiveButton("OK",
                        (dialog, which) -> dialog.cancel()
                )
                .create();
        errorDlg.show();
    }

    /**
     * Writes the bonus to the shared GlobalContext and to the field, then rebuilds the view, so
     * each new bonus response replaces what is displayed.
     */
    private void setBonusesInfo(Bonus bonusesInfo){
        Log.e("okh", "setBonusesInfo " + bonusesInfo.toString());
        GlobalContext.get().setBonusResponse(bonusesInfo);
        this.bonusesInfo = bonusesInfo;
        setActivityView();
    }

    /**
     * Only starts the request. The outcome arrives through the client-result LiveData observed in
     * onCreate.
     */
    private void getBonus() {
        getViewModel().getBonus();
    }

    /**
     * A new ClientBonusesView is built from the bonus list on every call and replaces the middle
     * content.
     */
    public void setActivityView() {
        ClientBonusesView clientBonusesView = new ClientBonusesView(this, bonusesInfo.getListBonus());
        Log.e("okh", "setMidContentView");

        setMidContentView(clientBonusesView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle(getString(R.string.account_bonuses_description_button));

        // The request is sent before the observer is attached. LiveData still delivers its latest
        // value once the observer becomes active, so a fast result is not lost.
        getBonus();

        getViewModel().getClientResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                Pair<String, ClientResponse> value = ((ResultEntity.Success<Pair<String, ClientResponse>>) result).getData();
                ClientResponse client = value.getSecond();
                // Errors are checked first. A non-empty error list shows the description and skips
                // the bonus update, even if a bonus is present.
                if (client.getErrors() != null && !client.getErrors().isEmpty()) {
                    showErrorOnResponse(client.getErrorDesc());
                    return;
                }
                // Only results whose tag contains "bonus" update the screen. contains is
                // case-sensitive, so a tag "bonus_list" matches but "Bonus_list" would not.
                if (client.getBonus() != null && value.getFirst().contains("bonus")) {
                    setBonusesInfo(client.getBonus());
                }
            } else if (result instanceof ResultEntity.Error) {
                // The error's details are not used. Every failure shows the same connection-error
                // message.
                hideLoader();
                ResultEntity.Error error = (ResultEntity.Error) result;
                // show error
                AlertDialog errorDialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.err_connection_error)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                        .create();
                errorDialog.show();
            }
        });
    }

    @Override
    protected void handleClientLoad() {
        super.handleClientLoad();
        // The loader stays visible until handleClient or handleClientError hides it.
        showLoader();
    }

    @Override
    protected void handleClient(Pair<String, ClientResponse> result) {
        super.handleClient(result);
        hideLoader();
        // Same rule as the observer: server errors take precedence over any bonus in the response.
        ClientResponse client = result.getSecond();
        if (client.getErrors() != null && !client.getErrors().isEmpty()) {

            showErrorOnResponse(client.getErrorDesc());
            return;
        }
        if (client.getBonus() != null && result.getFirst().contains("bonus")) {

            setBonusesInfo(client.getBonus());

        }
    }

    @Override
    protected void handleClientError(ErrorEntity errorEntity) {
        super.handleClientError(errorEntity);
        hideLoader();
        // Like the observer's Error branch, this ignores errorEntity's content and shows the
        // generic connection-error text.
        AlertDialog errorDialog = new AlertDialog.Builder(AccountActivityBonuses.this)
                .setMessage(R.string.err_connection_error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                .create();
        errorDialog.show();
    }
}
