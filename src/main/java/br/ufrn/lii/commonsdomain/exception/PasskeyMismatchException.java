/*
 * Checked exception, so callers of a method that throws it must catch or declare it. It carries
 * only an optional message.
 */
package br.ufrn.lii.commonsdomain.exception;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class PasskeyMismatchException extends Exception implements Serializable {

    public static final long serialVersionUID = Serial.PASSKEY_MISMATH_EXCEPTION.getSerialID();
    
    public PasskeyMismatchException() {
    }

    public PasskeyMismatchException(String message) {
        super(message);
    }

}
