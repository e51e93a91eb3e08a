/*
 * Pending NPS action; toNPSAcaoPendenteEnum returns the constant with exactly that name, and NONE
 * for any other or null name.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum NPSAcaoPendenteEnum {
    NONE, PENDING;

    public static NPSAcaoPendenteEnum toNPSAcaoPendenteEnum(String name) {
        try {
            return NPSAcaoPendenteEnum.valueOf(name);
        } catch (Exception e) {
            return NONE;
        }
    }
}
