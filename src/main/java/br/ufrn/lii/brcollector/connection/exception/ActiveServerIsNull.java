/*
 * A RemoteException subtype, so remote methods can throw it under their existing RemoteException
 * throws clauses.
 */
package br.ufrn.lii.brcollector.connection.exception;

import java.rmi.RemoteException;

public class ActiveServerIsNull extends RemoteException {

	public ActiveServerIsNull(String s, Throwable cause) {
		super(s, cause);
	}

	public ActiveServerIsNull(String s) {
		super(s);
	}

	public ActiveServerIsNull() {
		super();
	}
}
