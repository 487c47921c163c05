package br.ufrn.lii.brcollector.connection.rmi;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmCategory;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmFilter;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmSubscription;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryAttribute;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryGroup;
import br.ufrn.lii.commonsdomain.alarm.realtime.RealtimeAlarmCallback;
import br.ufrn.lii.commonsdomain.alarm.realtime.SubscriptionParameter;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Real-time alarms; the server pushes alarms through the callback given to createSubscription.
 */
public interface RequestRAE extends Connection {

  public boolean isSubscriptionActive(AlarmSubscription subscription) throws RemoteException;

  /**
   * The callback must be an exported remote object such as AbstractRealtimeAlarmCallback for the
   * server to reach it; AlreadyMappedException is thrown when the name is already in use.
   */
  public AlarmSubscription createSubscription(String subscriptionName, SubscriptionParameter subscriptionParameter, RealtimeAlarmCallback callback) throws RemoteException, AlreadyMappedException;

  public boolean removeSubscription(AlarmSubscription alarmSubscription) throws RemoteException;

  public SubscriptionParameter getSubscriptionState(AlarmSubscription alarmSubscription) throws RemoteException;

  /**
   * Returns the subscription as updated by the server; callers should use the returned instance
   * from then on.
   */
  public AlarmSubscription setSubscriptionState(AlarmSubscription alarmSubscription, SubscriptionParameter subscriptionParameter) throws RemoteException;

  public List<AlarmCategory> getAvailableCategories() throws RemoteException;

  public List<CategoryAttribute> getAvailableAttributes(AlarmCategory alarmCategory) throws RemoteException;

  /**
   * Sets which attributes the alarms of each category in the group carry for this subscription;
   * the result tells whether the server accepted them.
   */
  public boolean setCategoryAttributes(AlarmSubscription alarmSubscription, CategoryGroup categoryGroup) throws RemoteException;

  public List<CategoryAttribute> getCategoryAttributes(AlarmSubscription alarmSubscription, AlarmCategory category) throws RemoteException;

  /**
   * Retorna o filtro de alarmes associado a uma certa <code>Subscription</code> no servidor de recepção de alarmes
   * em tempo-real.
   * @param alarmSubscription uma instância de <code>AlarmSubscription</code>.
   * @return o filtro de alarmes associado a alarmSubscription no servidor de alarmes em tempo-real.
   * @throws RemoteException se algum problema ocorrer na comunicação remota.
   */
  public AlarmFilter getFilter(AlarmSubscription alarmSubscription) throws RemoteException;

  /**
   * Configura um filtro de alarmes (alarmFilter) para uma <code>Subscription</code> (alarmSubscription) no servidor
   * de alarmes em tempo-real.
   * @param alarmSubscription uma instância de <code>AlarmSubscription</code>.
   * @param alarmFilter uma instância de <code>AlarmFilter</code>, contendo os filtros de alarmes a serem configurados para
   *                    a alarmSubscription.
   * @throws RemoteException se algum problema ocorrer na comunicação remota.
   */
  public void setFilter(AlarmSubscription alarmSubscription, AlarmFilter alarmFilter) throws RemoteException;
}
