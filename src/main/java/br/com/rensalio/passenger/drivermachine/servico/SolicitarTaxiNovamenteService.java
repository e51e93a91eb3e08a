/*
 * Asks the server for a new ride request based on an existing one at
 * solicitacao/novaBaseadaExistente. It sends user_id, the existing request id and cliente_id.
 * enviar stores the request object that prepareToSend reads. prepareToReceive replaces it with the
 * parsed reply, keeping nothing from the request.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.SolicitarTaxiNovamenteObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SolicitarTaxiNovamenteService extends CoreCommJ {
    private static final String URL_SOLICITAR_TAXI = "solicitacao/novaBaseadaExistente";
    private static final String USER_ID = "user_id";
    private static final String CLIENTE_ID = "cliente_id";
    private static final String SOLICITACAO_ID = "id";
    private SolicitarTaxiNovamenteObj objeto;

    public SolicitarTaxiNovamenteService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL_SOLICITAR_TAXI, false);
        setShowProgress(true);
    }

    @Override
    @NonNull protected Serializable prepareToReceive(@NonNull String jsonString) {
        objeto = new Gson().fromJson(jsonString, SolicitarTaxiNovamenteObj.class);
        return objeto;
    }

    @Override
    @NonNull protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        addParam(paramsMap, SOLICITACAO_ID, objeto.getId());
        addParam(paramsMap, CLIENTE_ID, objeto.getCliente_id());

        return  paramsMap;
    }

    @Override
    public boolean enviar(final @NonNull DefaultObj objeto) {
        // Any DefaultObj that is not a SolicitarTaxiNovamenteObj throws ClassCastException here;
        // after a reply this field holds the response object, not the request.
        this.objeto = (SolicitarTaxiNovamenteObj) objeto;
        return super.enviar();
    }
}
