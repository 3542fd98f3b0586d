package com.bellenor.obdenia.activity.Main;

import android.content.Intent;
import android.os.Bundle;

import com.bellenor.obdenia.activity.base.BaseKtActivity;

import eu.obdenia.app.databinding.MainActivityNewBinding;

/**
 * The launcher: a splash that asks for the session. BaseKtActivity goes on once it is there
 * (the intro on the first run, then the home screen).
 */
public class MainActivity extends BaseKtActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainActivityNewBinding.inflate(getLayoutInflater()).getRoot());
        getViewModel().getAuthQuest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == getIntroEduActivityTag()) {
            MainActivityMethods.startNewDesign(this, getViewModel().getOutdatedError().getValue());
        }
    }
}
