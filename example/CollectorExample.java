/*
 * Connects to a collector through the RMI registry, opens one connection of each server kind and
 * prints what each kind returns: alarm and event history, a real-time alarm subscription, tag
 * browsing and values, a deadband value subscription and alarm documentation. Host, port and
 * service name come from the first three arguments, defaulting to localhost, 1099 and Collector.
 * Each server is picked as the first name its kind lists. Pushed data reaches the two nested
 * callbacks, which print through the shared describe helpers. All five connections are closed
 * before the process exits.
 */
import br.ufrn.lii.brcollector.callback.AbstractRealtimeAlarmCallback;
import br.ufrn.lii.brcollector.callback.AbstractRealtimeProcessCallback;
import br.ufrn.lii.brcollector.connection.CollectorConnectionProvider;
import br.ufrn.lii.brcollector.connection.Connection;
import br.ufrn.lii.brcollector.connection.rmi.Request;
import br.ufrn.lii.brcollector.connection.rmi.RequestAD;
import br.ufrn.lii.brcollector.connection.rmi.RequestHAE;
import br.ufrn.lii.brcollector.connection.rmi.RequestHDA;
import br.ufrn.lii.brcollector.connection.rmi.RequestRAE;
import br.ufrn.lii.brcollector.connection.rmi.RequestRDA;
import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.ProcessVariableSubscription;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmDoc;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmTypeDoc;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmCategory;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmFilter;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmSubscription;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryAttribute;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryGroup;
import br.ufrn.lii.commonsdomain.alarm.realtime.EventType;
import br.ufrn.lii.commonsdomain.alarm.realtime.SubscriptionParameter;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.query.OrderByField;
import br.ufrn.lii.commonsdomain.query.Query;

import java.rmi.RemoteException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each kind of connection against a collector (by default the stand-in on localhost:1099,
 * service Collector) and prints what comes back. Args: host, port, service.
 */
public class CollectorExample {

    /**
     * Receives real-time alarm and event pushes for the subscription created in main and prints
     * each one with describe(AlarmEvent).
     */
    static class PrintingAlarmCallback extends AbstractRealtimeAlarmCallback {
        /**
         * Declares RemoteException only because the superclass constructor can throw it, so main
         * must propagate it too.
         */
        PrintingAlarmCallback() throws RemoteException {
        }

        public void onAlarmAndEvent(ArrayList<AlarmEvent> items) {
            System.out.println("  pushed " + items.size() + " alarm(s) and event(s):");
            items.forEach(item -> System.out.println("    " + describe(item)));
        }
    }

    /**
     * Receives pushes of changed tag values for the deadband subscription in main, one map entry
     * per tag that changed.
     */
    static class PrintingProcessCallback extends AbstractRealtimeProcessCallback {
        PrintingProcessCallback() throws RemoteException {
        }

        public void onDataChange(HashMap<TagItem, ProcessData> tagData) {
            tagData.forEach((tag, data) -> System.out.println("  pushed " + tag + " = " + describe(data)));
        }
    }

