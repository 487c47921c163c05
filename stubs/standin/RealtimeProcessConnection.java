package standin;

import br.ufrn.lii.brcollector.connection.exception.AlreadyMappedException;
import br.ufrn.lii.brcollector.connection.rmi.RequestRDA;
import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.ProcessVariableSubscription;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.process.realtime.RealtimeProcessCallback;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the collector's real-time process data (the collector is not rebuilt): writes go
 * to the tag store and its history, and each active subscription holding a written tag gets the
 * new value unless it is within the subscription's deadband of the value last pushed to it.
 */
class RealtimeProcessConnection extends TagConnection implements RequestRDA {

    private static class Subscription {
        final ProcessVariableSubscription settings;
        final RealtimeProcessCallback callback;
        final Set<TagItem> tags = ConcurrentHashMap.newKeySet();
        final Map<TagItem, GenericData> pushed = new ConcurrentHashMap<>();

        Subscription(ProcessVariableSubscription settings, RealtimeProcessCallback callback) {
            this.settings = settings;
            this.callback = callback;
        }
    }

    private final Map<ProcessVariableSubscription, Subscription> subscriptions = new ConcurrentHashMap<>();

    RealtimeProcessConnection(StandInCollector collector, Server server) throws RemoteException {
        super(collector, server);
    }

    public synchronized TagItemGroup createGroup(String groupName) throws AlreadyMappedException {
        refuseNameInUse(groupNames(), groupName);
        return newGroup(groupName);
    }

    public synchronized ProcessVariableSubscription createSubscription(String subscriptionName, boolean active, int refreshRate,
            float deadband, RealtimeProcessCallback callback) throws AlreadyMappedException {
        refuseNameInUse(subscriptions.keySet().stream().map(ProcessVariableSubscription::getName), subscriptionName);
        ProcessVariableSubscription created = new ProcessVariableSubscription(collector.nextId(), subscriptionName, active, refreshRate, deadband);
        subscriptions.put(created, new Subscription(created, callback));
        return created;
    }

    public boolean isSubscriptionActive(ProcessVariableSubscription subscription) {
        Subscription found = subscriptions.get(subscription);
        return found != null && found.settings.isActive();
    }

    public boolean removeSubscription(ProcessVariableSubscription subscription) {
        return subscriptions.remove(subscription) != null;
    }

    public List<Boolean> addItemsToSubscription(ProcessVariableSubscription subscription, TagItem... tagItems) {
        Subscription found = subscriptions.get(subscription);
        List<Boolean> added = new ArrayList<>();
        for (TagItem tag : tagItems) {
            added.add(found != null && getTagInfos(tag) != null && found.tags.add(tag));
        }
        return added;
    }

    public List<Boolean> removeItemsFromSubscription(ProcessVariableSubscription subscription, TagItem... tagItems) {
        Subscription found = subscriptions.get(subscription);
        List<Boolean> removed = new ArrayList<>();
        for (TagItem tag : tagItems) {
            removed.add(found != null && found.tags.remove(tag));
        }
        return removed;
    }

    /** Each known tag takes the GenericData's view of its own type, stamped now and kept in its history. */
    public List<Boolean> writeValues(HashMap<TagItem, GenericData> tagsValues) {
        List<Boolean> written = new ArrayList<>();
        HashMap<TagItem, ProcessData> changed = new HashMap<>();
        for (Map.Entry<TagItem, GenericData> write : tagsValues.entrySet()) {
            List<Map<String, Object>> found = collector.rows("select value_type, quality from tag where name = ?", write.getKey().getName());
            if (found.isEmpty()) {
                written.add(false);
                continue;
            }
            String text = text((String) found.get(0).get("VALUE_TYPE"), write.getValue());
            Date now = new Date();
            collector.update("update tag set val = ?, stamp = ? where name = ?", text, now, write.getKey().getName());
            collector.update("insert into tag_history (tag, stamp, val, quality) values (?, ?, ?, ?)",
                    write.getKey().getName(), now, text, found.get(0).get("QUALITY"));
            written.add(true);
            changed.put(write.getKey(), getCurrentValue(write.getKey()));
        }
        collector.published(changed);
        return written;
    }

    private static String text(String type, GenericData value) {
        switch (GenericData.ValueType.valueOf(type)) {
            case DATE: return String.valueOf(value.getLongValue());
            case FLOAT: return String.valueOf(value.getFloatValue());
            case SHORT: return String.valueOf(value.getShortValue());
            case DOUBLE: return String.valueOf(value.getDoubleValue());
            case BOOLEAN: return String.valueOf(value.getBooleanValue());
            case INTEGER: return String.valueOf(value.getIntegerValue());
            case CHARACTER: return String.valueOf(value.getCharacterValue());
            case LONG: return String.valueOf(value.getLongValue());
            default: return value.getStringValue();
        }
    }

    void push(Map<TagItem, ProcessData> written) {
        for (Subscription subscription : subscriptions.values()) {
            HashMap<TagItem, ProcessData> changes = new HashMap<>();
            for (Map.Entry<TagItem, ProcessData> write : written.entrySet()) {
                TagItem tag = write.getKey();
                GenericData value = write.getValue().getValue();
                if (subscription.settings.isActive() && subscription.tags.contains(tag)
                        && !withinDeadband(subscription.pushed.get(tag), value, subscription.settings.getDeadband())) {
                    subscription.pushed.put(tag, value);
                    changes.put(tag, write.getValue());
                }
            }
            try {
                if (!changes.isEmpty()) {
                    subscription.callback.onDataChange(changes);
                }
            } catch (RemoteException ex) {
                System.err.println("Subscription " + subscription.settings.getName() + " not reached: " + ex.getMessage());
            }
        }
    }

    private static boolean withinDeadband(GenericData last, GenericData now, float deadband) {
        if (last == null) {
            return false;
        }
        if (now.getValueType() == GenericData.ValueType.STRING) {
            return last.getStringValue().equals(now.getStringValue());
        }
        return Math.abs(now.getDoubleValue() - last.getDoubleValue()) <= deadband;
    }

    @Override
    public boolean disconnect() throws RemoteException {
        collector.closed(this);
        return super.disconnect();
    }
}
