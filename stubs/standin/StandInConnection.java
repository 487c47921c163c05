package standin;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.commonsdomain.Server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Stand-in for the collector's connections (the collector commands plant devices and is not
 * rebuilt): each one is exported when opened and unexported by disconnect.
 */
abstract class StandInConnection extends UnicastRemoteObject implements Connection {

    protected final StandInCollector collector;
    private final Server server;

    StandInConnection(StandInCollector collector, Server server) throws RemoteException {
        this.collector = collector;
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public boolean disconnect() throws RemoteException {
        return UnicastRemoteObject.unexportObject(this, true);
    }
}