    public static void main(String[] args) throws Throwable {
        String host = args.length > 0 ? args[0] : "localhost";
        // A port argument that is not a number ends the program here with a NumberFormatException.
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 1099;
        String service = args.length > 2 ? args[2] : "Collector";

        System.out.println("Registry names: " + CollectorConnectionProvider.listRMIServices(host, port));
        Request request = CollectorConnectionProvider.connectToCollector(host, port, service);
        System.out.println("RDA servers: " + request.listServersRDA() + ", RAE servers: " + request.listServersRAE()
                + ", HDA servers: " + request.listServersHDA() + ", HAE servers: " + request.listServersHAE()
                + ", AD servers: " + request.listServersAD());
        // Each kind takes the first name its list returns, so the collector's list order decides
        // the server, and an empty list throws IndexOutOfBoundsException before anything is
        // connected.
        RequestRDA rda = request.connectServerRDA(request.listServersRDA().get(0));
        RequestRAE rae = request.connectServerRAE(request.listServersRAE().get(0));
        RequestHDA hda = request.connectServerHDA(request.listServersHDA().get(0));
        RequestHAE hae = request.connectServerHAE(request.listServersHAE().get(0));
        RequestAD ad = request.connectServerAD(request.listServersAD().get(0));
        for (Server server : List.of(rda.getServer(), rae.getServer(), hda.getServer(), hae.getServer(), ad.getServer())) {
            System.out.println("Connected to " + server.getName() + " (type " + server.getTypeServer() + ", group " + server.getID() + ")");
        }

        System.out.println("History: Area1's alarms and events of 1 to 3 November, newest first, at most 5:");
        Query query = new Query();
        // Both ends go through at(), so the period is midnight in the machine's own time zone and
        // moves with it.
        query.setFetchPeriod(new DateFilter(at("2026-11-01T00:00"), at("2026-11-03T00:00")));
        // The filter takes an ArrayList, so the immutable List.of is copied into one.
        query.addFieldFilter(Field.AREA, new ArrayList<>(List.of("Area1")));
        // Only these four fields are fetched, so describe prints at most these four per item.
        for (Field field : List.of(Field.DATE, Field.TAG, Field.PRIORITY, Field.MESSAGE)) {
            query.addFieldFetch(field);
        }
        query.addOrderByField(new OrderByField(1, Field.DATE, false));
        query.setResultLimit(5);
        hae.getListAlarmsEvents(query).forEach(item -> System.out.println("  " + describe(item)));

        System.out.println("Real time: alarms and events of category Process, with the Setpoint attribute:");
        // The subscription is created with false as the second parameter argument; the filter and
        // attributes below are set before the same parameters are re-sent with true.
        AlarmSubscription subscription = rae.createSubscription("example", new SubscriptionParameter(1000, false, 3), new PrintingAlarmCallback());
        // Takes the first category and its first attribute, which the printed heading names
        // Process and Setpoint.
        AlarmCategory process = rae.getAvailableCategories().get(0);
        CategoryAttribute setpoint = rae.getAvailableAttributes(process).get(0);
        rae.setFilter(subscription, new AlarmFilter(new EventType(true, true, true), 0, 1000, new ArrayList<>(List.of(process))));
        // The key is a CategoryAttribute, whose equals and hashCode use its id and description;
        // the field token uses the same #name# form as the where clause in the history tests.
        Map<CategoryAttribute, Field> outputs = new HashMap<>(Map.of(setpoint, new Field("Setpoint", "#setpoint#", "Setpoint of the alarm")));
        rae.setCategoryAttributes(subscription, new CategoryGroup(process, outputs));
        // The returned subscription replaces the old reference, and it is that one which is
        // removed next.
        subscription = rae.setSubscriptionState(subscription, new SubscriptionParameter(1000, true, 3));
        rae.removeSubscription(subscription);

        TagItem level = new TagItem("Area1.Tank1.Level");
        // browseNode(null) lists the top-level nodes, while a node argument lists its direct
        // children; the search pattern uses * wildcards.
        System.out.println("Tags: top " + hda.browseNode(null) + ", under Area1 " + hda.browseNode(new TagItem("Area1"))
                + ", matching *Tank1* " + rda.searchTagItems("*Tank1*") + "; " + level + " is " + hda.getTagInfos(level).getDescription());
        // A second group of the same name on this connection would throw AlreadyMappedException,
        // as the tests show.
        TagItemGroup group = rda.createGroup("example");
        rda.addItemsToGroup(group, level, new TagItem("Area1.Tank1.Temp"));
        rda.getCurrentValues(group).forEach((tag, data) -> System.out.println("  " + tag + " = " + describe(data)));
        System.out.println("History of " + level + " from 2 November, at most 3:");
        // DateFilter with true returns values from that date onward, at most three here.
        hda.getHistoricalValues(level, new DateFilter(at("2026-11-02T00:00"), true), 3).forEach(data -> System.out.println("  " + describe(data)));

        System.out.println("Subscribed to " + level + " with deadband 0.5; writing 55.0, then 55.3:");
        // With deadband 0.5, the tests' rule that a write inside the deadband of the last pushed
        // value is not pushed means 55.3 (0.3 above 55.0) should not be pushed; the string form is
        // accepted like a number.
        ProcessVariableSubscription valueSubscription = rda.createSubscription("example", true, 1000, 0.5f, new PrintingProcessCallback());
        rda.addItemsToSubscription(valueSubscription, level);
        rda.writeValues(new HashMap<>(Map.of(level, new GenericData(55.0f))));
        rda.writeValues(new HashMap<>(Map.of(level, new GenericData("55.3"))));
        rda.removeSubscription(valueSubscription);

        TagItem alarm = ad.searchTagItems("*Level").get(0);
        AlarmDoc newest = ad.getAlarmDocumentation(alarm, null);
        System.out.println("Documentation of " + alarm + ": types " + ad.listAlarmTypes(alarm) + ", versions " + ad.listVersions(alarm)
                + "; newest, version " + newest.getVersion() + ":");
        for (AlarmTypeDoc type : newest.getAlarmTypeDocs()) {
            System.out.println("  " + type.getTypeName() + ": " + type.getDescription1() + "; cause: " + type.getRootCause()
                    + "; action: " + type.getManualAction() + "; priority " + type.getPriorityValue());
        }

        // Connections are closed after all work, since a call on a disconnected connection throws
        // RemoteException.
        for (Connection connection : List.of(rda, rae, hda, hae, ad)) {
            connection.disconnect();
        }
        // Ending the JVM explicitly stops it even if RMI runtime threads are still alive after the
        // connections close.
        System.exit(0);
    }

    /**
     * Parses an ISO local date-time such as 2026-11-01T00:00 and places it in the system default
     * time zone before converting to a Date.
     */
    static Date at(String localDateTime) {
        return Date.from(LocalDateTime.parse(localDateTime).atZone(ZoneId.systemDefault()).toInstant());
    }

    static String describe(ProcessData data) {
        return data.getValue() + " (" + data.getQuality() + ") at " + data.getTimeStamp();
    }

    /**
     * Starts with the runtime class name, such as Alarm or Event, then appends field=value for
     * each field the item carries, which is only the fetched ones in a history query.
     */
    static String describe(AlarmEvent item) {
        StringBuilder text = new StringBuilder(item.getClass().getSimpleName());
        item.getFieldSet().forEach(field -> text.append(" ").append(field).append("=").append(item.getFieldValue(field)));
        return text.toString();
    }
}
