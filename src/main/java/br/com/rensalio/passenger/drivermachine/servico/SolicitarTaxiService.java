/*
 * Sends a new ride request to the solicitacao20/nova endpoint and decodes the reply. enviar stores
 * the caller's SolicitarTaxiObj in the shared objeto field before calling the base enviar.
 * prepareToSend reads that field to build the request map, and prepareToReceive overwrites it with
 * the SolicitarTaxiObj parsed from the response. So the field holds the request until a reply
 * arrives, and the reply afterwards.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.SolicitarTaxiObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SolicitarTaxiService extends CoreCommJ {
	private static final String URL_SOLICITAR_TAXI = "solicitacao20/nova";

	private static final String USER_ID = "user_id";
	private static final String SOLICITACAO = "solicitacao";
	private static final String VERSAO = "versao";
	
	private SolicitarTaxiObj objeto;
	
	public SolicitarTaxiService(Context ctx, ICallback callback){
		super(ctx, callback, URL_SOLICITAR_TAXI, false);
		setShowProgress(true);
	}
	
	@Override
	protected Serializable prepareToReceive(String response) {
		Gson gson = new Gson();
		this.objeto = gson.fromJson(response, SolicitarTaxiObj.class);
		return this.objeto;
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> params = new HashMap<String, Object>();
		addParam(params, USER_ID, this.objeto.getUser_id());
		addParam(params, VERSAO, this.objeto.getVersao());
		// The nested solicitacao object goes out as one JSON string, while user_id and versao are
		// added as plain values.
		addParam(params, SOLICITACAO, gson.toJson(this.objeto.getSolicitacao()));
		
		return params;
	}
	
	public boolean enviar(DefaultObj obj){
		this.objeto = (SolicitarTaxiObj) obj;
		return super.enviar();
	}
}
