package activate;

import android.content.SharedPreferences;
import android.text.TextUtils;

import prefs.KeyValueStore;

public class PreferenceStore implements KeyValueStore {
    private SharedPreferences prefs;

    private static abstract class SingletonHolder {
        private static final PreferenceStore instance = new PreferenceStore();

        static PreferenceStore getHolderInstance() {
            return instance;
        }
    }

    private PreferenceStore() {
        this.prefs = AppContextHolder.getContext().getApplicationContext().getSharedPreferences("activate", 0);
    }

    public static PreferenceStore getInstance() {
        return SingletonHolder.getHolderInstance();
    }

    @Override // prefs.KeyValueStore
    public String readString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return this.prefs.getString(str, "");
    }

    @Override // prefs.KeyValueStore
    public void writeLong(String str, Long value) {
        writeString(str, String.valueOf(value));
    }

    @Override // prefs.KeyValueStore
    public void writeString(String str, String value) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(str, value);
        editor.apply();
    }
}
