/*
 * Remote query interface of a connection returned by Request.connectServerHAE: each list method
 * takes one Query and returns alarms, events, processed alarms or combined alarm-events.
 */
package br.ufrn.lii.brcollector.connection.rmi;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.commonsdomain.alarm.Alarm;
import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.alarm.Event;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.ProcessedAlarm;
import br.ufrn.lii.commonsdomain.query.Query;

import java.rmi.RemoteException;
import java.util.List;

public interface RequestHAE extends Connection {

    public List<ProcessedAlarm> getListProcessedAlarms(Query query) throws RemoteException;

    public List<Alarm> getListAlarms(Query query) throws RemoteException;

    public List<Event> getListEvents(Query query) throws RemoteException;

    public List<AlarmEvent> getListAlarmsEvents(Query query) throws RemoteException;

    /**
     * The only method here that takes no Query; it describes the fields the server offers.
     */
    public List<Field> getAvailableFields() throws RemoteException;
}
