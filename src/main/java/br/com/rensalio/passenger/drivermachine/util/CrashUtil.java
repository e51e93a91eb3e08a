package br.com.rensalio.passenger.drivermachine.util;

import android.content.Context;
import android.util.Log;

/**
 * Relatório de falhas: chaves e exceções vão para o log do aparelho.
 */
public class CrashUtil {

	private static final String TAG = "CrashUtil";

	public static void initCrashlytics(Context ctx) {
		Log.i(TAG, "Relatório de falhas iniciado: " + ctx.getPackageName());
	}

	public static void setString(String chave, String valor) {
		Log.i(TAG, chave + " = " + valor);
	}

	public static void logException(Throwable e) {
		Log.w(TAG, e);
	}
}
