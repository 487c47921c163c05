/*
 * Tests process data against a running collector: writes reach subscriptions only outside their
 * deadband, while groups see current values and history records every write. Groups are bound to
 * the connection that created them. History queries keep to date bounds and result size, and tag
 * browsing steps down the dotted names while search matches whole names with * wildcards. Recorder
 * collects pushes so the first test can count them after each write.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.callback.AbstractRealtimeProcessCallback;
import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.brcollector.connection.rmi.Request;
import br.ufrn.lii.brcollector.connection.rmi.RequestHDA;
import br.ufrn.lii.brcollector.connection.rmi.RequestRDA;
import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.ProcessVariableSubscription;
import br.ufrn.lii.commonsdomain.Quality;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.exception.UnregisteredGroupException;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import org.junit.jupiter.api.Test;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import static br.ufrn.lii.brcollector.connection.RunningCollector.at;
import static org.junit.jupiter.api.Assertions.*;

class ProcessDataTest {

    private static final TagItem SPEED = new TagItem("Area1.Pump1.Speed");
    private static final TagItem LEVEL = new TagItem("Area1.Tank1.Level");

    /**
     * Stores each pushed map in a thread-safe list, since onDataChange can run on a thread other
     * than the test's while the test reads the list.
     */
    static class Recorder extends AbstractRealtimeProcessCallback {
        final List<Map<TagItem, ProcessData>> pushes = new CopyOnWriteArrayList<>();

        Recorder() throws RemoteException {
        }

        public void onDataChange(HashMap<TagItem, ProcessData> tagData) {
            pushes.add(tagData);
        }
    }

    /**
     * writeValues takes a HashMap, so the single immutable entry is copied into one.
     */
    private static HashMap<TagItem, GenericData> write(TagItem tag, GenericData value) {
        return new HashMap<>(Map.of(tag, value));
    }

    /**
     * Reads each value as a float and returns List<Object> so it compares directly with a List.of
     * of float literals.
     */
    private static List<Object> values(List<ProcessData> history) {
        return history.stream().map(data -> data.getValue().getFloatValue()).collect(Collectors.toList());
    }

    @Test
    void aWriteReachesSubscriptionsOutsideTheirDeadbandTheGroupsAndTheHistory() throws Throwable {
        Request request = RunningCollector.request();
        RequestRDA realtime = request.connectServerRDA("PlantRDA");
        RequestHDA history = request.connectServerHDA("PlantHDA");
        Recorder recorder = new Recorder();
        ProcessVariableSubscription subscription = realtime.createSubscription("speed", true, 100, 5f, recorder);
        // One result per tag, in argument order: the unknown tag gives false and is not added.
        assertEquals(List.of(true, false), realtime.addItemsToSubscription(subscription, SPEED, new TagItem("Area9.Nothing")));
        TagItemGroup group = realtime.createGroup("pump");
        // Adding the same tag twice gives false the second time.
        assertEquals(List.of(true, false), realtime.addItemsToGroup(group, SPEED, SPEED));
        // Marks the moment before the writes so the history query below sees only them.
        Date before = new Date();

        assertEquals(List.of(true), realtime.writeValues(write(SPEED, new GenericData("1500"))));
        // 1502.7 is 2.7 from the last pushed 1500, inside the deadband of 5, so no push; 1510 is
        // 10 away and is pushed.
        realtime.writeValues(write(SPEED, new GenericData(1502.7)));
        realtime.writeValues(write(SPEED, new GenericData(1510L)));
        // A write to an unknown tag reports false rather than throwing.
        assertEquals(List.of(false), realtime.writeValues(write(new TagItem("Area9.Nothing"), new GenericData(1))));

        assertTrue(realtime.isSubscriptionActive(subscription));
        assertEquals(List.of(1500, 1510), recorder.pushes.stream().map(push -> push.get(SPEED).getValue().getIntegerValue()).collect(Collectors.toList()));
        ProcessData current = realtime.getCurrentValues(group).get(SPEED);
        // The tag stays INTEGER although it was written as a string, a double and a long.
        assertEquals(GenericData.ValueType.INTEGER, current.getValue().getValueType());
        assertEquals(1510, current.getValue().getIntegerValue());
        assertEquals(Quality.Substate.LOCAL_OVERRIDE, current.getQuality().getSubstate());
        // History keeps every write, including the one that was not pushed, and 1502.7 is stored
        // as 1502.
        assertEquals(List.of(1500f, 1502f, 1510f), values(history.getHistoricalValues(SPEED, new DateFilter(before, true), 10)));

        assertEquals(List.of(true), realtime.removeItemsFromSubscription(subscription, SPEED));
        realtime.writeValues(write(SPEED, new GenericData(1600)));
        // Once SPEED is removed from the subscription, writing 1600 adds no push, so the count
        // stays at 2.
        assertEquals(2, recorder.pushes.size());
        // Names are unique per connection: reusing the subscription name or the group name throws
        // AlreadyMappedException.
        assertThrows(AlreadyMappedException.class, () -> realtime.createSubscription("speed", true, 100, 5f, recorder));
        assertThrows(AlreadyMappedException.class, () -> realtime.createGroup("pump"));
        assertTrue(realtime.removeSubscription(subscription));
    }

    @Test
    void aGroupTheConnectionDoesNotHoldIsRefused() throws Exception {
        RequestHDA history = RunningCollector.request().connectServerHDA("PlantHDA");
        TagItemGroup group = history.createGroup("tank");
        // Area1 is a node and not a tag, so it is rejected.
        assertEquals(List.of(true, true, false), history.addItemsToGroup(group, LEVEL, new TagItem("Area1.Tank1.Temp"), new TagItem("Area1")));
        // Removing a tag that is not in the group gives false.
        assertEquals(List.of(true, false), history.removeItemsFromGroup(group, new TagItem("Area1.Tank1.Temp"), SPEED));
        assertEquals(List.of(LEVEL), List.copyOf(history.getCurrentValues(group).keySet()));
        // The group form returns a list per tag; from 1 November with size 1, the tank level gives
        // its first value, 81.
        assertEquals(List.of(81f), values(history.getHistoricalValues(group, new DateFilter(at("2026-11-01T00:00"), true), 1).get(LEVEL)));

        // A group built locally with the same name, or created by another connection, is not known
        // to this connection.
        assertThrows(UnregisteredGroupException.class, () -> history.getCurrentValues(new TagItemGroup("tank", 1.0)));
        TagItemGroup other = RunningCollector.request().connectServerHDA("PlantHDA").createGroup("tank");
        assertThrows(UnregisteredGroupException.class, () -> history.getCurrentValues(other));
        assertTrue(history.removeGroup(group));
        assertThrows(UnregisteredGroupException.class, () -> history.getCurrentValues(group));
    }

    @Test
    void historyKeepsToTheBoundsAndToMaxSize() throws Exception {
        RequestHDA history = RunningCollector.request().connectServerHDA("PlantHDA");
        DateFilter bounds = new DateFilter(at("2026-11-01T12:00"), at("2026-11-03T08:00"));

        // Values between the two bounds come back oldest first, and a size of 2 keeps only the
        // first two.
        assertEquals(List.of(64.2f, 35.9f, 9.4f, 27.1f), values(history.getHistoricalValues(LEVEL, bounds, 10)));
        assertEquals(List.of(64.2f, 35.9f), values(history.getHistoricalValues(LEVEL, bounds, 2)));
        // With false the filter takes values up to the date instead of from it.
        assertEquals(List.of(81f, 64.2f), values(history.getHistoricalValues(LEVEL, new DateFilter(at("2026-11-01T12:00"), false), 10)));
        assertEquals(42.5f, history.getCurrentValue(LEVEL).getValue().getFloatValue());
    }

    @Test
    void tagsAreBrowsedBySteppingDownTheirNamesAndSearchedWithStars() throws Exception {
        RequestRDA realtime = RunningCollector.request().connectServerRDA("PlantRDA");
        assertTrue(realtime.supportsHierarchialListing());
        assertEquals(List.of(new TagItem("Area1"), new TagItem("Area2")), realtime.browseNode(null));
        assertEquals(List.of(new TagItem("Area2.Boiler"), new TagItem("Area2.Counter")), realtime.browseNode(new TagItem("Area2")));
        // A leaf tag has no children, so the result is empty, not null.
        assertEquals(List.of(), realtime.browseNode(LEVEL));
        assertEquals(List.of(new TagItem("Area1.Pump1.Running"), new TagItem("Area1.Pump1.Speed")), realtime.searchTagItems("*.Pump1.*"));
        // Without stars the pattern must equal a whole tag name, so Tank1 matches nothing.
        assertEquals(List.of(), realtime.searchTagItems("Tank1"));
        assertEquals("Tank 1 level (%)", realtime.getTagInfos(LEVEL).getDescription());
    }
}
