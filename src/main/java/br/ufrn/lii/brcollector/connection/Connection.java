/*
 * Common remote base for the per-server connection interfaces; every call can fail with
 * RemoteException.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.commonsdomain.Server;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Connection extends Remote, Serializable {

    Server getServer() throws RemoteException;

    boolean disconnect() throws RemoteException;
}
