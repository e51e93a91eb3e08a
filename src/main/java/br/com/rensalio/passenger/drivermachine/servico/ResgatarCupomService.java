/*
 * Redeems a coupon code for a user at solicitacao20/resgatarCupom, with setShowProgress given true
 * and setShowError given false. The reply replaces the stored request object. The code that was
 * sent is copied into that reply, so the returned object still holds it.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.ResgatarCupomObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ResgatarCupomService extends CoreCommJ {
    private static final String URL = "solicitacao20/resgatarCupom";
    private static final String USER_ID = "user_id";
    private static final String CODIGO_CUPOM = "codigo_cupom";
    private ResgatarCupomObj objeto;

    public ResgatarCupomService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL, true);
        setShowProgress(true);
        setShowError(false);
    }

    @Override
    @NonNull protected Serializable prepareToReceive(@NonNull String jsonString) {
        String codigo_aux;
        Gson json = new Gson();
        codigo_aux = objeto.getCodigoCupom(); //sempre deixar como original.
        // The code is read before this parse overwrites objeto; any code value the JSON carried is
        // replaced by the next line.
        objeto = json.fromJson(jsonString, ResgatarCupomObj.class);
        objeto.setCodigoCupom(codigo_aux);
        return objeto;
    }

    @Override
    @NonNull protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        addParam(paramsMap, CODIGO_CUPOM, objeto.getCodigoCupom());

        return paramsMap;
    }

    public boolean enviar(final @NonNull DefaultObj objeto) {
        // Stored for prepareToSend and prepareToReceive; if it were null there, getUser_id or
        // getCodigoCupom would throw NullPointerException.
        this.objeto = (ResgatarCupomObj) objeto;
        return super.enviar();
    }
}
