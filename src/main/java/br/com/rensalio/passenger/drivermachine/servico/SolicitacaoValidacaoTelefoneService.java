/*
 * Sends a phone verification request to the SMS service and later submits the received code, both
 * as JSON POSTs through one CoreCommRest. The constructor fixes the phone number, bandeira and app
 * signature text once. requestVerification and verify both build their bodies from those values.
 * Results reach whatever ICallback3 smsService holds, which setCallback3 replaces.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.sms.SendRequestObj;
import br.com.rensalio.passenger.drivermachine.obj.sms.VerifyRequestObj;
import br.com.rensalio.passenger.drivermachine.servico.core.AppSigHelper;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommRest;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback3;
import br.com.rensalio.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

import java.util.List;

public class SolicitacaoValidacaoTelefoneService {

    /**
     * Default offered to callers; each request method takes its own timeout argument instead of
     * reading this.
     */
    public static final int DEFAULT_TIMEOUT_IN_SECONDS = 30;//default 30
    public static final String URL_SEND_REQUEST = "sms/verification/send";
    public static final String URL_VERIFY_REQUEST = "sms/verification/verify";

    private final Context ctx;
    CoreCommRest smsService;
    AppSigHelper appSigHelper;

    private String phoneNumber, bandeira, appId;

    public SolicitacaoValidacaoTelefoneService(final Context ctx, String phoneNumber){
        this.ctx = ctx;
        this.phoneNumber = phoneNumber;
        // Read from ClienteSetupObj once here; later changes to the stored setup are not seen by
        // this instance.
        bandeira = getBandeira();
        appId = getAppId();
        appSigHelper = new AppSigHelper(ctx);
        smsService = new CoreCommRest(ctx, null, null, DEFAULT_TIMEOUT_IN_SECONDS);
    }

    public ICallback3 getCallback3(){
        return smsService.getCallback3();
    }

    public void setCallback3(final ICallback3 callback){
        smsService.setCallback3(callback);
    }

    private String getBandeira() {
        return ClienteSetupObj.carregar(ctx).getBandeiraConfiguracaoId();
    }

    private String getAppId() {
        List<String> signatures = new AppSigHelper(ctx).getAppSignatures();
        String appsignatures = "";
        // Each signature is followed by two newlines: signatures A and B give "A\n\nB\n\n", and an
        // empty list gives an empty string.
        for (String signature : signatures) appsignatures += signature + "\n\n";
        return appsignatures;
    }

    public String getJsonString(Object obj){
        return new Gson().toJson(obj);
    }

    public void requestVerification(final int timeoutInSeconds){
        // Arguments go in the order phone, appId, bandeira, then an empty string; VerifyRequestObj
        // below takes bandeira before appId.
        SendRequestObj req = new SendRequestObj(phoneNumber, appId, bandeira, "");
        // The full URL is the SMS base from Util.getURLSMS plus the relative path, and the third
        // argument to doPost is null.
        smsService.doPost(Util.getURLSMS(ctx) + URL_SEND_REQUEST, getJsonString(req), null, timeoutInSeconds);
    }

    public void verify(final String validationCode, final int timeoutInSeconds){
        // The code entered by the user travels as the last constructor argument, alongside the
        // same phone, bandeira and appId fixed at construction.
        VerifyRequestObj req = new VerifyRequestObj(phoneNumber, bandeira, appId, validationCode);
        smsService.doPost(Util.getURLSMS(ctx) + URL_VERIFY_REQUEST, getJsonString(req), null, timeoutInSeconds);
    }
}
