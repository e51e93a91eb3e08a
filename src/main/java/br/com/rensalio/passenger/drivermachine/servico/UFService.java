package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.UFObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.UFSavedObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;
import br.com.rensalio.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

/**
 * Fetches the UF list. A successful reply is cached as raw JSON and later served from that cache
 * without a request.
 */
public class UFService extends CoreCommJ {
	private static final String URL = "uf";
	
	private DefaultObj objeto;
		
	public UFService(Context ctx, ICallback callback) {
		super(ctx, callback, URL, true);
		setShowProgress(false);
		setShowError(false);
	}
	
	@Override
	protected Serializable prepareToReceive(String response) {
		// converte o objeto para que possa ser interpretado
		this.objeto = new Gson().fromJson(response, UFObj.class);
		// grava o resultado final
		UFSavedObj cache = UFSavedObj.carregar(ctx);

		// armazena o json em cache
		if (this.objeto.isSuccess()){
			cache.setUfJson(response);
			cache.salvar(ctx);
		} else {
			// A failed reply clears the cache, so an unsuccessful result is never served from it.
			cache.apagar(ctx);
		}
		
		return this.objeto;
	}

	/**
	 * sobrecarga do enviar para verificar se tem em cache o json de retorno
	 */
	public boolean enviar(DefaultObj objeto){
		this.objeto = objeto;
		
		// verifica se tem no cache das configurações o json com a resposta de uf
		UFSavedObj cache = UFSavedObj.carregar(ctx);
		String json = cache.getUfJson();
		if (!Util.ehVazio(json)){
			Gson gson = new Gson();
			try{
				this.objeto = gson.fromJson(json, UFObj.class);
				// Only a cached entry marked success short-circuits. A parse error or an
				// unsuccessful entry falls through to a network request.
				if (this.objeto.isSuccess()){
					// If the callback is not an ICallback, the cached result is dropped and the
					// request goes out anyway.
					if (this.callback instanceof ICallback){
						((ICallback) this.callback).callback(null, this.objeto);
						return true;
					}
				}
			}catch(Exception e){}
		}
				
		return super.enviar();
	}
	
	@Override
	protected Map<String, Object> prepareToSend() {
		// This endpoint is called with no parameters.
		return null;
	}

}
