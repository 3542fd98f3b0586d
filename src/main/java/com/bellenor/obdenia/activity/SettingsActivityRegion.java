/*
 * Shows one button per region and marks the stored region as selected. A tap on another region
 * stores it, rebuilds the network client, re-inits the view model's server and restarts the app.
 * initialActivityConfig decides which parts of the base frame show. onCreate reads the current
 * region once and hands it to every button's listener.
 */
package com.bellenor.obdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.bellenor.obdenia.activity.base.BaseActivityNew;

import eu.obdenia.app.databinding.SettingsActivityRegionBinding;
import md.svs.app.R;

/**
 * Region picker. The chosen region is stored through GlobalContext.chooseRegion, which also points
 * the server address at the region's server; the network client is then rebuilt and the app
 * restarts on the new server.
 */
public class SettingsActivityRegion extends BaseActivityNew {
    /**
     * The buttons pass these ids to GC.chooseRegion and compare them with the value of
     * GC.getChoosenRegion.
     */
    public static final int REGION_ID_OTHERS = 0;
    public static final int REGION_ID_BELARUS = 1;
    public static final int REGION_ID_RUSSIA = 2;
    public static final int REGION_ID_UKRAINE = 3;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivityRegion.class);
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivityRegionBinding binding = SettingsActivityRegionBinding.inflate(getLayoutInflater());
        setMidContentView(binding.getRoot());
        setActivityTitle(getString(R.string.settings_region));
        hideMidContentTitle(true);
        button3Active();

        // Read only once. The listeners compare against this value, which cannot go stale because
        // choosing a region closes the screen.
        int current = GC.getChoosenRegion(this);
        setRegionButton(binding.btnRegionBelarus, REGION_ID_BELARUS, current);
        setRegionButton(binding.btnRegionRussia, REGION_ID_RUSSIA, current);
        setRegionButton(binding.btnRegionUkraine, REGION_ID_UKRAINE, current);
        setRegionButton(binding.btnRegionOthers, REGION_ID_OTHERS, current);
    }

    /**
     * The region in force is shown selected; tapping it again changes nothing.
     */
    private void setRegionButton(Button button, int regionId, int current) {
        button.setSelected(regionId == current);
        button.setOnClickListener(view -> {
            // Tapping the current region only closes the screen.
            if (regionId == current) {
                finish();
            } else {
                chooseRegion(regionId);
            }
        });
    }

    private void chooseRegion(int regionId) {
        // The region is stored before the client and server are rebuilt, so those two steps run
        // with the new choice. The restart comes last.
        GC.chooseRegion(this, regionId);
        GC.reInitRetrofit();
        getViewModel().initServer();
        restartTheApp();
        // Closes this screen after asking for the restart.
        finish();
    }
}
