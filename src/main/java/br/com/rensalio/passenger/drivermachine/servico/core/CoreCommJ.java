/*
 * Base for server calls. It targets the server address from Util plus a relative path, sends
 * parameters as form fields (in the query string for GET, in the body for POST), and passes the
 * parsed reply to an ICallback. enviar builds the parameters and an optional progress dialog on
 * the caller's thread, runs the HTTP call on a shared thread pool, and posts delivery back to the
 * main looper. On the main thread the dialog is dismissed and a failure becomes an error message.
 * Subclasses supply the parameters and the JSON parsing. CoreCommRest also uses executar and the
 * shared pool.
 */
package br.com.rensalio.passenger.drivermachine.servico.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base dos serviços que falam com o servidor. Os parâmetros seguem como campos de formulário (na
 * query string quando get) e a resposta é JSON. O envio roda em segundo plano e o resultado chega
 * ao ICallback na thread principal.
 */
public abstract class CoreCommJ {

	/**
	 * A cached pool creates threads on demand and reuses idle ones. It is package-private so
	 * CoreCommRest shares it.
	 */
	static final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Bound to the main looper, so delivery runs on the UI thread whatever thread called enviar.
	 */
	static final Handler handlerPrincipal = new Handler(Looper.getMainLooper());

	/**
	 * Used for both the connect and read timeouts, which executar converts to 30000 ms.
	 */
	private static final int TIMEOUT_SEGUNDOS = 30;

	protected Context ctx;
	protected BaseCallback callback;

	private final String url;
	private final boolean get;
	private boolean showProgress = true;
	private boolean showError = true;
	/**
	 * Set only when the dialog is shown, and cleared once the result is delivered.
	 */
	private ProgressDialog progress;

	public CoreCommJ(Context ctx, BaseCallback callback, String url, boolean get) {
		this.ctx = ctx;
		this.callback = callback;
		this.url = url;
		this.get = get;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public void setShowError(boolean showError) {
		this.showError = showError;
	}

	protected String getProgressMessage() {
		return ctx.getResources().getString(R.string.aguarde);
	}

	/**
	 * Valores nulos não são enviados.
	 */
	protected void addParam(Map<String, Object> params, String nome, Object valor) {
		// Non-null values are later turned into text by String.valueOf in montarQuery.
		if (valor != null)
			params.put(nome, valor);
	}

	/**
	 * Parâmetros da requisição; null quando não há nenhum.
	 */
	protected abstract Map<String, Object> prepareToSend();

	protected abstract Serializable prepareToReceive(String json);

	public abstract boolean enviar(DefaultObj objeto);

	/**
	 * Converte o corpo da resposta no objeto entregue ao callback.
	 */
	protected Serializable receber(Resposta resposta) {
		// The body is decoded as UTF-8 whatever the Content-Type. An error-status body is also
		// parsed, since executar reads the error stream for codes of 400 or more.
		return prepareToReceive(new String(resposta.corpo, StandardCharsets.UTF_8));
	}

	public boolean enviar() {
		// prepareToSend runs on the caller's thread before the background task starts.
		final String query = montarQuery(prepareToSend());
		final String endereco = Util.getURLServidor(ctx) + url;

		// The dialog is shown only for a live Activity and cannot be cancelled by the user (last
		// argument false).
		if (showProgress && ctx instanceof Activity && !((Activity) ctx).isFinishing())
			progress = ProgressDialog.show(ctx, null, getProgressMessage(), true, false);

		executor.execute(new Runnable() {
			@Override
			public void run() {
				Serializable resultado = null;
				try {
					// Example: for GET with parameters {a=1} the address becomes endereco +
					// "?a=1". With no parameters the address is used as is.
					Resposta resposta = get
							? executar("GET", query.isEmpty() ? endereco : endereco + "?" + query, null, null, null, TIMEOUT_SEGUNDOS)
							: executar("POST", endereco, "application/x-www-form-urlencoded",
									query.getBytes(StandardCharsets.UTF_8), null, TIMEOUT_SEGUNDOS);
					// Any exception, including a parse failure inside receber, leaves resultado
					// null.
					resultado = receber(resposta);
				} catch (Exception e) {
					Util.log("Falha ao chamar " + endereco + ": " + e);
				}
				final Serializable recebido = resultado;
				handlerPrincipal.post(new Runnable() {
					@Override
					public void run() {
						entregar(recebido);
					}
				});
			}
		});
		// Always returns true. Success is known only in the callback.
		return true;
	}

	private void entregar(Serializable recebido) {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
		String erro = null;
		// A null result counts as failure. The callback still runs, with the connection-error text
		// and a null object.
		if (recebido == null) {
			erro = ctx.getResources().getString(R.string.erroConexao);
			if (showError && ctx instanceof Activity && !((Activity) ctx).isFinishing())
				Util.showMessageAviso(ctx, erro, null);
		}
		// Callbacks that are not ICallback are never notified.
		if (callback instanceof ICallback)
			((ICallback) callback).callback(erro, recebido);
	}

	private static String montarQuery(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, Object> p : params.entrySet()) {
				if (sb.length() > 0)
					sb.append('&');
				// Example: {nome="João Silva"} gives nome=Jo%C3%A3o+Silva. Pair order follows the
				// map's iteration order.
				sb.append(codificar(p.getKey())).append('=').append(codificar(String.valueOf(p.getValue())));
			}
		}
		return sb.toString();
	}

	private static String codificar(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Cannot happen, since every Java platform supports UTF-8.
			throw new AssertionError(e); // todo Android tem UTF-8
		}
	}

	/**
	 * Resposta HTTP: código, tipo de conteúdo e corpo.
	 */
	static class Resposta {
		int status;
		String tipo;
		byte[] corpo;
	}

	static Resposta executar(String metodo, String endereco, String tipoConteudo, byte[] corpo,
			Map<String, String> cabecalhos, int timeoutSegundos) throws IOException {
		// openConnection does not connect yet. The connection opens on getOutputStream or
		// getResponseCode.
		HttpURLConnection con = (HttpURLConnection) new URL(endereco).openConnection();
		try {
			con.setRequestMethod(metodo);
			con.setConnectTimeout(timeoutSegundos * 1000);
			con.setReadTimeout(timeoutSegundos * 1000);
			if (cabecalhos != null)
				for (Map.Entry<String, String> c : cabecalhos.entrySet())
					con.setRequestProperty(c.getKey(), c.getValue());
			// The body and its Content-Type are set only when there is a body, so GET sends
			// neither.
			if (corpo != null) {
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", tipoConteudo);
				try (OutputStream out = con.getOutputStream()) {
					out.write(corpo);
				}
			}
			Resposta resposta = new Resposta();
			resposta.status = con.getResponseCode();
			resposta.tipo = con.getContentType();
			// For 400 and above the error stream is read. If that stream is null, the loop is
			// skipped and the body is an empty array.
			try (InputStream in = resposta.status >= 400 ? con.getErrorStream() : con.getInputStream()) {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] bloco = new byte[8192];
				int lidos;
				while (in != null && (lidos = in.read(bloco)) != -1)
					buffer.write(bloco, 0, lidos);
				resposta.corpo = buffer.toByteArray();
			}
			return resposta;
		} finally {
			// disconnect runs in finally, so the connection is released on success and on every
			// exception.
			con.disconnect();
		}
	}
}
