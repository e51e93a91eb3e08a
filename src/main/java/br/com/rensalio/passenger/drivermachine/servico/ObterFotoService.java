/*
 * Requests a photo by user_id and photo id through ImageCoreCommJ, whose reply may arrive either
 * as JSON text or as raw bytes. enviar stores the request object, and prepareToSend turns it into
 * the two parameters. prepareToReceive either replaces that object with the parsed JSON or
 * attaches the bytes to it, and it returns the same field in both cases.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.ObterFotoObj;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;
import br.com.rensalio.passenger.drivermachine.servico.core.ImageCoreCommJ;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class ObterFotoService extends ImageCoreCommJ {
    private static final String URL = "foto";
    private static final String USER_ID = "user_id";
    private static final String FOTO_ID = "id";
    private ObterFotoObj objeto;

    public ObterFotoService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL);
        setShowProgress(true);
    }

    @Override
    protected String getProgressMessage() {
        return ctx.getResources().getString(R.string.obterFoto);
    }

    @Override
    protected Serializable prepareToReceive(Object bytesOrJSon) {
        // Null input returns null. A String without "success" leaves objeto unchanged and returns
        // it. Bytes are stored on whatever objeto currently holds, the request or an earlier
        // parsed reply. Any other type returns null.
        if (bytesOrJSon == null) return null;
        if (bytesOrJSon instanceof String){
            String jsonString = (String) bytesOrJSon;
            if (jsonString.contains("success"))
                objeto = new Gson().fromJson(jsonString, ObterFotoObj.class);
        }else if (bytesOrJSon instanceof byte[]){
            objeto.setImageBytes((byte[]) bytesOrJSon);
        }else return null;

        return objeto;
    }

    @Override
    protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        addParam(paramsMap, FOTO_ID, objeto.getId());

        return paramsMap;
    }

    @Override
    public boolean enviar(final @NonNull DefaultObj objeto) {
        this.objeto = (ObterFotoObj) objeto;
        return super.enviar();
    }
}
