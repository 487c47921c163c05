/*
 * Checked exception that carries only a message; callers must declare or catch it.
 */
package br.ufrn.lii.brcollector.connection.exception;

public class ConnectionMissingException extends Exception{
	
	public ConnectionMissingException(String message){
		super(message);
	}

}
