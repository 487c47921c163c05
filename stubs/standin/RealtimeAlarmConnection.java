package standin;

import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.brcollector.connection.rmi.RequestRAE;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.alarm.Alarm;
import br.ufrn.lii.commonsdomain.alarm.AlarmEvent;
import br.ufrn.lii.commonsdomain.alarm.Event;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmCategory;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmFilter;
import br.ufrn.lii.commonsdomain.alarm.realtime.AlarmSubscription;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryAttribute;
import br.ufrn.lii.commonsdomain.alarm.realtime.CategoryGroup;
import br.ufrn.lii.commonsdomain.alarm.realtime.EventType;
import br.ufrn.lii.commonsdomain.alarm.realtime.RealtimeAlarmCallback;
import br.ufrn.lii.commonsdomain.alarm.realtime.SubscriptionParameter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the collector's real-time alarms and events (the collector is not rebuilt): when a
 * subscription becomes active it pushes the alarm and event rows that pass its filter to the
 * subscription's callback, oldest first, in lists of at most maxSize.
 */
class RealtimeAlarmConnection extends StandInConnection implements RequestRAE {

    private static class Subscription {
        AlarmSubscription current;
        final RealtimeAlarmCallback callback;
        volatile AlarmFilter filter;
        final Map<AlarmCategory, CategoryGroup> groups = new ConcurrentHashMap<>();

        Subscription(AlarmSubscription current, RealtimeAlarmCallback callback) {
            this.current = current;
            this.callback = callback;
        }
    }

    private final Map<AlarmSubscription, Subscription> subscriptions = new ConcurrentHashMap<>();

    RealtimeAlarmConnection(StandInCollector collector, Server server) throws RemoteException {
        super(collector, server);
    }

    public List<AlarmCategory> getAvailableCategories() {
        List<AlarmCategory> categories = new ArrayList<>();
        for (Map<String, Object> row : collector.rows("select id, description from category order by id")) {
            categories.add(new AlarmCategory((Integer) row.get("ID"), (String) row.get("DESCRIPTION")));
        }
        return categories;
    }

    public List<CategoryAttribute> getAvailableAttributes(AlarmCategory alarmCategory) {
        List<CategoryAttribute> attributes = new ArrayList<>();
        for (Map<String, Object> row : collector.rows("select a.id, a.description from category_attribute a join category c on c.id = a.category_id"
                + " where c.id = ? and c.description = ? order by a.id", alarmCategory.getId(), alarmCategory.getDescription())) {
            attributes.add(new CategoryAttribute((Integer) row.get("ID"), (String) row.get("DESCRIPTION")));
        }
        return attributes;
    }

    public synchronized AlarmSubscription createSubscription(String subscriptionName, SubscriptionParameter subscriptionParameter,
            RealtimeAlarmCallback callback) throws AlreadyMappedException {
        refuseNameInUse(subscriptions.keySet().stream().map(AlarmSubscription::getName), subscriptionName);
        AlarmSubscription created = new AlarmSubscription(collector.nextId(), subscriptionName, subscriptionParameter);
        Subscription subscription = new Subscription(created, callback);
        subscriptions.put(created, subscription);
        if (subscriptionParameter.isActive()) {
            deliver(subscription);
        }
        return created;
    }

    public boolean isSubscriptionActive(AlarmSubscription subscription) {
        Subscription found = subscriptions.get(subscription);
        return found != null && found.current.getParameter().isActive();
    }

    public boolean removeSubscription(AlarmSubscription alarmSubscription) {
        return subscriptions.remove(alarmSubscription) != null;
    }

    public SubscriptionParameter getSubscriptionState(AlarmSubscription alarmSubscription) {
        Subscription found = subscriptions.get(alarmSubscription);
        return found == null ? null : found.current.getParameter();
    }

