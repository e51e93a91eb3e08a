/*
 * Posts a JSON body to a full URL on CoreCommJ's shared pool and passes the HTTP status and body
 * text to callback3 on the main thread. Per-call headers and timeout replace the constructor's
 * values when they are non-null or positive. On any failure the status stays 0 and the body null.
 */
package br.com.rensalio.passenger.drivermachine.servico.core;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.util.Util;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Cliente REST: envia um corpo JSON por POST e entrega o código HTTP e o corpo da resposta ao
 * ICallback3, na thread principal. Sem resposta, o código é 0 e o corpo null.
 */
public class CoreCommRest {

	/**
	 * Not final, so setCallback3 can change the receiver after construction.
	 */
	private ICallback3 callback3;
	private final Map<String, String> headers;
	private final int timeoutSeconds;

	public CoreCommRest(Context ctx, ICallback3 callback3, Map<String, String> headers, int timeoutSeconds) {
		this.callback3 = callback3;
		this.headers = headers;
		this.timeoutSeconds = timeoutSeconds;
	}

	public ICallback3 getCallback3() {
		return callback3;
	}

	public void setCallback3(ICallback3 callback3) {
		this.callback3 = callback3;
	}

	public void doPost(final String fullUrl, final String json, final Map<String, String> headers, final int timeoutSeconds) {
		CoreCommJ.executor.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				String corpo = null;
				try {
					CoreCommJ.Resposta resposta = CoreCommJ.executar("POST", fullUrl, "application/json; charset=utf-8",
							json.getBytes(StandardCharsets.UTF_8), headers != null ? headers : CoreCommRest.this.headers,
							timeoutSeconds > 0 ? timeoutSeconds : CoreCommRest.this.timeoutSeconds);
					status = resposta.status;
					// Error statuses still carry their error-stream body here, since executar
					// reads it for codes of 400 or more.
					corpo = new String(resposta.corpo, StandardCharsets.UTF_8);
				} catch (Exception e) {
					Util.log("Falha ao chamar " + fullUrl + ": " + e);
				}
				final int statusFinal = status;
				final String corpoFinal = corpo;
				CoreCommJ.handlerPrincipal.post(new Runnable() {
					@Override
					public void run() {
						// callback3 is read at delivery time, so a setCallback3 after doPost
						// decides who receives the result. A null callback drops it.
						if (callback3 != null)
							callback3.callback(statusFinal, corpoFinal);
					}
				});
			}
		});
	}
}
