/*
 * Field objects are the keys under which AlarmEvent and its subclasses store every value, and the
 * public constants here cover the data shared by alarms and events, while subclasses such as
 * AlarmField and EventField add their own. Two keys are equal when their class, name, code and
 * description match, which is what lets the HashMap in AlarmEvent find a stored value. values()
 * lists the constants by reflection, and compareTo orders them by name.
 */
package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Field possível de existir em uma mensagem de Alarme, identificado por nome,
 * código e descrição.
 * Note que uma mensagem de Alarme não precisa conter todos os Fields possíveis.
 */
public class Field implements Comparable<Field>, Serializable {
    
    public static final long serialVersionUID = Serial.FIELD.getSerialID(); 
    
    /* Tipos de campo */
    public enum FieldType { ANY, ALARM, EVENT, PROCESSED_ALARM };
    
    /**
     * Área da mensagem.
     */
    public static final Field AREA = new Field("Área", "#area#", "A área do evento");

    /**
     * Ator que gerou o evento.
     */
    public static final Field ACTOR = new Field("Ator", "#actor#", "O ator do evento");

    /**
     * Categoria da mensagem.
     */
    public static final Field CATEGORY = new Field("Categoria", "#category#", "A categoria do evento");


    /**
     * A data e horário em que o evento ocorreu.
     */
    public static final Field DATE = new Field("Data", "#date#", "A data de ocorrência do evento");

    /**
     * Mensagem textual com descrição sobre o evento ocorrido. 
     */
    public static final Field MESSAGE = new Field("Mensagem", "#message#", "Descrição do evento");

    /**
     * Prioridade do evento ocorrido.
     */
    public static final Field PRIORITY = new Field("Prioridade", "#priority#", "Prioridade do evento");

    /**
     * Qualidade do evento.
     */
    public static final Field QUALITY = new Field("Qualidade", "#quality#", "A qualidade do evento");

    /**
     * Identificador do evento.
     */
    public static final Field TAG = new Field("Tag", "#tag#", "Identificador do evento");

    /**
     * Condição que gerou o alarme.
     */
    public static final Field CONDITION = new Field("Condição", "#condicao#", "Condição que gerou o alarme");
    
    /**
     * Nome do campo
     */
    private String name;
    /**
     * Textual code such as "#area#"; in these classes it is read only by getCode, equals and
     * hashCode.
     */
    private String code;
    private String description;

    public Field(String name, String code, String description) {
        this.name = name;
        this.code = code;
        this.description = description;
    }

    public String getCode() {
            return code;
    }

    public String getDescription() {
            return description;
    }

    public String getName() {
            return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static Field[] values() {
        List<Field> valuesList = new ArrayList<Field>();
        // getFields on Field.class yields only its own public statics, here the Field constants
        // and serialVersionUID; constants declared in subclasses are not reached from here.
        java.lang.reflect.Field[] fields = Field.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            java.lang.reflect.Field field = fields[i];
            Object userField;
            try {
                userField = field.get(null);
                // Only values whose class is Field itself or a superclass of it pass, which drops
                // the Long serialVersionUID.
                if (userField.getClass().isAssignableFrom(Field.class)) {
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an AlarmField and a Field with the same name, code and
        // description are not equal and would sit under separate keys in AlarmEvent's map.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Field other = (Field) obj;
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        if ((this.code == null) ? (other.code != null) : !this.code.equals(other.code)) {
            return false;
        }
        if ((this.description == null) ? (other.description != null) : !this.description.equals(other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three attributes that equals compares, so equal fields hash alike;
        // with all three null the result is ((7 * 83) * 83) * 83 = 4002509.
        int hash = 7;
        hash = 83 * hash + (this.name != null ? this.name.hashCode() : 0);
        hash = 83 * hash + (this.code != null ? this.code.hashCode() : 0);
        hash = 83 * hash + (this.description != null ? this.description.hashCode() : 0);
        return hash;
    }

    @Override
    public int compareTo(Field other) {
        // A null argument sorts before this field.
        if (other == null) {
            return 1;
        }
        // Ordering looks at the name alone with the default locale's collator, so Área sorts
        // before Ator, which plain String order would not do, and two fields sharing a name
        // compare as 0 even when equals is false.
        return Collator.getInstance(Locale.getDefault()).compare(this.name, other.name);
    }
}
