package standin;

import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.commonsdomain.Server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.stream.Stream;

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

    /** Refuses a name already in use on this connection. */
    static void refuseNameInUse(Stream<String> namesInUse, String name) throws AlreadyMappedException {
        if (namesInUse.anyMatch(name::equals)) {
            throw new AlreadyMappedException(name);
        }
    }

    public Server getServer() {
        return server;
    }

    public boolean disconnect() throws RemoteException {
        return UnicastRemoteObject.unexportObject(this, true);
    }
}
