package br.ufrn.lii.brcollector.connection.exception;

/**
 * Checked exception that declaring methods must list in their throws clause; it extends Exception
 * because Java RMI delivers only Exceptions thrown by a remote method to the caller.
 */
public class AlreadyMappedException extends Exception{
	
	public AlreadyMappedException(){
		super();
	}
	
	public AlreadyMappedException(String message){
		super(message);
	}

}
