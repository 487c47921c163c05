/*
 * Holds the key for an event's type and lists, through values(), every field an Event can carry;
 * Event reads and writes its type under TYPE.
 */
package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventField extends Field implements Serializable {

    public static final long serialVersionUID = Serial.EVENT_FIELD.getSerialID(); 
    
    /**
     * Tipo do evento.
     */
    public static final EventField TYPE = new EventField("Tipo", "#evt_type#", "O tipo do evento");

    /**
     * Package-private, so new event keys can only be created inside this package.
     */
    EventField(String name, String code, String description) {
        super(name, code, description);
    }

    /**
     * Returns the fields an event can carry, sorted by name: the EventField constants and those
     * inherited from Field, whose class Field is assignable from EventField.
     */
    public static Field[] values() {
        List<Field> valuesList = new ArrayList<Field>();
        java.lang.reflect.Field[] fields = EventField.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            java.lang.reflect.Field field = fields[i];
            Object userField;
            try {
                userField = field.get(null);
                // Keeps objects whose class is EventField or a superclass of it, so the inherited
                // Field constants such as AREA and TAG also appear, while the inherited
                // serialVersionUID, a Long, is skipped.
                if (userField.getClass().isAssignableFrom(EventField.class)) {
                    valuesList.add((Field) userField);
                }
            } catch (IllegalArgumentException ex) {
                Logger.getLogger(AlarmField.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(AlarmField.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Sorted by Field.compareTo, that is by name under the default locale's collator, so the
        // order can differ between locales.
        Collections.sort(valuesList);
        return valuesList.toArray(new Field[valuesList.size()]);
    }

}
