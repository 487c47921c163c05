/*
 * Base class for process callbacks passed to RequestRDA.createSubscription; because it extends
 * UnicastRemoteObject, each instance is exported when it is constructed.
 */
package br.ufrn.lii.brcollector.callback;

import br.ufrn.lii.commonsdomain.process.realtime.RealtimeProcessCallback;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public abstract class AbstractRealtimeProcessCallback extends UnicastRemoteObject implements RealtimeProcessCallback {

  public AbstractRealtimeProcessCallback() throws RemoteException {
  }

  /**
   * Port 0 means any free port, which is what the no-argument constructor uses.
   */
  public AbstractRealtimeProcessCallback(int port) throws RemoteException {
    super(port);
  }
}
