/*
 * Keeps one string under the key UFSaved_json in the SHARED_PREFS preferences file, held in a
 * single lazily created instance. carregar reads the stored value only on its first call, and
 * later calls return that same object without reading again; setUfJson changes only memory until
 * salvar writes the value back.
 */
package br.com.rensalio.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

public class UFSavedObj {

    private String ufJson;
    private static UFSavedObj instance = null;

    private UFSavedObj() {
    }

    public void salvar(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("UFSaved_json", ufJson);
        // commit writes synchronously on the calling thread before salvar returns.
        editor.commit();
    }

    public static UFSavedObj carregar(Context context) {
        if (instance == null) {
            instance = new UFSavedObj();
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            instance.setUfJson(preferences.getString("UFSaved_json", ""));
        }
        return instance;
    }

    public void apagar(Context context) {
        this.setUfJson("");
        salvar(context);
    }

    public String getUfJson() {
        return ufJson;
    }

    public void setUfJson(String ufJson) {
        this.ufJson = ufJson;
    }

}
