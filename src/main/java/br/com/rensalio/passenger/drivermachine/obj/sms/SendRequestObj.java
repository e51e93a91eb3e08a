/*
 * Serializable holder for the four strings of an SMS send request: phone number, app id, bandeira
 * and message content. It is filled either through the four-argument constructor or through
 * setters after the empty constructor.
 */
package br.com.rensalio.passenger.drivermachine.obj.sms;

import java.io.Serializable;

public class SendRequestObj implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while the set of fields
     * stays compatible.
     */
    private static final long serialVersionUID = 5174920194133585780L;
    private String phoneNumber;
    private String appId;
    private String bandeira;
    private String content;

    public SendRequestObj() {
    }

    /**
     * Arguments go in the order phone, app id, bandeira, content.
     */
    public SendRequestObj(String phoneNumber, String appId, String bandeira, String content) {
        this.phoneNumber = phoneNumber;
        this.appId = appId;
        this.bandeira = bandeira;
        this.content = content;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
