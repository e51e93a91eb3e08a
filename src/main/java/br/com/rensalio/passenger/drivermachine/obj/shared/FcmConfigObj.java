/*
 * Keeps the push token and the app version code it belongs to as one process-wide instance.
 * carregar reads both values from shared preferences only on the first call. The setters change
 * memory only, and salvar writes both keys synchronously with commit.
 */
package br.com.rensalio.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Token do push e a versão do app (versionCode) a que ele pertence. Uma instância por processo.
 */
public class FcmConfigObj {

	private String token;
	private int version;
	private static FcmConfigObj instance = null;

	private FcmConfigObj() {
	}

	public static FcmConfigObj carregar(Context context) {
		if (instance == null) {
			instance = new FcmConfigObj();
			SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
			instance.token = preferences.getString("FcmConfig_token", null);
			// When nothing has been saved yet, version is 0 and the token is null.
			instance.version = preferences.getInt("FcmConfig_version", 0);
		}
		return instance;
	}

	public void salvar(Context context) {
		context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit()
				.putString("FcmConfig_token", token).putInt("FcmConfig_version", version).commit();
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
