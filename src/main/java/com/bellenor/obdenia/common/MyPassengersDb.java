/*
 * Keeps an ordered list of saved passengers, loaded from a file when the object is built and
 * written back asynchronously after changes. `FileUtils` drives persistence through the callback
 * object: `setDefaults` or `readObjects` fill `items`, and `writeObjects` serializes it. Each
 * mutator builds a new list and swaps it into `items` under this object's monitor. Lists already
 * handed out by `getItems` therefore stay unchanged snapshots.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.FileUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyPassengersDb {
    /**
     * Persistence settings for `FileUtils`, holding this object as the lock. That is also the
     * monitor of the synchronized methods.
     */
    private final FileUtils.FileObjsStaticInfo info;
    private final Context context;
    /**
     * Always replaced wholesale and never mutated in place, which is what makes `getItems` results
     * stable snapshots.
     */
    private ImmutableList<MyPassengersItem> items;

    private final FileUtils.FileObjsCallback fileObjsCallback = new FileUtils.FileObjsCallback() {

        @Override
        public void setDefaults() {
            items = ImmutableList.of();
        }

        @Override
        public void readObjects(ApiDataIO.ApiDataInput obj) {
            items = obj.readImmutableList(MyPassengersItem.CREATOR);
        }

        @Override
        public void writeObjects(ApiDataIO.ApiDataOutput obj) {
            obj.write(items, 0);
        }
    };

    public MyPassengersDb(GlobalContext gct, final String fullFileName) {
        context = gct.getAndroidContext();
        // Reading happens synchronously here, so `items` is set by one of the callbacks before the
        // constructor returns.
        info = new FileUtils.FileObjsStaticInfo(getLock(), fullFileName, 3, false);
        FileUtils.readObjsFromFile(context, info, fileObjsCallback);

        Log.d("okh", "read pax " + items);
        if (items != null) {
            Log.d("okh", "read pax size " + items.size());
        }
    }

    private void flushAsync() {
        FileUtils.writeObjsToFileAsync(context, info, fileObjsCallback);
    }

    public synchronized ImmutableList<MyPassengersItem> getItems() {
        return items;
    }



    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size-1, in which case `items` and
     * the file are left as they were.
     */
    public synchronized void removePassengerAtNum(int idx) {
        ArrayList<MyPassengersItem> newItems = new ArrayList<>(items.asList());
        newItems.remove(idx);
        items = ImmutableList.copyOf(newItems);
        flushAsync();
    }

    /**
     * Matches by id when the new user has a non-empty id, otherwise by name, family, middle name
     * and birth. The first match is replaced at its position; otherwise the user is appended. With
     * items [id "1", id "2"], id "2" replaces index 1 and id "3" is added at index 2.
     */
    public synchronized void addNewPassenger(CommonDb.UserInfo newItem, boolean isAccountOwner, boolean save) {
        int changeIdx = -1;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.isEmpty(newItem.getId())
                    ? items.get(i).getUserInfo().equalsNameFamilyMiddleBirth(newItem)
                    : Objects.equals(items.get(i).getUserInfo().getId(), newItem.getId())) {
                changeIdx = i;
                break;
            }
        }
        if (changeIdx >= 0) {
            setNewPassenger(changeIdx, newItem, isAccountOwner);
        }
        else {
            ArrayList<MyPassengersItem> newItems = new ArrayList<>(items.asList());
            newItems.add(new MyPassengersItem(newItem, isAccountOwner));
            items = ImmutableList.copyOf(newItems);
        }
        // With save false the change lives only in memory until a later mutator flushes the whole
        // list.
        if (save) flushAsync();
    }

    /**
     * Keeps only passengers whose id appears in `ids`, in their existing order. An empty `ids`
     * list clears every passenger.
     */
    public synchronized void removeObsoletes(List<String> ids) {
        ArrayList<MyPassengersItem> newItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MyPassengersItem item = items.get(i);
            if (ids.contains(item.userInfo.getId())) {
                newItems.add(item);
            }
        }
        items = ImmutableList.copyOf(newItems);
        flushAsync();
    }

    public synchronized void changePassengerData(int idx, CommonDb.UserInfo userInfo, boolean isAccountOwner) {
        setNewPassenger(idx, userInfo, isAccountOwner);
        flushAsync();
    }

    /**
     * Callers already hold the monitor; Java monitors are reentrant, so the nested synchronized
     * call does not block. The whole item is replaced, so the account-owner flag is overwritten
     * too.
     */
    private synchronized void setNewPassenger(int idx, CommonDb.UserInfo userInfo, boolean isAccountOwner) {
        ArrayList<MyPassengersItem> newItems = new ArrayList<>(items.asList());
        newItems.set(idx, new MyPassengersItem(userInfo, isAccountOwner));
        items = ImmutableList.copyOf(newItems);
    }

    /**
     * One stored passenger. `CREATOR` is what `readImmutableList` uses to rebuild items from the
     * file.
     */
    public static class MyPassengersItem extends ApiBase.ApiParcelable {
        public static final ApiBase.ApiCreator<MyPassengersItem> CREATOR = new ApiBase.ApiCreator<MyPassengersItem>() {
            @Override
            public MyPassengersItem create(ApiDataIO.ApiDataInput in) {
                return new MyPassengersItem(in);
            }

            @Override
            public MyPassengersItem[] newArray(int size) {
                return new MyPassengersItem[size];
            }
        };

        private CommonDb.UserInfo userInfo = CommonDb.UserInfo.DEFAULT;
        private final boolean isAccountOwner;

        public boolean isAccountOwner() { return isAccountOwner; }

        public CommonDb.UserInfo getUserInfo() { return userInfo; }

        public void setUserInfo(CommonDb.UserInfo userInfo) { this.userInfo = userInfo; }


        public MyPassengersItem(CommonDb.UserInfo userInfo, boolean isAccountOwner) {
            this.userInfo = userInfo;
            this.isAccountOwner = isAccountOwner;
        }

        /**
         * Reads fields in the order `save` writes them, user info then flag; changing one order
         * without the other breaks reading existing files.
         */
        MyPassengersItem(ApiDataIO.ApiDataInput input) {
            userInfo = input.readObject(CommonDb.UserInfo.CREATOR);
            isAccountOwner = input.readBoolean();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput output, int flags) {
            output.write(userInfo, 0);
            output.write(isAccountOwner);
        }


        @Override
        public int hashCode() {
            int hash = 17;
            hash = 29 * hash + EqualsUtils.hashCodeCheckNull(userInfo);
            hash = 29 * hash + (isAccountOwner ? 1 : 0);
            return hash;
        }
    }

    private Object getLock() { return this; }
}
