package br.com.rensalio.passenger.drivermachine.servico.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import br.com.rensalio.passenger.drivermachine.util.CrashUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calcula os hashes do app usados pela leitura automática do SMS: SHA-256 de "pacote assinatura",
 * nove primeiros bytes em Base64, onze caracteres. Sem assinaturas, a lista fica vazia.
 */
public class AppSigHelper {

	private final Context ctx;

	public AppSigHelper(Context ctx) {
		this.ctx = ctx;
	}

	public List<String> getAppSignatures() {
		List<String> hashes = new ArrayList<>();
		try {
			String pacote = ctx.getPackageName();
			Signature[] assinaturas = ctx.getPackageManager()
					.getPackageInfo(pacote, PackageManager.GET_SIGNATURES).signatures;
			if (assinaturas == null)
				return hashes;
			for (Signature assinatura : assinaturas) {
				MessageDigest md = MessageDigest.getInstance("SHA-256");
				byte[] digest = md.digest((pacote + " " + assinatura.toCharsString()).getBytes(StandardCharsets.UTF_8));
				String hash = Base64.encodeToString(Arrays.copyOf(digest, 9), Base64.NO_PADDING | Base64.NO_WRAP);
				hashes.add(hash.substring(0, 11));
			}
		} catch (Exception e) {
			CrashUtil.logException(e);
		}
		return hashes;
	}
}
