package com.bellenor.obdenia.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A local store written and read back as the stores use FileUtils, and its defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {
    private static class Store implements FileUtils.FileObjsCallback {
        ImmutableList<ApiBase.IApiParcelable> ids;
        int count;

        @Override public void setDefaults() { ids = null; count = -1; }
        @Override public void readObjects(ApiDataIO.ApiDataInput input) { ids = input.readImmutableListWithNames(); count = input.readInt(); }
        @Override public void writeObjects(ApiDataIO.ApiDataOutput output) { output.writeWithNames(ids, 0); output.write(count); }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storeReadsBackWhatWasWrittenWithTheClassesOfItsItems() {
        Store store = new Store();
        store.ids = ImmutableList.of(new ApiPlaces.ApiCityId("7"), new ApiPlaces.ApiBusStopId("7"));
        store.count = 2;
        FileUtils.FileObjsStaticInfo info = new FileUtils.FileObjsStaticInfo(store, "store.obj", 3, false);
        FileUtils.writeObjsToFile(context, info, store);

        Store read = new Store();
        FileUtils.readObjsFromFile(context, new FileUtils.FileObjsStaticInfo(read, "store.obj", 3, false), read);

        assertEquals(store.ids, read.ids);
        assertEquals(2, read.count);
    }

    @Test
    public void missingFileOrAnotherLayoutVersionGivesTheDefaults() {
        Store store = new Store();
        FileUtils.readObjsFromFile(context, new FileUtils.FileObjsStaticInfo(store, "none.obj", 3, false), store);
        assertEquals(-1, store.count);

        store.ids = ImmutableList.of(new ApiPlaces.ApiCityId("7"));
        store.count = 1;
        FileUtils.writeObjsToFile(context, new FileUtils.FileObjsStaticInfo(store, "old.obj", 3, false), store);
        Store read = new Store();
        FileUtils.readObjsFromFile(context, new FileUtils.FileObjsStaticInfo(read, "old.obj", 4, false), read);
        assertNull(read.ids);
        assertEquals(-1, read.count);
    }
}
