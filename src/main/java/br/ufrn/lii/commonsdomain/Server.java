/*
 * Holds a server's name, a type code and a group id, all fixed at construction, and equality
 * compares all three.
 */
package br.ufrn.lii.commonsdomain;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public final class Server implements Serializable{

  public static final long serialVersionUID = Serial.SERVER.getSerialID();
  
  /**
   * Type codes for typeServer; the constructor does not check its argument against them.
   */
  public static final int PROCESS_REALTIME_SERVER = 1;
  public static final int ALARM_REALTIME_SERVER = 2;
  public static final int PROCESS_HISTORY_SERVER = 3;
  public static final int ALARM_HISTORY_SERVER = 4;
  public static final int ALARM_DOCUMENTATION = 5;

  private final String name;
  private final int typeServer;
  private final int serverGroupID;

  public Server( String name, int typeServer, int serverGroupID) {
    this.name = name;
    this.typeServer = typeServer;
    this.serverGroupID = serverGroupID;
  }

  public String getName() {
    return name;
  }

  public int getTypeServer() {
    return typeServer;
  }

  /**
   * Returns the group id given as the third constructor argument.
   */
  public int getID() {
      return this.serverGroupID;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final Server other = (Server) obj;
    if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
      return false;
    }
    if (this.typeServer != other.typeServer) {
      return false;
    }
    if (this.serverGroupID != other.serverGroupID) {
        return false;
    }
    return true;
  }

  /**
   * A constant hash stays consistent with equals whatever fields it compares, and every instance
   * gets 5.
   */
  @Override
  public int hashCode() {
    return 5;
  }
}
