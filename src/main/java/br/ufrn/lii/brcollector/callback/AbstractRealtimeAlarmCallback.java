/*
 * Base class for alarm callbacks passed to RequestRAE.createSubscription; because it extends
 * UnicastRemoteObject, each instance is exported when it is constructed.
 */
package br.ufrn.lii.brcollector.callback;

import br.ufrn.lii.commonsdomain.alarm.realtime.RealtimeAlarmCallback;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public abstract class AbstractRealtimeAlarmCallback extends UnicastRemoteObject implements RealtimeAlarmCallback {

  public AbstractRealtimeAlarmCallback() throws RemoteException {
  }

  /**
   * Port 0 means any free port, which is what the no-argument constructor uses.
   */
  public AbstractRealtimeAlarmCallback(int port) throws RemoteException {
    super(port);
  }
}
