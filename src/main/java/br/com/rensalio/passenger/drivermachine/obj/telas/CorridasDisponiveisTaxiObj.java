/*
 * Holds the current array of CorridaJson entries in one lazily created shared instance. apagar
 * clears it by setting the array to null, so readers of getCorridasJson must handle null as well
 * as an empty array.
 */
package br.com.rensalio.passenger.drivermachine.obj.telas;

import br.com.rensalio.passenger.drivermachine.obj.json.CorridasDisponiveisObj;

import java.io.Serializable;

public class CorridasDisponiveisTaxiObj implements Serializable {

    private static final long serialVersionUID = -7504958629926300161L;
    private CorridasDisponiveisObj.CorridaJson[] corridasJson;

    public void apagar() {
        setCorridasJson(null);
    }

    /* Singleton begin */
    private static CorridasDisponiveisTaxiObj instance = null;

    public static CorridasDisponiveisTaxiObj getInstance() {
        if (instance == null) {
            instance = new CorridasDisponiveisTaxiObj();
        }
        return instance;
    }
    /* End Singleton */

    public CorridasDisponiveisObj.CorridaJson[] getCorridasJson() {
        // Returns the stored array reference, not a copy.
        return corridasJson;
    }

    public void setCorridasJson(CorridasDisponiveisObj.CorridaJson[] corridaJson) {
        this.corridasJson = corridaJson;
    }
}
