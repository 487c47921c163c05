/*
 * Event adds only a numeric type to the common fields of AlarmEvent, kept in the same map under
 * EventField.TYPE.
 */
package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class Event extends AlarmEvent implements Serializable {

    public static final long serialVersionUID = Serial.EVENT.getSerialID(); 
    
    public static final int SIMPLE_EVENT   = 0x01;     // Simple Event
    public static final int OPERATOR_EVENT = 0x02;     // Operator Action

    public Event() {
    }

    /**
     * Unboxing throws NullPointerException while no type has been set.
     */
    public int getEventType() {
        return (Integer)getFieldValue(EventField.TYPE);
    }

    public void setEventType(Integer eventType) {
        setFieldValue(EventField.TYPE, eventType);
    }   
}
