package br.ufrn.lii.brcollector.connection.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote entry point of the collector, obtained through
 * CollectorConnectionProvider.connectToCollector; it lists servers for each access type and opens
 * a typed connection to one of them.
 */
public interface Request extends Remote {

  /**
   * Integer selectors 1, 2 and 3 for alarms, events, or both; ALARM_EVENT equals ALARM | EVENT, so
   * the values work as bit flags.
   */
  public static final int ALARM = 1;
  public static final int EVENT = 2;
  public static final int ALARM_EVENT = 3;

  /**
   * Lista os nomes dos servidores disponíveis para conexão via RAE.
   *
   * @return a lista de nomes de servidores
   * @throws RemoteException
   */
  List<String> listServersRAE() throws RemoteException;

  /**
   * Lista os nomes dos servidores disponíveis para conexão via HAE.
   *
   * @return a lista de nomes de servidores
   * @throws RemoteException
   */
  List<String> listServersHAE() throws RemoteException;

  /**
   * Lista os nomes dos servidores disponíveis para conexão via HDA.
   *
   * @return a lista de nomes de servidores
   * @throws RemoteException
   */
  List<String> listServersHDA() throws RemoteException;

  /**
   * Lista os nomes dos servidores disponíveis para conexão via RDA.
   *
   * @return a lista de nomes de servidores
   * @throws RemoteException
   */
  List<String> listServersRDA() throws RemoteException;

  /**
   * Lista os nomes dos servidores disponíveis para conexão via AD.
   *
   * @return a lista de nomes de servidores
   * @throws RemoteException
   */
  List<String> listServersAD() throws RemoteException;

  /**
   * Busca uma conexão HAE com o servidor indicado pelo nome informado.
   *
   * @param serverName o nome do servidor
   * @return a conexão HAE para o servidor indicado
   * @throws RemoteException
   */
  RequestHAE connectServerHAE(String serverName) throws RemoteException;

  /**
   * Busca uma conexão RAE com o servidor indicado pelo nome informado.
   *
   * @param serverName o nome do servidor
   * @return a conexão RAE para o servidor indicado
   * @throws RemoteException
   */
  RequestRAE connectServerRAE(String serverName) throws RemoteException;

  /**
   * Busca uma conexão HDA com o servidor indicado pelo nome informado.
   *
   * @param serverName o nome do servidor
   * @return a conexão HDA para o servidor indicado
   * @throws RemoteException
   */
  RequestHDA connectServerHDA(String serverName) throws RemoteException;

  /**
   * Busca uma conexão RDA com o servidor indicado pelo nome informado.
   *
   * @param serverName o nome do servidor
   * @return a conexão RDA para o servidor indicado
   * @throws RemoteException
   */
  RequestRDA connectServerRDA(String serverName) throws RemoteException;

  /**
   * Busca uma conexão AD com o servidor indicado pelo nome informado.
   *
   * @param serverName o nome do servidor
   * @return a conexão AD para o servidor indicado
   * @throws RemoteException
   */
  RequestAD connectServerAD(String serverName) throws RemoteException;

}
