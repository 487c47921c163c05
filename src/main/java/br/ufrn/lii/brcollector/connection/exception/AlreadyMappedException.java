package br.ufrn.lii.brcollector.connection.exception;

/**
 * Extends Throwable, not Exception, so a catch (Exception e) does not catch it; declaring methods
 * must list it in their throws clause.
 */
public class AlreadyMappedException extends Throwable{
	
	public AlreadyMappedException(){
		super();
	}
	
	public AlreadyMappedException(String message){
		super(message);
	}

}
