/*
 * Provides two separate lazily created instances, one reached through getInstanceSaida and one
 * through getInstanceDestino. The private constructor means no other class can create more.
 */
package br.com.rensalio.passenger.drivermachine.obj.telas;

public class CalcEnderecoObj extends EnderecoObj {

    private static final long serialVersionUID = -548565624872759807L;

    /* Singleton begin */
    private static CalcEnderecoObj instanceSaida = null;

    private CalcEnderecoObj() {
    }

    public static CalcEnderecoObj getInstanceSaida() {
        if (instanceSaida == null) {
            instanceSaida = new CalcEnderecoObj();
            // setNovo(false) runs once, when the instance is first created; later calls return it
            // without resetting that flag.
            instanceSaida.setNovo(false);
        }
        return instanceSaida;
    }

    private static CalcEnderecoObj instanceDestino = null;

    public static CalcEnderecoObj getInstanceDestino() {
        if (instanceDestino == null) {
            instanceDestino = new CalcEnderecoObj();
            instanceDestino.setNovo(false);
        }
        return instanceDestino;
    }
    /* End Singleton */
}