    public AlarmSubscription setSubscriptionState(AlarmSubscription alarmSubscription, SubscriptionParameter subscriptionParameter) {
        Subscription found = subscriptions.get(alarmSubscription);
        if (found == null) {
            return null;
        }
        boolean wasActive = found.current.getParameter().isActive();
        found.current = new AlarmSubscription(found.current.getSubID(), found.current.getName(), subscriptionParameter);
        if (subscriptionParameter.isActive() && !wasActive) {
            deliver(found);
        }
        return found.current;
    }

    public boolean setCategoryAttributes(AlarmSubscription alarmSubscription, CategoryGroup categoryGroup) {
        Subscription found = subscriptions.get(alarmSubscription);
        AlarmCategory category = categoryGroup.getAlarmCategory();
        if (found == null || !getAvailableCategories().contains(category)
                || !getAvailableAttributes(category).containsAll(categoryGroup.getOutputFields().keySet())) {
            return false;
        }
        found.groups.put(category, categoryGroup);
        return true;
    }

    public List<CategoryAttribute> getCategoryAttributes(AlarmSubscription alarmSubscription, AlarmCategory category) {
        Subscription found = subscriptions.get(alarmSubscription);
        CategoryGroup group = found == null ? null : found.groups.get(category);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.getOutputFields().keySet());
    }

    public AlarmFilter getFilter(AlarmSubscription alarmSubscription) {
        Subscription found = subscriptions.get(alarmSubscription);
        return found == null ? null : found.filter;
    }

    public void setFilter(AlarmSubscription alarmSubscription, AlarmFilter alarmFilter) {
        Subscription found = subscriptions.get(alarmSubscription);
        if (found != null) {
            found.filter = alarmFilter;
        }
    }

    private void deliver(Subscription subscription) {
        ArrayList<AlarmEvent> items = new ArrayList<>();
        for (Map<String, Object> row : collector.rows("select * from alarm_event order by \"DATE\", id")) {
            AlarmEvent item = HistoryAlarmConnection.item(row, HistoryAlarmConnection::alarmOrEvent);
            if (passes(subscription.filter, item)) {
                for (CategoryGroup group : subscription.groups.values()) {
                    if (group.getAlarmCategory().getDescription().equals(item.getCategory())) {
                        addAttributes(item, (Integer) row.get("ID"), group);
                    }
                }
                items.add(item);
            }
        }
        int size = subscription.current.getParameter().getMaxSize() > 0 ? subscription.current.getParameter().getMaxSize() : items.size();
        try {
            for (int start = 0; start < items.size(); start += size) {
                subscription.callback.onAlarmAndEvent(new ArrayList<>(items.subList(start, Math.min(start + size, items.size()))));
            }
        } catch (RemoteException ex) {
            System.err.println("Subscription " + subscription.current.getName() + " not reached: " + ex.getMessage());
        }
    }

    private void addAttributes(AlarmEvent item, int rowId, CategoryGroup group) {
        for (Map.Entry<CategoryAttribute, Field> output : group.getOutputFields().entrySet()) {
            for (Map<String, Object> value : collector.rows("select val from attribute_value where event_id = ? and attribute_id = ?",
                    rowId, output.getKey().getId())) {
                item.setFieldValue(output.getValue(), value.get("VAL"));
            }
        }
    }

    /** No filter passes all; else the event type, the priority between the severities, and the categories (none: all). */
    private static boolean passes(AlarmFilter filter, AlarmEvent item) {
        if (filter == null) {
            return true;
        }
        EventType type = filter.getEventType();
        if (type != null && !(item instanceof Alarm ? type.isConditionEvent()
                : ((Event) item).getEventType() == Event.SIMPLE_EVENT ? type.isSimplesEvent() : type.isTrackingEvent())) {
            return false;
        }
        int severity = Integer.parseInt(item.getPriority());
        if (severity < filter.getLowSeverity() || severity > filter.getHighSeverity()) {
            return false;
        }
        List<AlarmCategory> categories = filter.getAlarmCategory();
        return categories == null || categories.isEmpty()
                || categories.stream().anyMatch(category -> category.getDescription().equals(item.getCategory()));
    }
}
