/*
 * Remote interface of a connection returned by Request.connectServerRDA for live tag data. Callers
 * find tags by browsing or searching. They then create a named subscription with a
 * RealtimeProcessCallback and add or remove tag items, so the server pushes updates to that
 * callback until removeSubscription is called. Groups give a second path: createGroup, then
 * addItemsToGroup, then getCurrentValues to poll the group's values. writeValues sends new values
 * to tags.
 */
package br.ufrn.lii.brcollector.connection.rmi;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.ProcessVariableSubscription;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.exception.UnregisteredGroupException;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.process.history.TagInfo;
import br.ufrn.lii.commonsdomain.process.realtime.RealtimeProcessCallback;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RequestRDA extends Connection {

    public boolean supportsHierarchialListing() throws RemoteException;

    public List<TagItem> searchTagItems(String branchName) throws RemoteException;

    public List<TagItem> browseNode(TagItem tag) throws RemoteException;

    public TagInfo getTagInfos(TagItem tag) throws RemoteException;

    /**
     * refreshRate and deadband control how often and after how large a change updates are pushed;
     * the callback must be an exported RemoteObject, and AlreadyMappedException is thrown when the
     * name is already in use.
     */
    public ProcessVariableSubscription createSubscription(String subscriptionName, boolean active, int refreshRate, float deadband, RealtimeProcessCallback callback) throws RemoteException, AlreadyMappedException;

    /**
     * Takes the subscription object returned by createSubscription, as the other subscription
     * methods do.
     */
    public boolean isSubscriptionActive(ProcessVariableSubscription subscription) throws RemoteException;

    public boolean removeSubscription(ProcessVariableSubscription subscription) throws RemoteException;

    public List<Boolean> addItemsToSubscription(ProcessVariableSubscription subscription, TagItem... tagItems) throws RemoteException;

    public List<Boolean> removeItemsFromSubscription(ProcessVariableSubscription subscription, TagItem... tagItems) throws RemoteException;

    /**
     * Unlike RequestHDA.createGroup, this declares AlreadyMappedException, so reusing a group name
     * can fail here.
     */
    public TagItemGroup createGroup(String groupName) throws RemoteException, AlreadyMappedException;

    public boolean removeGroup(TagItemGroup tagItemGroup) throws RemoteException;

    public List<Boolean> addItemsToGroup(TagItemGroup group, TagItem... tagItems) throws RemoteException;

    public List<Boolean> removeItemsFromGroup(TagItemGroup grupo, TagItem... tagItems) throws RemoteException;

    public Map<TagItem, ProcessData> getCurrentValues(TagItemGroup group) throws RemoteException, UnregisteredGroupException;

    /**
     * Takes a HashMap rather than a Map, from each tag to the GenericData to write, all in one
     * remote call.
     */
    public List<Boolean> writeValues(HashMap<TagItem, GenericData> tagsValues) throws RemoteException;
}
