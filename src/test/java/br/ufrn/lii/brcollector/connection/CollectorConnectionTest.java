/*
 * Tests the connection layer against a running collector: the registry lists the service, each
 * server kind lists its servers and connects by name, a name of the wrong kind is refused, and a
 * disconnected connection fails its next call.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.connection.rmi.Request;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.exception.NoSuchServerException;
import org.junit.jupiter.api.Test;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CollectorConnectionTest {

    @Test
    void theRegistryListsTheCollectorAndAnUnboundNameIsRefused() throws Exception {
        int port = RunningCollector.port();
        // The registry holds only the collector's name, and an unbound name raises
        // NotBoundException instead of returning null.
        assertEquals(List.of(RunningCollector.SERVICE), CollectorConnectionProvider.listRMIServices("localhost", port));
        assertThrows(NotBoundException.class, () -> CollectorConnectionProvider.connectToCollector("localhost", port, "Nobody"));
    }

    @Test
    void eachKindListsItsServersAndAConnectionGivesBackItsServer() throws Exception {
        Request request = RunningCollector.request();

        assertEquals(List.of("PlantRDA"), request.listServersRDA());
        assertEquals(List.of("PlantRAE"), request.listServersRAE());
        assertEquals(List.of("PlantHDA"), request.listServersHDA());
        // The history alarm kind has two servers, and BackupHAE, listed first, comes back with 2
        // as the third Server argument.
        assertEquals(List.of("BackupHAE", "PlantHAE"), request.listServersHAE());
        assertEquals(List.of("PlantAD"), request.listServersAD());

        assertEquals(new Server("PlantRDA", Server.PROCESS_REALTIME_SERVER, 1), request.connectServerRDA("PlantRDA").getServer());
        assertEquals(new Server("PlantRAE", Server.ALARM_REALTIME_SERVER, 1), request.connectServerRAE("PlantRAE").getServer());
        assertEquals(new Server("PlantHDA", Server.PROCESS_HISTORY_SERVER, 1), request.connectServerHDA("PlantHDA").getServer());
        assertEquals(new Server("BackupHAE", Server.ALARM_HISTORY_SERVER, 2), request.connectServerHAE("BackupHAE").getServer());
        assertEquals(new Server("PlantAD", Server.ALARM_DOCUMENTATION, 1), request.connectServerAD("PlantAD").getServer());
    }

    @Test
    void aNameThatIsNoServerOfThatKindIsRefused() throws Exception {
        Request request = RunningCollector.request();
        assertThrows(NoSuchServerException.class, () -> request.connectServerHAE("Nowhere"));
        // A name that exists but belongs to another kind is refused like an unknown one.
        assertThrows(NoSuchServerException.class, () -> request.connectServerRDA("PlantHDA"));
    }

    @Test
    void aConnectionFailsAfterDisconnect() throws Exception {
        Connection connection = RunningCollector.request().connectServerHDA("PlantHDA");
        // disconnect reports success with true, after which even getServer throws RemoteException.
        assertTrue(connection.disconnect());
        assertThrows(RemoteException.class, connection::getServer);
    }
}
