// Stand-in for Umeng push (com.umeng.message, not served): the device's tags, kept on the device
// (no push server here).
package com.umeng.message.tag;

import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TagManager {
    private static final int MAX_TAGS = 1024;
    private final SharedPreferences prefs;

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public TagManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void addTags(TCallBack callBack, String... tags) {
        Set<String> all = new HashSet<>(prefs.getStringSet("tags", new HashSet<String>()));
        all.addAll(Arrays.asList(tags));
        prefs.edit().putStringSet("tags", all).apply();
        if (callBack != null) {
            callBack.onMessage(true, new ITagManager.Result("ok", MAX_TAGS - all.size()));
        }
    }
}
