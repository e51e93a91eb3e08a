/*
 * Records a passenger-side ride event by posting user_id, cliente_id, request id and registro to
 * solicitacao/registroCorrida. The reply is parsed into a new RegistrarEventoCorridaPassageiroObj
 * that replaces the stored request, and the registro that was sent is copied into it. The
 * driver-side service posts to the same path but sends taxista_id instead of cliente_id.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.RegistrarEventoCorridaPassageiroObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RegistrarEventoCorridaPassageiroService extends CoreCommJ {
    private static final String URL = "solicitacao/registroCorrida";
    private static final String USER_ID = "user_id";
    private static final String CLIENTE_ID = "cliente_id";
    private static final String SOLICITACAO_ID = "id";
    private static final String REGISTRO = "registro";
    private RegistrarEventoCorridaPassageiroObj objeto;
    /**
     * Holds the sent registro across the parse in prepareToReceive; only that method writes it.
     */
    private String registro_aux;

    public RegistrarEventoCorridaPassageiroService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL, false);
        setShowProgress(true);
    }

    @Override
    @NonNull protected Serializable prepareToReceive(@NonNull String jsonString) {
        Gson json = new Gson();

        // Read before the parse replaces objeto; whatever registro the JSON contains is
        // overwritten by the next steps.
        registro_aux = objeto.getRegistro();
        objeto = json.fromJson(jsonString, RegistrarEventoCorridaPassageiroObj.class);
        objeto.setRegistro(registro_aux);

        return objeto;
    }

    @Override
    @NonNull protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        addParam(paramsMap, CLIENTE_ID, objeto.getCliente_id());
        addParam(paramsMap, SOLICITACAO_ID, objeto.getId());
        addParam(paramsMap, REGISTRO, objeto.getRegistro());

        return paramsMap;
    }

    @Override
    public boolean enviar(final @NonNull DefaultObj objeto) {
        this.objeto = (RegistrarEventoCorridaPassageiroObj) objeto;
        return super.enviar();
    }
}
