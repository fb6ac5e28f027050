// Stand-in for Umeng push (com.umeng.message, not served): no push server and no messages; the
// alias and tags the app sets are kept on the device and the callbacks report success.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences prefs;
    private final TagManager tagManager;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("stub_umeng_push", Context.MODE_PRIVATE);
        tagManager = new TagManager(prefs);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** 一种 aliasType 只对应一个别名 */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        prefs.edit().putString("alias_" + aliasType, alias).apply();
        if (callBack != null) {
            callBack.onMessage(true, "alias " + aliasType + ":" + alias + " added");
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        boolean had = alias != null && alias.equals(prefs.getString("alias_" + aliasType, null));
        if (had) {
            prefs.edit().remove("alias_" + aliasType).apply();
        }
        if (callBack != null) {
            callBack.onMessage(had, had ? "alias " + aliasType + ":" + alias + " deleted" : "alias not found");
        }
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
