/*
 * Base for polling executors. The constructor keeps the context and loads four setup objects
 * through their carregar methods, so a subclass's execute can read token, client and request data,
 * while getTimeWaitingNextPolling reports the wait before the next poll.
 */
package br.com.rensalio.passenger.drivermachine.obj.GCM.Polling;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.FcmConfigObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.TaxiSetupObj;

public abstract class ServiceExecutor {
    protected Context context;
    protected FcmConfigObj confObj;
    protected SolicitacaoSetupObj solObj;
    protected TaxiSetupObj taxiSetupObj;
    protected ClienteSetupObj clienteSetupObj;

    public ServiceExecutor(Context c) {
        this.context = c;

        // These fields are assigned only here, so each executor keeps whatever carregar returned
        // when it was constructed.
        confObj = FcmConfigObj.carregar(context);
        solObj = SolicitacaoSetupObj.carregar(context);
        taxiSetupObj = TaxiSetupObj.carregar(context);
        clienteSetupObj = ClienteSetupObj.carregar(context);
    }

    public abstract void execute();

    public abstract int getTimeWaitingNextPolling();
}
