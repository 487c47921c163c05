package standin;

import br.ufrn.lii.brcollector.connection.rmi.Request;
import br.ufrn.lii.brcollector.connection.rmi.RequestHAE;
import br.ufrn.lii.commonsdomain.Quality;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.alarm.Alarm;
import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.alarm.Event;
import br.ufrn.lii.commonsdomain.alarm.EventField;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.ProcessedAlarm;
import br.ufrn.lii.commonsdomain.alarm.history.AlarmHistoryParameters;
import br.ufrn.lii.commonsdomain.alarm.history.Filter;
import br.ufrn.lii.commonsdomain.alarm.history.ProcessedAlarmField;
import br.ufrn.lii.commonsdomain.query.Query;
import br.ufrn.lii.commonsdomain.query.QueryHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

/**
 * Stand-in for the collector's alarm and event history (the collector is not rebuilt): each Query
 * goes through QueryHelper into one select on the alarm_event table.
 */
class HistoryAlarmConnection extends StandInConnection implements RequestHAE {

    static final List<Field> FIELDS;

    static {
        Set<Field> fields = new LinkedHashSet<>(List.of(ProcessedAlarmField.values()));
        fields.addAll(List.of(EventField.values()));
        FIELDS = List.copyOf(fields);
    }

    HistoryAlarmConnection(StandInCollector collector, Server server) throws RemoteException {
        super(collector, server);
    }

    public List<Field> getAvailableFields() {
        return new ArrayList<>(FIELDS);
    }

    public List<ProcessedAlarm> getListProcessedAlarms(Query query) {
        return select(query, Request.ALARM, kind -> new ProcessedAlarm());
    }

    public List<Alarm> getListAlarms(Query query) {
        return select(query, Request.ALARM, kind -> new Alarm());
    }

    public List<Event> getListEvents(Query query) {
        return select(query, Request.EVENT, kind -> new Event());
    }

    public List<AlarmEvent> getListAlarmsEvents(Query query) {
        return select(query, Request.ALARM_EVENT, HistoryAlarmConnection::alarmOrEvent);
    }

    static AlarmEvent alarmOrEvent(int kind) {
        return kind == Request.ALARM ? new Alarm() : new Event();
    }

    private <T extends AlarmEvent> List<T> select(Query query, int kinds, IntFunction<T> create) {
        QueryHelper helper = new QueryHelper();
        AlarmHistoryParameters parameters = helper.extractHistoryParameters(query);
        Filter filter = helper.extractFilter(query);
        List<Object> values = new ArrayList<>(List.of(kinds));
        StringBuilder sql = new StringBuilder("select ").append(parameters.getSelectFields())
                .append(", kind from alarm_event where bitand(kind, cast(? as int)) <> 0");
        if (filter.hasRegularExpression()) {
            sql.append(" and (").append(filter.getRegularExpression()).append(')');
        }
        StandInCollector.appendBounds(sql, values, Field.DATE.getCode(), filter.getDateFilter());
        if (parameters.getGroupBy() != null) {
            sql.append(" group by ").append(parameters.getGroupBy()).append(", kind");
        }
        if (parameters.getOrderBy() != null) {
            sql.append(" order by ").append(parameters.getOrderBy());
        }
        if (parameters.getLimitResults() != null) {
            sql.append(" limit ? offset ?");
            values.add(parameters.getLimitResults());
            values.add(parameters.getPagNumber() * parameters.getLimitResults());
        }
        String text = sql.toString();
        for (Field field : FIELDS) {
            text = text.replace(field.getCode(), '"' + column(field) + '"');
        }
        List<T> items = new ArrayList<>();
        for (Map<String, Object> row : collector.rows(text, values.toArray())) {
            items.add(item(row, create));
        }
        return items;
    }

    private static String column(Field field) {
        return field.getCode().replace("#", "").toUpperCase();
    }

    /** Builds the row's item with a value for each of its non-null field columns, quality decoded from its byte. */
    static <T extends AlarmEvent> T item(Map<String, Object> row, IntFunction<T> create) {
        T item = create.apply((Integer) row.get("KIND"));
        for (Field field : FIELDS) {
            Object value = row.get(column(field));
            if (value != null) {
                item.setFieldValue(field, field.equals(Field.QUALITY) ? new Quality(((Number) value).shortValue()) : value);
            }
        }
        return item;
    }
}
