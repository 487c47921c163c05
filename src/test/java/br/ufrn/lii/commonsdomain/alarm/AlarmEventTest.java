/*
 * Tests the alarm and event model. Field values are stored per item with strings trimmed. Alarm,
 * ProcessedAlarm and Event have unset defaults. Each field enumeration's values() returns the
 * shared fields plus its own, and ProcessedAlarmField also includes AlarmField's.
 */
package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.alarm.history.ProcessedAlarmField;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class AlarmEventTest {

    /**
     * The nine fields every kind shares. Field.values() must return exactly these.
     */
    private static final List<Field> COMMON = List.of(Field.AREA, Field.ACTOR, Field.CATEGORY, Field.DATE,
            Field.MESSAGE, Field.PRIORITY, Field.QUALITY, Field.TAG, Field.CONDITION);

    /**
     * Also asserts the array has no repeats, which converting to a set would otherwise hide.
     */
    private static Set<Field> set(Field[] fields) {
        Set<Field> set = new HashSet<Field>(List.of(fields));
        assertEquals(fields.length, set.size());
        return set;
    }

    /**
     * The shared fields plus any extras, for building expected sets.
     */
    private static Set<Field> common(Field... more) {
        Set<Field> set = new HashSet<Field>(COMMON);
        set.addAll(List.of(more));
        return set;
    }

    @Test
    void fieldValuesAreKeptInTheMapWithStringsTrimmed() {
        Alarm alarm = new Alarm();
        // Both the message setter and the generic setFieldValue trim. Two fields set give a count
        // of two, and the unset AREA is absent.
        alarm.setMessage("  Nivel alto ");
        alarm.setFieldValue(Field.TAG, " Area1.Tank1.Level");

        assertEquals("Nivel alto", alarm.getMessage());
        assertEquals("Area1.Tank1.Level", alarm.getTag());
        assertEquals(2, alarm.getFieldCount());
        assertTrue(alarm.containsField(Field.MESSAGE));
        assertFalse(alarm.containsField(Field.AREA));
    }

    @Test
    void alarmStateIsMinusOneUntilSetAndAProcessedAlarmIsAcknowledgedByItsDate() {
        Alarm alarm = new Alarm();
        // -1 marks a state that was never set; STATE_INACTIVE_UNACK_DISABLED is 0.
        assertEquals(-1, alarm.getState());
        alarm.setState(Alarm.STATE_INACTIVE_UNACK_DISABLED);
        assertEquals(0, alarm.getState());

        ProcessedAlarm processed = new ProcessedAlarm();
        // isAcknowledged follows whether an acknowledged date has been set.
        assertFalse(processed.isAcknowledged());
        processed.setAcknowledgedDate(new Date());
        assertTrue(processed.isAcknowledged());

        Event event = new Event();
        // Reading the event type before it is set throws NullPointerException.
        assertThrows(NullPointerException.class, event::getEventType);
        event.setEventType(Event.OPERATOR_EVENT);
        assertEquals(Event.OPERATOR_EVENT, event.getEventType());
    }

    @Test
    void valuesListsEachKindsFieldsWithThoseItInherits() {
        assertEquals(new HashSet<Field>(COMMON), set(Field.values()));
        // AlarmField adds four fields and EventField adds one. ProcessedAlarmField adds four more
        // on top of AlarmField's.
        assertEquals(common(AlarmField.ACTIVE_DATE, AlarmField.STATE, AlarmField.ACK_REQUIRED, AlarmField.TYPE),
                set(AlarmField.values()));
        assertEquals(common(EventField.TYPE), set(EventField.values()));
        assertEquals(common(AlarmField.ACTIVE_DATE, AlarmField.STATE, AlarmField.ACK_REQUIRED, AlarmField.TYPE,
                ProcessedAlarmField.END_DATE, ProcessedAlarmField.ACK_DATE, ProcessedAlarmField.ALARM_DURATION,
                ProcessedAlarmField.ACK_DURATION), set(ProcessedAlarmField.values()));
    }
}
