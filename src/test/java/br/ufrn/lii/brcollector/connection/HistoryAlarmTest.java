/*
 * Tests alarm and event history queries against a running collector. Each query is built fresh by
 * one helper with period, area filter, priority where clause and date order, because tests go on
 * to change fetched fields, limit, page and tag filters. The first test checks which items, types
 * and fields come back and how paging moves on; the second checks a processed alarm's fields and
 * the plain-alarm listing.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.connection.rmi.RequestHAE;
import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.Quality;
import br.ufrn.lii.commonsdomain.alarm.Alarm;
import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.alarm.Event;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.ProcessedAlarm;
import br.ufrn.lii.commonsdomain.query.OrderByField;
import br.ufrn.lii.commonsdomain.query.Query;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static br.ufrn.lii.brcollector.connection.RunningCollector.at;
import static org.junit.jupiter.api.Assertions.*;

class HistoryAlarmTest {

    private static Query area1UpTo3November() {
        Query query = new Query();
        query.setFetchPeriod(new DateFilter(at("2026-11-01T00:00"), at("2026-11-03T00:00")));
        query.addFieldFilter(Field.AREA, new ArrayList<>(List.of("Area1")));
        // Fields are named in the where clause as #name#, and the value is compared in quotes.
        query.setWhereClause("#priority# >= '200'");
        query.addOrderByField(new OrderByField(1, Field.DATE, false));
        return query;
    }

    private static List<String> messages(List<? extends AlarmEvent> items) {
        return items.stream().map(AlarmEvent::getMessage).collect(Collectors.toList());
    }

    @Test
    void aQuerySelectsByPeriodFilterWhereOrderAndLimitWithOnlyTheSelectedFields() throws Exception {
        RequestHAE history = RunningCollector.request().connectServerHAE("PlantHAE");
        Query query = area1UpTo3November();
        query.addFieldFetch(Field.MESSAGE);
        query.addFieldFetch(Field.DATE);
        // With a limit of 3, four items match in total, so page 0 holds three and page 1 the
        // remaining one.
        query.setResultLimit(3);

        List<AlarmEvent> items = history.getListAlarmsEvents(query);

        assertEquals(List.of("Tank 1 level low", "Tank 1 temperature high", "Setpoint of tank 1 changed"), messages(items));
        // One list mixes alarms and events, each of its exact class.
        assertEquals(List.of(Alarm.class, Alarm.class, Event.class), items.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(at("2026-11-02T11:05"), items.get(0).getEventDate());
        for (AlarmEvent item : items) {
            // Only MESSAGE and DATE were fetched, so every item holds exactly those two fields.
            assertEquals(2, item.getFieldCount());
        }

        // Pages count from 0 and have the size of the limit, so page 1 starts at the fourth match.
        query.setPageNumber(1);
        assertEquals(List.of("Tank 1 level high"), messages(history.getListAlarmsEvents(query)));
        // getListEvents keeps only the events from the same query, here one.
        assertEquals(List.of("Setpoint of tank 1 changed"), messages(history.getListEvents(area1UpTo3November())));
    }

    @Test
    void processedAlarmsCarryEveryFieldWithItsType() throws Exception {
        RequestHAE history = RunningCollector.request().connectServerHAE("PlantHAE");
        Query query = area1UpTo3November();
        // The added tag filter narrows the area's matches to one processed alarm.
        query.addFieldFilter(Field.TAG, new ArrayList<>(List.of("Area1.Tank1.Temp")));

        List<ProcessedAlarm> alarms = history.getListProcessedAlarms(query);

        assertEquals(1, alarms.size());
        ProcessedAlarm alarm = alarms.get(0);
        assertEquals(Alarm.STATE_ACTIVE_UNACK_ENABLED, alarm.getState());
        assertTrue(alarm.isAckRequired());
        assertFalse(alarm.isAcknowledged());
        assertEquals(3600, alarm.getAlarmDuration());
        assertEquals("HI", alarm.getAlarmType());
        assertEquals(Quality.State.GOOD, alarm.getQuality().getState());
        assertEquals(at("2026-11-01T10:15"), alarm.getEndDate());
        assertEquals(18, history.getAvailableFields().size());
        // The check is exact class equality, so a processed alarm or other subclass in the list
        // would fail it.
        assertTrue(history.getListAlarms(new Query()).stream().allMatch(item -> item.getClass() == Alarm.class));
    }
}
