/*
 * Checked exception with a message only; it is not a RemoteException subtype.
 */
package br.ufrn.lii.brcollector.connection.exception;

public class IllegalSlotException extends Exception{
	
	public IllegalSlotException(String message){
		super(message);
	}

}
