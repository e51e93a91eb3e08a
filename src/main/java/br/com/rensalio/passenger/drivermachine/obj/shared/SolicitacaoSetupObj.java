/*
 * Keeps the passenger's current ride (its id, its details with status, and its ride record) as one
 * process-wide instance stored in shared preferences as JSON. carregar parses the stored string
 * once, or "{}" when none exists, and returns the same object afterwards. Setters change memory
 * only, so salvar must follow them for the data to survive a restart.
 */
package br.com.rensalio.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.rensalio.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.rensalio.passenger.drivermachine.obj.json.RegistroCorridaObj;

import com.google.gson.Gson;

/**
 * A corrida atual do passageiro: id, a corrida com seu status e o registro da corrida. Guardada em
 * JSON nas preferências; uma instância por processo.
 */
public class SolicitacaoSetupObj {

	private static final String CHAVE = "SolicitacaoSetup_json";

	/**
	 * A null value means there is no current ride; MainPassageiroActivity's polling stops when it
	 * finds null here.
	 */
	private String solicitacaoID;
	private DetalhesCorridaClienteObj.DetalhesCorridaJson solicitacao;
	private RegistroCorridaObj registroCorrida;

	private static SolicitacaoSetupObj instance = null;

	private SolicitacaoSetupObj() {
	}

	public static SolicitacaoSetupObj carregar(Context context) {
		if (instance == null) {
			SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
			// Fields missing from the stored JSON stay null.
			instance = new Gson().fromJson(preferences.getString(CHAVE, "{}"), SolicitacaoSetupObj.class);
		}
		return instance;
	}

	public void salvar(Context context) {
		// commit writes synchronously and serializes the whole object, including the nested ride
		// details and record.
		context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit()
				.putString(CHAVE, new Gson().toJson(this)).commit();
	}

	public String getSolicitacaoID() {
		return solicitacaoID;
	}

	public void setSolicitacaoID(String solicitacaoID) {
		this.solicitacaoID = solicitacaoID;
	}

	public DetalhesCorridaClienteObj.DetalhesCorridaJson getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(DetalhesCorridaClienteObj.DetalhesCorridaJson solicitacao) {
		this.solicitacao = solicitacao;
	}

	public RegistroCorridaObj getRegistroCorrida() {
		return registroCorrida;
	}

	public void setRegistroCorrida(RegistroCorridaObj registroCorrida) {
		this.registroCorrida = registroCorrida;
	}
}
