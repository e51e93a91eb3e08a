package br.com.rensalio.passenger.drivermachine.servico.core;

/**
 * Tipo comum dos callbacks entregues aos serviços.
 */
public interface BaseCallback {
}
