/*
 * Unchecked exception whose message, when it is built from a Server, is that server's name.
 */
package br.ufrn.lii.commonsdomain.exception;

import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class NoSuchServerException extends RuntimeException implements Serializable {

    public static final long serialVersionUID = Serial.NO_SUCH_SERVER_EXCEPTION.getSerialID();
    
    public NoSuchServerException() {
        super();
    }

    public NoSuchServerException(Server server) {
        // A null server gives a fixed Portuguese message instead of calling getName on null.
        super(server == null ? "Servidor nulo" : server.getName());
    }

}
