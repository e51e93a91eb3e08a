/*
 * Posts a request rejection to solicitacao/rejeitarFinalizacao. It sends user_id plus the whole
 * solicitacao object serialized to a JSON string. The reply is parsed into a
 * RejeitarFinalizacaoObj that replaces the stored request.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.RejeitarFinalizacaoObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RejeitarFinalizacaoService extends CoreCommJ {
    private static final String URL = "solicitacao/rejeitarFinalizacao";
    private static final String USER_ID = "user_id";
    private static final String SOLICITACAO = "solicitacao";
    private RejeitarFinalizacaoObj objeto;

    public RejeitarFinalizacaoService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL, false);
        setShowProgress(true);
    }

    @Override
    @NonNull protected Serializable prepareToReceive(@NonNull String jsonString) {
        objeto = new Gson().fromJson(jsonString, RejeitarFinalizacaoObj.class);
        return objeto;
    }

    @Override
    @NonNull protected Map<String, Object> prepareToSend() {
        Gson json = new Gson();
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        // The nested object travels as one JSON-text parameter, not as separate fields; Gson
        // writes a null solicitacao as the text null.
        addParam(paramsMap, SOLICITACAO, json.toJson(objeto.getSolicitacao()));

        return paramsMap;
    }

    @Override
    public boolean enviar(final @NonNull DefaultObj objeto) {
        // Arguments that are not a RejeitarFinalizacaoObj throw ClassCastException before any
        // send.
        this.objeto = (RejeitarFinalizacaoObj) objeto;
        return super.enviar();
    }
}
