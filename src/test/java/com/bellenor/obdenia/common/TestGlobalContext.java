package com.bellenor.obdenia.common;

import android.content.Context;

import java.lang.reflect.Field;

/** Test helper: a fresh GlobalContext for one test (in place of any the app made), none left after it. */
public class TestGlobalContext {
    public static GlobalContext init(Context context) throws ReflectiveOperationException {
        clear();
        GlobalContext.init(new GlobalContext(context));
        return GlobalContext.get();
    }

    public static void clear() throws ReflectiveOperationException {
        Field singleton = GlobalContext.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
