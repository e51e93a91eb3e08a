/*
 * Sends a client id and an action value to avaliacao/registrarAcao and hands back the Gson-parsed
 * reply. enviar stores the request object that prepareToSend reads. prepareToReceive replaces it
 * with the reply, so no request field is carried over into the result.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.RegistrarAcaoAppReviewObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RegistrarAcaoAppReviewService extends CoreCommJ {
    private static final String URL = "avaliacao/registrarAcao";
    private static final String CLIENTE_ID = "cliente_id";
    private static final String ACAO = "acao";
    private RegistrarAcaoAppReviewObj objeto;

    /**
     * Seven action constants. prepareToSend does no mapping from them; it sends objeto.getAcao()
     * exactly as stored.
     */
    public static enum ACOES{
        PERGUNTAR,
        FECHAR,
        GOSTEI,
        NAO_GOSTEI,
        PERGUNTAR_DEPOIS,
        AVALIAR,
        NAO_OBRIGADO,
    }

    public RegistrarAcaoAppReviewService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL, false);
        setShowProgress(true);
        setShowError(false);
    }

    @Override
    @NonNull protected Serializable prepareToReceive(@NonNull String jsonString) {
        // The parsed reply overwrites the request held in objeto, so after a reply this field no
        // longer holds what was sent.
        objeto = new Gson().fromJson(jsonString, RegistrarAcaoAppReviewObj.class);
        return objeto;
    }

    @Override
    @NonNull protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, CLIENTE_ID, objeto.getCliente_id());
        addParam(paramsMap, ACAO, objeto.getAcao());

        return paramsMap;
    }

    @Override
    public boolean enviar(final @NonNull DefaultObj objeto) {
        // Requires a RegistrarAcaoAppReviewObj; any other DefaultObj subtype throws
        // ClassCastException before sending.
        this.objeto = (RegistrarAcaoAppReviewObj) objeto;
        return super.enviar();
    }
}
