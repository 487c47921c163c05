/*
 * Defines the alarm fields that arise while an alarm is processed as public static constants built
 * through the AlarmField constructor, and lists them by reflection. values scans the public
 * fields, keeps those holding a field object and returns them sorted. A new public static constant
 * of this type is therefore picked up with no other change.
 */
package br.ufrn.lii.commonsdomain.alarm.history;

import br.ufrn.lii.commonsdomain.alarm.AlarmField;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Campos que podem surgir durante o processamento de um alarme.
 */
public class ProcessedAlarmField extends AlarmField implements Serializable {

    public static final long serialVersionUID = Serial.PROCESSED_ALARM_FIELD.getSerialID();
    
    /**
     * Each code is wrapped in # marks and starts with proc_. These constants must stay public for
     * values to find them.
     */
    public static final ProcessedAlarmField END_DATE = new ProcessedAlarmField("Data Final","#proc_end_date#", "A data de normalizacao do alarme");
    public static final ProcessedAlarmField ACK_DATE = new ProcessedAlarmField("Data Reconhecimento","#proc_ack_date#", "A data de reconhecimento do alarme");
    public static final ProcessedAlarmField ALARM_DURATION = new ProcessedAlarmField("Duração do Alarme","#proc_alarm_duration#", "Tempo de duração do alarme");
    public static final ProcessedAlarmField ACK_DURATION = new ProcessedAlarmField("Tempo de Reconhecimento","#proc_ack_duration#", "Tempo de reconhecimento do alarme");


    public ProcessedAlarmField(String name, String code, String description) {
        super(name, code, description);
    }


    /**Retorna os campos inseridos, ordenados. O campo não será reconhecido como um campo se for
     * declarado por meio de <code>private</code> ou <code>protected</code>.
     * @return os campos encontrados
     */
    public static Field[] values(){
        List<Field> valuesList= new ArrayList<Field>();
        // getFields returns only public fields, including those inherited from superclasses, and
        // field.get(null) reads each of them as a static.
        java.lang.reflect.Field[] fields = ProcessedAlarmField.class.getFields();

        for(int i=0;i<fields.length;i++){
            java.lang.reflect.Field field = fields[i];
            try {
                Object userField = field.get(null);

                // The test accepts a value whose runtime class is ProcessedAlarmField or one of
                // its supertypes. serialVersionUID reads back as a Long, which fails the test and
                // is skipped.
                if(userField.getClass().isAssignableFrom(ProcessedAlarmField.class)){
                    valuesList.add((Field)userField);
                }

            } catch (IllegalArgumentException ex) {
                // A field that cannot be read is logged at SEVERE under the AlarmField logger and
                // left out, so the returned array can hold fewer entries than there are constants.
                Logger.getLogger(AlarmField.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(AlarmField.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

        // Sorting uses the natural ordering defined by Field.
        Collections.sort(valuesList);

        return valuesList.toArray(new Field[valuesList.size()]);
    }

}
