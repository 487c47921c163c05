/*
 * Exercises the real-time alarm interface against the collector that RunningCollector starts
 * inside the test JVM. A subscription is created inactive with a Recorder callback, then given a
 * filter and category attributes. Once activated, the lists the Recorder captured are checked for
 * batch sizes, order, messages and attribute values. The second test checks that a subscription
 * name can be used only once, and that a refused attempt leaves the first subscription's state as
 * it was.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.callback.AbstractRealtimeAlarmCallback;
import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.brcollector.connection.rmi.RequestRAE;
import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmCategory;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmFilter;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmSubscription;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryAttribute;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryGroup;
import br.ufrn.lii.commonsdomain.alarm.realtime.EventType;
import br.ufrn.lii.commonsdomain.alarm.realtime.SubscriptionParameter;
import org.junit.jupiter.api.Test;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class RealtimeAlarmTest {

    /**
     * Callback that only stores each list it receives. The assertions read pushes right after
     * setSubscriptionState returns, so they expect every push to have arrived by then.
     */
    static class Recorder extends AbstractRealtimeAlarmCallback {
        /**
         * A copy-on-write list lets the callback append while the test thread reads, without
         * locking.
         */
        final List<List<AlarmEvent>> pushes = new CopyOnWriteArrayList<>();

        Recorder() throws RemoteException {
        }

        public void onAlarmAndEvent(ArrayList<AlarmEvent> items) {
            pushes.add(items);
        }
    }

    @Test
    void anActivatedSubscriptionReceivesTheFilteredItemsWithTheirCategoryAttributes() throws Throwable {
        RequestRAE realtime = RunningCollector.request().connectServerRAE("PlantRAE");
        Recorder recorder = new Recorder();
        // Created inactive (second argument false) with a maximum batch size of 3. The third
        // argument is what getMaxSize returns, as the second test shows.
        AlarmSubscription subscription = realtime.createSubscription("filtered", new SubscriptionParameter(100, false, 3), recorder);
        List<AlarmCategory> categories = realtime.getAvailableCategories();
        // Relies on the order of the category list: the first entry is used as the process
        // category and the second as the system category.
        AlarmCategory process = categories.get(0);
        AlarmCategory system = categories.get(1);
        CategoryAttribute node = realtime.getAvailableAttributes(system).get(0);
        Field nodeField = new Field("Node", "#node#", "Node that reported it");

        // The filter is set while the subscription is still inactive.
        AlarmFilter filter = new AlarmFilter(new EventType(true, false, true), 100, 600, new ArrayList<>(List.of(process, system)));
        realtime.setFilter(subscription, filter);
        // The system category's attribute is refused (false) under the process category and
        // accepted under system. Only the accepted group is then reported for system.
        assertFalse(realtime.setCategoryAttributes(subscription, new CategoryGroup(process, new HashMap<>(Map.of(node, nodeField)))));
        assertTrue(realtime.setCategoryAttributes(subscription, new CategoryGroup(system, new HashMap<>(Map.of(node, nodeField)))));
        assertEquals(List.of(node), realtime.getCategoryAttributes(subscription, system));
        // Configuring the filter and attributes triggers no delivery.
        assertTrue(recorder.pushes.isEmpty());

        // Activation returns a new subscription object, and that object is used from here on,
        // including for removal.
        subscription = realtime.setSubscriptionState(subscription, new SubscriptionParameter(100, true, 3));

        assertTrue(realtime.isSubscriptionActive(subscription));
        // Seven items arrive in lists of at most the max size 3, giving 3 + 3 + 1.
        assertEquals(List.of(3, 3, 1), recorder.pushes.stream().map(List::size).collect(Collectors.toList()));
        // Flattening keeps push order, so the message check below also fixes the order across
        // batches.
        List<AlarmEvent> items = recorder.pushes.stream().flatMap(List::stream).collect(Collectors.toList());
        assertEquals(List.of("Tank 1 level high", "Pump 1 started", "Counter communication lost", "Tank 1 level low",
                "Boiler mode set to AUTO", "Pump 1 stopped", "Pump 1 speed high"),
                items.stream().map(AlarmEvent::getMessage).collect(Collectors.toList()));
        // Three of the seven items carry the Node field, and their values are checked in delivery
        // order. The first item has no Node field.
        assertEquals(List.of("node-1", "node-2", "node-2"), items.stream().filter(item -> item.containsField(nodeField))
                .map(item -> item.getFieldValue(nodeField)).collect(Collectors.toList()));
        assertFalse(items.get(0).containsField(nodeField));

        // Removal reports true the first time and false for a subscription that is already gone.
        assertTrue(realtime.removeSubscription(subscription));
        assertFalse(realtime.removeSubscription(subscription));
    }

    @Test
    void aSecondSubscriptionUnderTheSameNameIsRefused() throws Throwable {
        RequestRAE realtime = RunningCollector.request().connectServerRAE("PlantRAE");
        Recorder recorder = new Recorder();
        SubscriptionParameter parameter = new SubscriptionParameter(100, false, 10);
        AlarmSubscription first = realtime.createSubscription("same", parameter, recorder);

        // A second create under the same name throws, even with identical arguments and callback.
        assertThrows(AlreadyMappedException.class, () -> realtime.createSubscription("same", parameter, recorder));
        // The refused call leaves the first subscription as it was created: inactive, with no
        // filter, and with max size 10.
        assertFalse(realtime.isSubscriptionActive(first));
        assertNull(realtime.getFilter(first));
        assertEquals(10, realtime.getSubscriptionState(first).getMaxSize());

        // With no filter set, twelve items arrive: one batch of ten and one of two. The returned
        // subscription object is not kept.
        realtime.setSubscriptionState(first, new SubscriptionParameter(100, true, 10));
        assertEquals(List.of(10, 2), recorder.pushes.stream().map(List::size).collect(Collectors.toList()));
    }
}
