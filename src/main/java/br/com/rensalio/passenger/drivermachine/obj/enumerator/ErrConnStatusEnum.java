package br.com.rensalio.passenger.drivermachine.obj.enumerator;

/** Define os tipos de erros relacionados a mensagens de conexão */
public enum ErrConnStatusEnum {
	/**
	 * Connection error types carry the numeric codes 1 and 2.
	 */
	SAME_STATUS(1),
    DIFF_STATUS(2);

	private Integer tpErr;

	ErrConnStatusEnum(Integer m){
		tpErr = m;
	}

	public Integer getErrConnType() {
		return tpErr;
	}
}
