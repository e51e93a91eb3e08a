/*
 * Hands out the polling executor through a lazily created singleton; each getService call builds a
 * new SE_DetalhesCorridaPassageiro, whatever context is passed.
 */
package br.com.rensalio.passenger.drivermachine.obj.GCM.Polling;

import android.content.Context;

public class FactoryPollingService {

    private static FactoryPollingService instance;

    private FactoryPollingService() {
    }

    public static FactoryPollingService getInstance() {
        // The instance is created on the first call and reused on every later call.
        if (instance == null)
            instance = new FactoryPollingService();

        return instance;
    }

    public ServiceExecutor getService(Context c) {
        return getServicePassageiro(c);
    }

    private ServiceExecutor getServicePassageiro(Context c) {
        return new SE_DetalhesCorridaPassageiro(c);
    }
}
