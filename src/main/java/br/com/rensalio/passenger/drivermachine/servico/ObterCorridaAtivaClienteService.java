/*
 * Fetches the client's active ride request from solicitacao20/ativa. Through its static check
 * helpers, it compares that request with the locally saved one and tells a caller whether anything
 * changed. enviar stores the request object, and prepareToSend reads user_id and cliente_id from
 * it and remembers them. prepareToReceive parses the JSON reply and writes those remembered ids
 * back into it. checkStatus builds the request from the stored FCM token and client id, and its
 * inner callback turns the reply into SAME_STATUS or DIFF_STATUS, posted to the main thread in
 * every path.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.ErrConnStatusEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.FcmConfigObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;
import br.com.rensalio.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ObterCorridaAtivaClienteService extends CoreCommJ {

    private static final String URL_DETALHES = "solicitacao20/ativa";
    private static final String USER_ID = "user_id";
    private static final String CLIENTE_ID = "cliente_id";
    /**
     * Ids copied from the outgoing request in prepareToSend, kept here because objeto is replaced
     * by the parsed reply before they are needed again.
     */
    private String u_id;
    private String c_id;

    private DetalhesCorridaClienteObj objeto;

    /**
     * One-shot flag: while true, the next getProgressMessage call returns the internetRuim string
     * and clears the flag, so later calls fall back to the parent message.
     */
    private boolean retry = false;

    public ObterCorridaAtivaClienteService(@NonNull Context ctx, ICallback callback) {
        super(ctx, callback, URL_DETALHES, true);
        setShowProgress(false);
        setShowError(false);
    }

    @Override
    protected String getProgressMessage() {
        if (retry){
            retry = false;
            return ctx.getResources().getString(R.string.internetRuim);
        }
        return super.getProgressMessage();
    }

    @Override
    @NonNull protected Serializable prepareToReceive(@NonNull String jsonString) {
        Util.log("ObtendoCorrida --- PREPARETORECEIVE");
        objeto = new Gson().fromJson(jsonString, DetalhesCorridaClienteObj.class);

        //mantém os ids enviados na requisição
        objeto.setCliente_id(c_id);
        // If this runs without a prior prepareToSend on this instance, both ids are set to null,
        // whatever the JSON held.
        objeto.setUser_id(u_id);

        Util.log("ObtendoCorrida --- RECEIVED");
        return objeto;
    }

    @Override
    @NonNull protected Map<String, Object> prepareToSend() {
        Map<String, Object> paramsMap = new HashMap<>();

        addParam(paramsMap, USER_ID, objeto.getUser_id());
        addParam(paramsMap, CLIENTE_ID, objeto.getCliente_id());

        // Captured after the map is built so prepareToReceive can restore them once objeto holds
        // the reply instead of the request.
        c_id = objeto.getCliente_id();
        u_id = objeto.getUser_id();

        Util.log("ObtendoCorrida --- PREPARETOSEND");
        return  paramsMap;
    }

    @Override
    public boolean enviar(final @NonNull DefaultObj objeto) {
        // A DefaultObj that is not a DetalhesCorridaClienteObj throws ClassCastException here;
        // prepareToSend reads the request from this field.
        this.objeto = (DetalhesCorridaClienteObj) objeto;
        return super.enviar();
    }

    /**
     * Registro variant: the callback gets SAME_STATUS when the reply's registroCorrida registro
     * equals the saved one, otherwise DIFF_STATUS.
     */
    public static void checkStatusRegistroCorrida(final Context ctx, final ICallback callback){
        checkStatus(ctx, true, callback);
    }

    /**
     * Status variant: compares the reply's statusSolicitacao status with the saved one instead of
     * the registro.
     */
    public static void checkStatusSolicitacao(final Context ctx, final ICallback callback){
        checkStatus(ctx, false, callback);
    }

    private static void checkStatus(final Context ctx, final boolean registroCorrida, final ICallback callback){
        // With no callback there is no one to report to, so no request is sent at all.
        if (callback == null) return;

        // Loaded once before sending; the callback compares the reply against this snapshot, not
        // against what is stored when the reply arrives.
        final SolicitacaoSetupObj solObj = SolicitacaoSetupObj.carregar(ctx);
        // Results are posted to the main looper, so the caller's callback runs on the UI thread
        // whatever thread delivers the reply.
        final Handler handler = new Handler(Looper.getMainLooper());

        ObterCorridaAtivaClienteService service = new ObterCorridaAtivaClienteService(ctx, new ICallback() {
            @Override
            public void callback(String errorMessage, final Serializable response) {
                // Any exception here, such as a null nested object or a failed cast, is swallowed
                // and falls through to DIFF_STATUS. The same happens for a null response, success
                // false, a null inner response or a different request id. errorMessage is not
                // consulted.
                try {
                    String esperadoIdSolicitacao = solObj.getSolicitacaoID();
                    String statusSolicitacao = solObj.getSolicitacao().getStatusSolicitacao().getStatus();
                    String registro = solObj.getRegistroCorrida().getRegistro();
                    if (response != null) {
                        DetalhesCorridaClienteObj dados = (DetalhesCorridaClienteObj) response;
                        if (dados.isSuccess() && dados.getResponse() != null) {
                            // Example: saved id "10", reply id "10" and an equal status give
                            // SAME_STATUS; reply id "11" skips both comparisons and yields
                            // DIFF_STATUS.
                            if (esperadoIdSolicitacao.equals(dados.getResponse().getId())) {
                                if (!registroCorrida){//checar o statusSolicitacao
                                    if (dados.getResponse().getStatusSolicitacao().getStatus().equals(statusSolicitacao)){
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.log("----- checkStatusSolicitação: NÃO HOUVE ALTERAÇÃO DE STATUS");
                                                callback.callback(null, ErrConnStatusEnum.SAME_STATUS);
                                            }
                                        });
                                        // Returning here keeps the DIFF_STATUS post below from
                                        // also running, so the caller receives exactly one result.
                                        return;
                                    }
                                }else{ //checar o registroCorrida
                                    if (dados.getResponse().getRegistroCorrida().getRegistro().equals(registro)){
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.log("----- checkStatusRegistro: NÃO HOUVE ALTERAÇÃO DO REGISTRO DA CORRIDA");
                                                callback.callback(null, ErrConnStatusEnum.SAME_STATUS);
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }catch(Exception ignored){ }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!registroCorrida)
                            Util.log("----- checkStatusSolicitação: STATUS ALTERADO");
                        else
                            Util.log("----- checkStatusRegistro: STATUS ALTERADO");
                        callback.callback(null, ErrConnStatusEnum.DIFF_STATUS);
                    }
                });
            }
        });

        FcmConfigObj fCfg = FcmConfigObj.carregar(ctx);
        ClienteSetupObj cliente = ClienteSetupObj.carregar(ctx);

        DetalhesCorridaClienteObj getObj = new DetalhesCorridaClienteObj();
        // The FCM token is what goes out as user_id.
        getObj.setUser_id(fCfg.getToken());
        getObj.setCliente_id(cliente.getClienteID());

        // Setting retry and then calling getProgressMessage consumes the flag at once: that call
        // returns the internetRuim text, which is discarded here, and resets retry to false.
        service.retry = true;
        service.getProgressMessage();
        service.enviar(getObj);
    }
}
