/*
 * Lists the states of the main button, each with a number from 1 to 11 that getText turns into a
 * string resource ID for the button's label.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.util.Util;

/** Define o status do botão principal */
public enum StatusMainButtonEnum {
	CHAMAR(1),
	CANCELAR(2),
	CONCLUIR(3),
	ENTRAR(4),
    INFO(5),
    MAPA(6),
    CONFIRMAR(7),
    CORRIDA(8),
    AVALIAR(9),
    AVANCAR(10),
    CALCULAR(11);

    private int status;

    StatusMainButtonEnum(int st){
        status = st;
    }

    public int getText(Context _c){
        int id;

        // Switches on the stored number rather than on the constant; every declared constant has a
        // case, so 0 comes back only for a number outside 1 to 11.
        switch(status) {
            case 1:
                id = R.string.mainbuttonChamar;
                break;
            case 2:
                id = R.string.mainbuttonCancelar;
                break;
            case 3:
                id = R.string.mainbuttonConcluir;
                break;
            case 4:
                // The ENTRAR label depends on the vehicle kind reported by Util; the moto-taxi
                // check runs first and wins if both checks are true, and any other case gets the
                // plain label.
                if (Util.isMotoTaxi(_c))
                    id = R.string.mainbuttonEntrarMoto;
                else if (Util.isTaxiExecutivo(_c))
                    id = R.string.mainbuttonEntrarCarro;
                else
                    id = R.string.mainbuttonEntrar;
                break;
            case 5:
                id = R.string.mainbuttonInfo;
                break;
            case 6:
                id = R.string.mainbuttonMapa;
                break;
            case 7:
                id = R.string.mainbuttonConfirmar;
                break;
            case 8:
                id = R.string.mainbuttonCorrida;
                break;
            case 9:
                id = R.string.mainbuttonAvaliar;
                break;
            case 10:
                id = R.string.mainbuttonAvancar;
                break;
            case 11:
                id = R.string.mainbuttonCalcular;
                break;
            default:
                id = 0;
        }

        return id;
    }
}
