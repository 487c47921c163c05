package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.Quality;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implementa a informação mínima de um evento
 * ocorrido. Este objeto é extendido pelas classes utilizadas
 * para modelagem dos alarmes e eventos, e possui unicamente
 * informações comuns a estes dois tipos.
 */

public abstract class AlarmEvent implements Serializable {

    public static final long serialVersionUID = Serial.ALARM_EVENT.getSerialID(); 

    /**
     * All attributes live in this map, keyed by Field, so subclasses add attributes by defining
     * new Field constants rather than new member variables.
     */
    private HashMap< Field, Object > fields = new HashMap< Field, Object >();
    
    public AlarmEvent() {
        
    }
    
    public Object getFieldValue(Field field) {
        if (field == null) {
            return null;
       }
       try {
           // A HashMap lookup hashes the key, and Field.hashCode depends only on name, code and
           // description. A caught ClassCastException results in null.
           return fields.get(field);
       } catch (ClassCastException ex) {
       }
       return null;

    }

    /**
     * A null field is ignored silently. A null value is stored as a mapping, so containsField
     * still returns true for it.
     */
    public <T> void setFieldValue(Field field, T value) {
        if (field != null) {
            // Valores textuais são armazenados sem espaços nas extremidades.
            if (value instanceof String) {
                // Strings are trimmed before storing, so " abc " is read back as "abc". A non-null
                // string is never stored untrimmed through this method.
                fields.put(field, ((String) value).trim());
                return;
            }
            fields.put(field, value);
        }
    }

    public void setFieldValues(Map< ? extends Field, ? extends String > values) {
        // Values are copied as given, without the trimming that setFieldValue applies.
        this.fields.putAll(values);
    }

    public boolean containsField(Field field) {
        return fields.containsKey(field);
    }

    public Set< Field > getFieldSet() {
        // The returned key set is the live view of the map, so removing from it removes the field
        // from this event.
        return fields.keySet();
    }

    public int getFieldCount() {
        return fields.size();
    }

    /**
     * Informa o ator que gerou o alarme.
     */
    public String getActor() {
        return (String) this.getFieldValue(Field.ACTOR);
    }

    public void setActor(String actor) {
        // This writes straight to the map, so the actor is not trimmed, unlike values stored
        // through setFieldValue.
        fields.put(Field.ACTOR, actor);
    }

    /**
     * Categoria do evento.
     */
    public String getCategory() {
        return (String) this.getFieldValue(Field.CATEGORY);
    }

    public void setCategory(String category) {
        setFieldValue(Field.CATEGORY, category);
    }

    /**
     * A data de ocorrência do evento.
     */
    public Date getEventDate() {
        // The casts in these getters throw ClassCastException if a field was stored with a
        // different type, for example through setFieldValues.
        return (Date) this.getFieldValue(Field.DATE);
    }

    public void setEventDate(Date eventDate) {
        setFieldValue(Field.DATE, eventDate);
    }

    /**
     * Descrição textual do evento ocorrido.
     */
    public String getMessage() {
        return (String) this.getFieldValue(Field.MESSAGE);
    }

    public void setMessage(String message) {
        setFieldValue(Field.MESSAGE, message);
    }

    /**
     * Prioridade do evento informado.
     */
    public String getPriority() {
        return (String) this.getFieldValue(Field.PRIORITY);
    }

    public void setPriority(String priority) {
        setFieldValue(Field.PRIORITY, priority);
    }

    /**
     * Identificador do evento.
     */
    public String getTag() {
        return (String) this.getFieldValue(Field.TAG);
    }

    public void setTag(String tag) {
        setFieldValue(Field.TAG, tag);
    }

    /**
     * Qualidade do evento informado.
     */
    public Quality getQuality() {
        return (Quality) this.getFieldValue(Field.QUALITY);
    }

    public void setQuality(Quality quali) {
        setFieldValue(Field.QUALITY, quali);
    }
       

    /**
     * Define a área do alarme.
     */
    public String getArea() {
        return (String) this.getFieldValue(Field.AREA);
    }

    public void setArea(String area) {
        setFieldValue(Field.AREA, area);
    }

}
