/*
 * Remote callback for process data. Each call delivers a map from tag items to ProcessData, and
 * extending Remote lets an implementation be exported over RMI, hence the RemoteException.
 */
package br.ufrn.lii.commonsdomain.process.realtime;

import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

public interface RealtimeProcessCallback extends Serializable, Remote {

    public static final long serialVersionUID = Serial.REALTIME_PROCESS_CALLBACK.getSerialID();

    public void onDataChange(HashMap<TagItem, ProcessData> tagData) throws RemoteException;

}
