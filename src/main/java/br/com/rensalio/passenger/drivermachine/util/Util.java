/*
 * Shared helpers: debug logging, string checks, alert dialogs, flags read from the saved client
 * setup or preferences, server resource strings and push expiry.
 */
package br.com.rensalio.passenger.drivermachine.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Log;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.TipoBandeiraEnum;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

	private static final String TAG = "Passageiro";

	public static void log(String mensagem) {
		Log.d(TAG, mensagem);
	}

	public static boolean ehVazio(String s) {
		// Whitespace-only text counts as empty, e.g. "  " gives true.
		return s == null || s.trim().isEmpty();
	}

	public static boolean ehNumeroValido(String s) {
		if (ehVazio(s))
			return false;
		try {
			// Only what parseInt accepts passes: "-5" is valid, while " 12" and "2147483648" (past
			// the int range) are not.
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void showMessageAviso(Context ctx, int mensagem, ICallback callback) {
		// Looks up the string resource and delegates to the text overload.
		showMessageAviso(ctx, ctx.getResources().getString(mensagem), callback);
	}

	/**
	 * Mostra um aviso; o OK fecha o aviso e chama o callback, quando houver.
	 */
	public static void showMessageAviso(Context ctx, String mensagem, final ICallback callback) {
		// Not cancelable, so the dialog closes only through its OK button.
		new AlertDialog.Builder(ctx).setMessage(mensagem).setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The callback receives null for both arguments.
						if (callback != null)
							callback.callback(null, null);
					}
				}).show();
	}

	public static boolean isMotoTaxi(Context ctx) {
		// Comparing from the enum side means a client with no saved flag type gives false instead
		// of throwing.
		return TipoBandeiraEnum.MOTOTAXI.getData().equals(ClienteSetupObj.carregar(ctx).getTipoBandeira());
	}

	public static boolean isTaxiExecutivo(Context ctx) {
		return TipoBandeiraEnum.EXECUTIVO.getData().equals(ClienteSetupObj.carregar(ctx).getTipoBandeira());
	}

	public static boolean getLoginCPF(Context ctx) {
		return ClienteSetupObj.carregar(ctx).isLoginCPF();
	}

	/**
	 * App de demonstração (trial): lido da configuração "trial", que por padrão é falsa.
	 */
	public static boolean isTrial(Context ctx) {
		return ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getBoolean("trial", false);
	}

	public static String getAppVersionFormated(Context ctx) {
		// Fills the build's version name into the versao string resource.
		return ctx.getResources().getString(R.string.versao, ManagerUtil.getAppVersion(ctx));
	}

	public static Typeface getCustomFontMedium(Context ctx) {
		return Typeface.create("sans-serif-medium", Typeface.NORMAL);
	}

	public static String getAppKey(Context ctx) {
		return ctx.getResources().getString(R.string.app_key);
	}

	public static String getURLServidor(Context ctx) {
		return ctx.getResources().getString(R.string.url_servidor);
	}

	public static String getURLSMS(Context ctx) {
		return ctx.getResources().getString(R.string.url_sms);
	}

	/**
	 * O push expira na data informada (yyyy-MM-dd HH:mm:ss). Sem data, ou com data ilegível, não
	 * expira.
	 */
	public static boolean pushIsExpired(String dataExpiracao) {
		if (ehVazio(dataExpiracao))
			return false;
		try {
			// Locale.US fixes how digits are read; the time is taken in the device's default time
			// zone, and parse ignores any text after the seconds.
			Date expiracao = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dataExpiracao);
			// A moment already passed counts as expired; one still ahead does not.
			return expiracao.before(new Date());
		} catch (ParseException e) {
			return false;
		}
	}
}
