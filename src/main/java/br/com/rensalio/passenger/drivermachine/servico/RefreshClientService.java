/*
 * Posts login, password and user_id to passageiro/login with setShowProgress and setShowError
 * given false, and returns the parsed LoginObj. The password that was sent is copied into that
 * reply, because parsing replaces the stored request object.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.LoginObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RefreshClientService extends CoreCommJ {
    private static final String LOGIN = "login";
    private static final String SENHA = "senha";
    private static final String USER_ID = "user_id";
    private static final String URL_LOGIN = "passageiro/login";
    private LoginObj objeto;

    public RefreshClientService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL_LOGIN, false);
        setShowProgress(false);
        setShowError(false);
    }

    @Override
    protected Serializable prepareToReceive(@NonNull String jsonString) {
        String senha_aux;
        Gson json = new Gson();
        senha_aux = objeto.getSenha(); //sempre deixar como original.
        // Parsing overwrites objeto, so the password is read first; this needs enviar to have
        // stored a LoginObj, otherwise getSenha throws NullPointerException.
        objeto = json.fromJson(jsonString, LoginObj.class);
        objeto.setSenha(senha_aux);
        return objeto;
    }

    @Override
    protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        addParam(paramsMap, LOGIN, objeto.getLogin());
        addParam(paramsMap, SENHA, objeto.getSenha());

        return paramsMap;
    }

    public boolean enviar(final @NonNull DefaultObj objeto) {
        // A DefaultObj that is not a LoginObj fails here with ClassCastException before anything
        // is sent.
        this.objeto = (LoginObj) objeto;
        return super.enviar();
    }
}
