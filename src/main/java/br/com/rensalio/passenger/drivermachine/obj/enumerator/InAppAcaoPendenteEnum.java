/*
 * Pending in-app action; fromString returns the constant with that exact, case-sensitive name, or
 * NONE when valueOf throws for an unknown or null name.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

public enum InAppAcaoPendenteEnum {
    NONE, LIKE, DISLIKE;

    public static InAppAcaoPendenteEnum fromString(String name) {
        try {
            return InAppAcaoPendenteEnum.valueOf(name);
        } catch (Exception e) {
            return NONE;
        }
    }
}
