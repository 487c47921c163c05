/*
 * RemoteException subtype that always wraps both a message and an underlying cause.
 */
package br.ufrn.lii.brcollector.connection.exception;

import java.rmi.RemoteException;

public class ConnectionRemoteException extends RemoteException {

	public ConnectionRemoteException(String string, Throwable cause) {
		super(string, cause);
	}

}
