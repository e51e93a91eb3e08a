/*
 * Polls the passenger's ride details. execute builds a request from the token, client ID and
 * request ID that ServiceExecutor loaded, sends it, and forwards each reply to MessageController.
 * Successful replies also update the static polling_interval, which getTimeWaitingNextPolling
 * reads to size the wait before the next poll.
 */
package br.com.rensalio.passenger.drivermachine.obj.GCM.Polling;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.GCM.MessageController;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.rensalio.passenger.drivermachine.servico.DetalhesCorridaClienteService;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import java.io.Serializable;

public class SE_DetalhesCorridaPassageiro extends ServiceExecutor {
    public static final int DEFAULT_POLLING_INTERVAL_SECONDS = 10;

    /**
     * Static, so an interval stored by one executor is seen by every later instance; it stays null
     * until a successful reply with a response sets it.
     */
    public static Integer polling_interval = null;

    public SE_DetalhesCorridaPassageiro(Context c) {
        super(c);
    }

    @Override
    public void execute() {
        DetalhesCorridaClienteObj oRequest = new DetalhesCorridaClienteObj(confObj.getToken(), clienteSetupObj.getClienteID(), solObj.getSolicitacaoID());

        DetalhesCorridaClienteService service = new DetalhesCorridaClienteService(context, new ICallback() {
            @Override
            public void callback(String idCallback, Serializable data) {
                // Every reply is forwarded here, including null or unsuccessful ones, before the
                // interval is examined.
                MessageController.getInstance(context, AppTypeEnum.APP_PASSAGEIRO).notificationFromPollingArrived(data);

                if (data != null && data instanceof DetalhesCorridaClienteObj) {
                    DetalhesCorridaClienteObj info = (DetalhesCorridaClienteObj) data;
                    if (info.isSuccess() && info.getResponse() != null)
                        polling_interval = info.getResponse().getTempo_atualizacao();
                }
            }
        });

        service.enviar(oRequest);
    }

    @Override
    public int getTimeWaitingNextPolling() {
        // Falls back to the default while no interval was received, then multiplies by 1000, e.g.
        // the default 10 gives 10000 and a received 15 gives 15000.
        return ((polling_interval != null ? polling_interval : DEFAULT_POLLING_INTERVAL_SECONDS) * 1000);
    }
}
