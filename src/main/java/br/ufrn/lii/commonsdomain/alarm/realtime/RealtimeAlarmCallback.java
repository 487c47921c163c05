/*
 * Remote callback through which a list of alarm events is delivered. Extending Remote lets an
 * implementation be exported as an RMI object, which is why the method declares RemoteException.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

public interface RealtimeAlarmCallback extends Serializable, Remote {

    public static final long serialVersionUID = Serial.REALTIME_ALARM_CALLBACK.getSerialID();
    
    public abstract void onAlarmAndEvent(ArrayList<AlarmEvent> alarmEvents) throws RemoteException;
}
