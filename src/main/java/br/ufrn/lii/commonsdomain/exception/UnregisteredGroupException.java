/*
 * Unchecked exception with an optional message, so callers need not declare it. It adds no fields
 * of its own.
 */
package br.ufrn.lii.commonsdomain.exception;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class UnregisteredGroupException extends RuntimeException implements Serializable {

    public static final long serialVersionUID = Serial.UNREGISTERED_GROUP_EXCEPTION.getSerialID();
    
    public UnregisteredGroupException() {
        super();
    }

    public UnregisteredGroupException(String message) {
        super(message);
    }

}
