/*
 * Sends the user's coordinates to taxi/proximos, decodes the reply as a TaxiProximoObj and records
 * in the loaded ClienteSetupObj whether the server demands a logout. enviar stores the request in
 * objeto, and prepareToSend builds three parameters from it. prepareToReceive replaces objeto with
 * the parsed reply before updating the setup's forced-logout flag and message.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.TaxiProximoObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaxiProximoService extends CoreCommJ{
	private static final String URL = "taxi/proximos";
				
	private static final String USER_ID = "user_id";
	private static final String LATITUDE = "lat";
	private static final String LONGITUDE = "lng";
	
	private TaxiProximoObj objeto;
	
	public TaxiProximoService(Context ctx, ICallback callback){
		super(ctx, callback, URL, true);
		setShowProgress(false);
	}
	
	@Override
	protected Serializable prepareToReceive(String response) {
		Gson gson = new Gson();
		this.objeto = gson.fromJson(response, TaxiProximoObj.class);
				
		// carrega o model de configurações
		ClienteSetupObj setup = ClienteSetupObj.carregar(this.ctx);
		
		// verifica se deve deslogar
		try{
			// A null reply, which Gson returns for empty input, clears the flag just as a reply
			// without force_logout does. The message is copied only when logout is forced.
			if (this.objeto != null && this.objeto.getForce_logout()){
				setup.setForceLogout(true);
				setup.setMessageLogout(this.objeto.getMessage());
			} else {
				setup.setForceLogout(false);
			}
		}catch(Exception e){
				
		}
		
		// Any exception raised while reading the flag or updating the setup is swallowed, so the
		// parsed reply is still returned.
		return this.objeto;
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> params = new HashMap<String, Object>();
		addParam(params, USER_ID, this.objeto.getUser_id());
		addParam(params, LATITUDE, this.objeto.getLatitude());
		addParam(params, LONGITUDE, this.objeto.getLongitude());		
		return params;
	}
	
	public boolean enviar(DefaultObj obj){
		this.objeto = (TaxiProximoObj) obj;
		return super.enviar();
	}
}
