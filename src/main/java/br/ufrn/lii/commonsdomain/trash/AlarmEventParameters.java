/*
 * Immutable, serializable pair of doubles, a verification time and a maximum size, set once and
 * read through getters. Note the constructor takes verification time first, unlike the field
 * order.
 */
package br.ufrn.lii.commonsdomain.trash;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class AlarmEventParameters implements Serializable  {

	/**
	 * Resolves at class initialisation to the id of Serial.ALARM_EVENT_PARAMETERS, 732; changing
	 * that constant breaks reading instances written earlier.
	 */
	public static final long serialVersionUID = Serial.ALARM_EVENT_PARAMETERS.getSerialID();

	private final double maximumSize;

	private final double verificationTime;

	public AlarmEventParameters(double verificationTime, double maximumSize) {
		this.verificationTime = verificationTime;
		this.maximumSize = maximumSize;
	}

	public double getMaximumSize() {
		return this.maximumSize;
	}

	public double getVerificationTime() {
		return this.verificationTime;
	}
}
