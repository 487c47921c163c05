/*
 * Tests call request() to get a Request connection to one shared collector. The first call to
 * port(), under the class lock, picks a free port and starts StandInCollector with the SQL script;
 * later calls reuse that port.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.connection.rmi.Request;
import standin.StandInCollector;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/** Starts the stand-in collector once in the tests' JVM, on a free port, as its main does. */
final class RunningCollector {

    static final String SERVICE = "Collector";
    private static int port;

    private RunningCollector() {
    }

    /**
     * Synchronized so that concurrent first calls start the collector only once. If start throws,
     * port stays 0 and the next call tries again.
     */
    static synchronized int port() throws Exception {
        if (port == 0) {
            int free;
            // Port 0 asks the OS for a free port. The socket is closed again so the collector can
            // bind that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                free = socket.getLocalPort();
            }
            StandInCollector.start(free, SERVICE, Path.of("stubs/collector.sql"));
            port = free;
        }
        return port;
    }

    static Request request() throws Exception {
        return CollectorConnectionProvider.connectToCollector("localhost", port(), SERVICE);
    }

    /**
     * Reads an ISO local date-time string in the JVM's default time zone.
     */
    static Date at(String localDateTime) {
        return Date.from(LocalDateTime.parse(localDateTime).atZone(ZoneId.systemDefault()).toInstant());
    }
}
