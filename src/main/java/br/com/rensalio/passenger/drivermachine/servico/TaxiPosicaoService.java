/*
 * Sends a user id, a taxista id and a latitude/longitude pair to the taxi/posicao endpoint without
 * a progress indicator, and decodes the reply as a TaxiPosicaoObj. enviar keeps the request in
 * objeto, and prepareToSend turns it into four parameters. prepareToReceive then replaces objeto
 * with the parsed reply.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.TaxiPosicaoObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaxiPosicaoService extends CoreCommJ{
	private static final String URL = "taxi/posicao";
	
	private static final String USER_ID = "user_id";
	private static final String LONGITUDE = "lng";
	private static final String LATITUDE = "lat";
	private static final String TAXI_ID = "taxista_id";
	
	private TaxiPosicaoObj objeto;
	
	public TaxiPosicaoService(Context ctx, ICallback callback){
		super(ctx, callback, URL, false);
		setShowProgress(false);
	}
	
	@Override
	protected Serializable prepareToReceive(String response) {
		Gson gson = new Gson();
		this.objeto = gson.fromJson(response, TaxiPosicaoObj.class);
		
		return this.objeto;
	}
	
	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> params = new HashMap<String, Object>();
		addParam(params, USER_ID, this.objeto.getUser_id());
		addParam(params, TAXI_ID, this.objeto.getTaxista_id());
		addParam(params, LATITUDE, this.objeto.getLatitude());
		addParam(params, LONGITUDE, this.objeto.getLongitude());
		
		return params;
	}
	
	public boolean enviar(DefaultObj obj){
		// The cast throws ClassCastException for any other DefaultObj subtype. objeto must be set
		// before super.enviar() because prepareToSend dereferences it.
		this.objeto = (TaxiPosicaoObj) obj;
		return super.enviar();
	}
	
}
