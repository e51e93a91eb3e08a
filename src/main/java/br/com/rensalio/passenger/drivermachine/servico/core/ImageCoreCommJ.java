package br.com.rensalio.passenger.drivermachine.servico.core;

import android.content.Context;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Como o CoreCommJ, mas a resposta pode ser uma imagem: prepareToReceive recebe os bytes de uma
 * imagem ou o texto de um JSON.
 */
public abstract class ImageCoreCommJ extends CoreCommJ {

	public ImageCoreCommJ(Context ctx, BaseCallback callback, String url) {
		super(ctx, callback, url, false);
	}

	protected abstract Serializable prepareToReceive(Object bytesOrJSon);

	@Override
	protected Serializable prepareToReceive(String json) {
		return prepareToReceive((Object) json);
	}

	@Override
	protected Serializable receber(Resposta resposta) {
		if (resposta.tipo != null && resposta.tipo.startsWith("image/"))
			return prepareToReceive((Object) resposta.corpo);
		return prepareToReceive((Object) new String(resposta.corpo, StandardCharsets.UTF_8));
	}
}
