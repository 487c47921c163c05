/*
 * Remote operations of a connection returned by Request.connectServerAD: browsing and searching
 * tag items, then fetching alarm documentation by alarm name, by name, type and version, or by tag
 * item.
 */
package br.ufrn.lii.brcollector.connection.rmi;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmDoc;
import br.ufrn.lii.commonsdomain.process.TagItem;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

public interface RequestAD extends Connection {

    public List<TagItem> browseNode(TagItem tagItem) throws RemoteException;

    public List<AlarmDoc> getAlarmDocumentation(String alarmName) throws RemoteException;

    /**
     * Returns one AlarmDoc, where the name-only overload returns a list; listAlarmTypes and
     * listVersions supply the type and version values.
     */
    public AlarmDoc getAlarmDocumentation(String alarmName, String alarmType, Integer version) throws RemoteException;

    public AlarmDoc getAlarmDocumentation(TagItem item, Integer version) throws RemoteException;

    public List<AlarmDoc> getAlarmDocumentationAllVersion(TagItem item) throws RemoteException;

    public List<String> listAlarmTypes(TagItem item) throws RemoteException;

    public Set<Integer> listVersions(TagItem item) throws RemoteException;

    public boolean supportsHierarchialListItems() throws RemoteException;

    public List<TagItem> searchTagItems(String filter) throws RemoteException;
}
