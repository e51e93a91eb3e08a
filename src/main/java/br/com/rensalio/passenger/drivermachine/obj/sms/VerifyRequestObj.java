/*
 * Serializable holder for a verification request carrying phone number, bandeira, app id and the
 * validation code to check. It is filled through the four-argument constructor or through setters
 * after the empty constructor.
 */
package br.com.rensalio.passenger.drivermachine.obj.sms;

import java.io.Serializable;

public class VerifyRequestObj implements Serializable {

    private static final long serialVersionUID = -5359336707216513654L;
    private String phoneNumber;
    private String bandeira;
    private String appId;
    private String validationCode;

    public VerifyRequestObj() {
    }

    /**
     * The argument order differs from SendRequestObj: here bandeira comes before appId, so callers
     * that build both objects must not copy one argument list to the other.
     */
    public VerifyRequestObj(String phoneNumber, String bandeira, String appId, String validationCode) {
        this.phoneNumber = phoneNumber;
        this.bandeira = bandeira;
        this.appId = appId;
        this.validationCode = validationCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }
}
