/*
 * Defines the alarm-only keys (activation date, state, acknowledgement requirement and type) that
 * Alarm reads and writes through the field map it inherits from AlarmEvent, alongside the general
 * Field keys. Each constant holds a display name, a code between # marks and a description, and
 * values() gathers them by reflection, in name order, for callers that need every alarm field.
 */
package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlarmField extends Field implements Serializable {

    private static final long serialVersionUID = Serial.ALARM_FIED.getSerialID(); 
    
    /**
     * Public, unlike the EventField constructor, so code outside this package can create further
     * alarm keys; a new key matches a constant only if Field.equals finds the same class, name,
     * code and description.
     */
    public AlarmField(String name, String code, String description) {
        super(name, code, description);
    }

    /**
     * Data em que o alarme foi ativado
     */
    public static final AlarmField ACTIVE_DATE = new AlarmField("Data de Ativação", "#alm_active_date#", "Data da ativação do alarme");

    /**
     * Estado do alarme
     */
    public static final AlarmField STATE = new AlarmField("Estado", "#alm_state#", "Estado do alarme");

    /**
     * Se o reconhecimento é necessário
     */
    public static final AlarmField ACK_REQUIRED = new AlarmField("Reconhecimento Obrigatório", "#alm_ackreq#", "Se o alarme requer reconhecimento");

    /**
     * Tipo do alarme
     */
    public static final AlarmField TYPE = new AlarmField("Tipo", "#alm_type#", "O tipo do alarme");
    
    
    /**
     * Collects the public static constants whose runtime class is AlarmField or a superclass of it,
     * sorted by name, so inherited Field constants are included.
     */
    public static Field[] values() {
        List<Field> valuesList = new ArrayList<Field>();
        java.lang.reflect.Field[] fields = AlarmField.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            java.lang.reflect.Field field = fields[i];
            Object userField;
            try {
                userField = field.get(null);
                // The test runs from the value's class toward AlarmField, so Field and AlarmField
                // instances pass, while the inherited serialVersionUID, a Long, is dropped.
                if (userField.getClass().isAssignableFrom(AlarmField.class)) {
                    valuesList.add((Field) userField);
                }
            } catch (IllegalArgumentException ex) {
                Logger.getLogger(AlarmField.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(AlarmField.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        Collections.sort(valuesList);
        return valuesList.toArray(new Field[valuesList.size()]);
    }

}
