package standin;

import br.ufrn.lii.brcollector.connection.rmi.Request;
import br.ufrn.lii.brcollector.connection.rmi.RequestAD;
import br.ufrn.lii.brcollector.connection.rmi.RequestHAE;
import br.ufrn.lii.brcollector.connection.rmi.RequestHDA;
import br.ufrn.lii.brcollector.connection.rmi.RequestRAE;
import br.ufrn.lii.brcollector.connection.rmi.RequestRDA;
import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.exception.NoSuchServerException;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the plant data collector, which commands plant devices and is not rebuilt here.
 * It binds a Request in an RMI registry on this machine and serves the five kinds of connection
 * from an in-memory H2 database seeded by an SQL file, so the library's jobs can run.
 */
public class StandInCollector extends UnicastRemoteObject implements Request {

    private final Connection database;
    private final AtomicLong ids = new AtomicLong();
    private final List<RealtimeProcessConnection> processConnections = new CopyOnWriteArrayList<>();
    private Registry registry;

    private StandInCollector(Path seed) throws Exception {
        database = DriverManager.getConnection("jdbc:h2:mem:");
        try (Statement statement = database.createStatement()) {
            for (String sql : Files.readString(seed).split(";\\s*\\n")) {
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
        }
    }

    /** Args: port, service name, seed SQL file (defaults 1099, Collector, stubs/collector.sql). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1099;
        String service = args.length > 1 ? args[1] : "Collector";
        start(port, service, Path.of(args.length > 2 ? args[2] : "stubs/collector.sql"));
        System.out.println("Stand-in collector listening on rmi://localhost:" + port + "/" + service);
        Thread.currentThread().join();
    }

    /** Creates an RMI registry on the port, on this machine, and binds a new collector in it. */
    public static StandInCollector start(int port, String service, Path seed) throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        StandInCollector collector = new StandInCollector(seed);
        collector.registry = LocateRegistry.createRegistry(port);
        collector.registry.rebind(service, collector);
        return collector;
    }

    /** Runs a select with its values as parameters; each row maps column labels to values, timestamps as Date. */
    synchronized List<Map<String, Object>> rows(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params); ResultSet result = statement.executeQuery()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            ResultSetMetaData columns = result.getMetaData();
            while (result.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    Object value = result.getObject(i);
                    row.put(columns.getColumnLabel(i), value instanceof Timestamp ? new Date(((Timestamp) value).getTime()) : value);
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }

    synchronized int update(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement statement = database.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            Object value = params[i];
            statement.setObject(i + 1, value instanceof Date ? new Timestamp(((Date) value).getTime()) : value);
        }
        return statement;
    }

    /** Appends the period's bounds on the column, each as a parameter; a missing bound stays open. */
    static void appendBounds(StringBuilder sql, List<Object> values, String column, DateFilter period) {
        if (period != null && period.getInitialDate() != null) {
            sql.append(" and ").append(column).append(" >= ?");
            values.add(period.getInitialDate());
        }
        if (period != null && period.getFinalDate() != null) {
            sql.append(" and ").append(column).append(" <= ?");
            values.add(period.getFinalDate());
        }
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** After a write, every real-time process connection pushes the tags' new values to its subscriptions. */
    void published(Map<TagItem, ProcessData> written) {
        for (RealtimeProcessConnection connection : processConnections) {
            connection.push(written);
        }
    }

    void closed(RealtimeProcessConnection connection) {
        processConnections.remove(connection);
    }

    private List<String> names(int type) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> row : rows("select name from server where type = ? order by name", type)) {
            names.add((String) row.get("NAME"));
        }
        return names;
    }

    private Server server(String name, int type) {
        List<Map<String, Object>> found = rows("select group_id from server where name = ? and type = ?", name, type);
        if (found.isEmpty()) {
            throw new NoSuchServerException(new Server(name, type, 0));
        }
        return new Server(name, type, (Integer) found.get(0).get("GROUP_ID"));
    }

    public List<String> listServersRAE() {
        return names(Server.ALARM_REALTIME_SERVER);
    }

    public List<String> listServersHAE() {
        return names(Server.ALARM_HISTORY_SERVER);
    }

    public List<String> listServersHDA() {
        return names(Server.PROCESS_HISTORY_SERVER);
    }

    public List<String> listServersRDA() {
        return names(Server.PROCESS_REALTIME_SERVER);
    }

    public List<String> listServersAD() {
        return names(Server.ALARM_DOCUMENTATION);
    }

    public RequestHAE connectServerHAE(String serverName) throws RemoteException {
        return new HistoryAlarmConnection(this, server(serverName, Server.ALARM_HISTORY_SERVER));
    }

    public RequestRAE connectServerRAE(String serverName) throws RemoteException {
        return new RealtimeAlarmConnection(this, server(serverName, Server.ALARM_REALTIME_SERVER));
    }

    public RequestHDA connectServerHDA(String serverName) throws RemoteException {
        return new ProcessHistoryConnection(this, server(serverName, Server.PROCESS_HISTORY_SERVER));
    }

    public RequestRDA connectServerRDA(String serverName) throws RemoteException {
        RealtimeProcessConnection connection = new RealtimeProcessConnection(this, server(serverName, Server.PROCESS_REALTIME_SERVER));
        processConnections.add(connection);
        return connection;
    }

    public RequestAD connectServerAD(String serverName) throws RemoteException {
        return new AlarmDocConnection(this, server(serverName, Server.ALARM_DOCUMENTATION));
    }
}
