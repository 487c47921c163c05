/*
 * One entry of a query's order-by clause: a field, a priority that ranks it among the other
 * entries, and a direction. Equality goes by field alone, while compareTo sorts by priority and
 * then by field code. Query keeps these entries in a TreeSet in priority order and uses equals to
 * refuse a second entry for the same field.
 */
package br.ufrn.lii.commonsdomain.query;

import br.ufrn.lii.commonsdomain.alarm.Field;

import java.io.Serializable;

/**
 *
 * Instancia de um campo na clausula order by da consulta. 
 */
public class OrderByField implements Comparable<OrderByField>, Serializable {

    private static final long serialVersionUID = 37L;
    private Integer priority;
    private boolean ascending;
    private Field field;

    /**
     * Defaults to ascending order.
     */
    public OrderByField(int priority, Field field) {
        this(priority, field, true);
    }

    public OrderByField(int priority, Field field, boolean asc) {
        this.priority = priority;
        this.ascending = asc;
        this.field = field;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isAscending() {
        return ascending;
    }

    public Field getField() {
        return field;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final OrderByField other = (OrderByField) obj;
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

    public int compareTo(OrderByField o2) {
        // A null argument ranks before this entry.
        if (o2 == null) {
            return 1;
        }
        // Campos diferentes com a mesma prioridade seguem a ordem dos seus codigos.
        int byPriority = priority.compareTo(o2.priority);
        // For priorities 1 and 2 the result is negative, so the priority-1 entry sorts first.
        return byPriority != 0 ? byPriority : field.getCode().compareTo(o2.field.getCode());
    }
}
