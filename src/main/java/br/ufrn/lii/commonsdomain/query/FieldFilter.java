package br.ufrn.lii.commonsdomain.query;

import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * Restrição de uma consulta: os valores aceitos para um campo.
 * Duas restrições são equivalentes quando restringem o mesmo campo.
 */
public class FieldFilter implements Serializable {

    private static final long serialVersionUID = Serial.FIELD_FILTER.getSerialID();
    private Field field;
    /**
     * Starts empty so that getValues never returns null.
     */
    private ArrayList<String> values = new ArrayList<String>();

    public FieldFilter(Field field) {
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    /**
     * Os valores aceitos; nunca nulo.
     */
    public ArrayList<String> getValues() {
        // Returns the live list, so adding to it changes the filter. setValues, in contrast,
        // copies its argument.
        return values;
    }

    /**
     * Substitui os valores aceitos por uma cópia dos passados; nulo limpa a lista.
     */
    public void setValues(ArrayList<String> values) {
        this.values = (values == null) ? new ArrayList<String>() : new ArrayList<String>(values);
    }

    /**
     * Only the field is compared, so two filters on one field with different values are equal. A
     * set would keep just one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FieldFilter other = (FieldFilter) obj;
        // The identity test first covers the case where both fields are null.
        if (this.field != other.field && (this.field == null || !this.field.equals(other.field))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + (this.field != null ? this.field.hashCode() : 0);
        return hash;
    }
}
