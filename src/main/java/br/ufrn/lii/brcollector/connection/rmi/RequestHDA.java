/*
 * Remote interface of a connection returned by Request.connectServerHDA for tag data. Callers
 * browse or search for TagItems and read current or historical values one tag at a time. They can
 * also create a TagItemGroup, add items to it and read the whole group at once.
 */
package br.ufrn.lii.brcollector.connection.rmi;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.exception.UnregisteredGroupException;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.process.history.TagInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface RequestHDA extends Connection {

  public boolean supportsHierarchialListing() throws RemoteException;

  public List<TagItem> searchTagItems(String branchName) throws RemoteException;

  public List<TagItem> browseNode(TagItem tag) throws RemoteException;

  public TagInfo getTagInfos(TagItem tag) throws RemoteException;

  public ProcessData getCurrentValue(TagItem tag) throws RemoteException;

  /**
   * Declares UnregisteredGroupException for groups the server does not know; groups come from
   * createGroup on this connection.
   */
  public Map<TagItem, ProcessData> getCurrentValues(TagItemGroup group) throws RemoteException, UnregisteredGroupException;

  public List<ProcessData> getHistoricalValues(TagItem tag, DateFilter dateFilter, int maxSize) throws RemoteException;

  /**
   * Group form of the single-tag history read, returning one value list for each tag in the group.
   */
  public Map<TagItem, ArrayList<ProcessData>> getHistoricalValues(TagItemGroup group, DateFilter dateFilter, int maxSize) throws RemoteException, UnregisteredGroupException;

  public TagItemGroup createGroup(String groupName) throws RemoteException;

  public boolean removeGroup(TagItemGroup tagItemGroup) throws RemoteException;

  /**
   * Takes varargs, so any number of items can be added in one remote call.
   */
  public List<Boolean> addItemsToGroup(TagItemGroup group, TagItem... tagItems) throws RemoteException;

  public List<Boolean> removeItemsFromGroup(TagItemGroup grupo, TagItem... tagItems) throws RemoteException;

}
