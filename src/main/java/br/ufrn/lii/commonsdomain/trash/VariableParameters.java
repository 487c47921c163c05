/*
 * Immutable, serializable pair of doubles, a dead-band percentage and a verification time, fixed
 * in the constructor. Its argument order puts the percentage first, the opposite of
 * AlarmEventParameters, where verification time comes first.
 */
package br.ufrn.lii.commonsdomain.trash;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class VariableParameters implements  Serializable {
	
	/**
	 * Id 735, taken from Serial.VARIABLE_PARAMETERS.
	 */
	public static final long serialVersionUID = Serial.VARIABLE_PARAMETERS.getSerialID();
	
	private final double deadBandPercentage;
	private final double verificationTime;
	public VariableParameters(double deadBandPercentage, double verificationTime) {
		this.deadBandPercentage = deadBandPercentage;
		this.verificationTime = verificationTime;
	}
	public double getDeadBandPercentage() {
		return deadBandPercentage;
	}
	public double getVerificationTime() {
		return verificationTime;
	}

}
