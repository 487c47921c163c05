package standin;

import br.ufrn.lii.brcollector.connection.rmi.RequestAD;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmDoc;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmTypeDoc;
import br.ufrn.lii.commonsdomain.process.TagItem;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Stand-in for the collector's alarm documentation (the collector is not rebuilt): AlarmDocs
 * built from the alarm_doc rows, by alarm, type and version.
 */
class AlarmDocConnection extends StandInConnection implements RequestAD {

    AlarmDocConnection(StandInCollector collector, Server server) throws RemoteException {
        super(collector, server);
    }

    private List<String> alarmNames() {
        return collector.rows("select distinct alarm_name from alarm_doc order by alarm_name").stream()
                .map(row -> (String) row.get("ALARM_NAME")).collect(Collectors.toList());
    }

    /** The alarm's rows, of one type or (null) all, oldest version first. */
    private List<Map<String, Object>> docRows(String alarmName, String alarmType) {
        return collector.rows("select * from alarm_doc where alarm_name = ? order by version, alarm_type", alarmName).stream()
                .filter(row -> alarmType == null || alarmType.equals(row.get("ALARM_TYPE"))).collect(Collectors.toList());
    }

    /** The AlarmDoc of the alarm at the version (null: the newest), with one type or (null) all; null when none. */
    private AlarmDoc doc(String alarmName, String alarmType, Integer version) {
        List<Map<String, Object>> rows = docRows(alarmName, alarmType);
        Integer wanted = version != null || rows.isEmpty() ? version : (Integer) rows.get(rows.size() - 1).get("VERSION");
        List<AlarmTypeDoc> types = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get("VERSION").equals(wanted)) {
                AlarmTypeDoc type = new AlarmTypeDoc();
                type.setTypeName((String) row.get("ALARM_TYPE"));
                type.setDescription1((String) row.get("DESCRIPTION1"));
                type.setRootCause((String) row.get("ROOT_CAUSE"));
                type.setManualAction((String) row.get("MANUAL_ACTION"));
                type.setPriorityValue((Integer) row.get("PRIORITY_VALUE"));
                types.add(type);
            }
        }
        return types.isEmpty() ? null : new AlarmDoc(alarmName, wanted, types);
    }

    private Set<Integer> versions(String alarmName) {
        return docRows(alarmName, null).stream().map(row -> (Integer) row.get("VERSION")).collect(Collectors.toCollection(TreeSet::new));
    }

    public List<TagItem> browseNode(TagItem tagItem) {
        return TagConnection.browse(alarmNames(), tagItem);
    }

    public boolean supportsHierarchialListItems() {
        return true;
    }

    public List<TagItem> searchTagItems(String filter) {
        return TagConnection.search(alarmNames(), filter);
    }

    public List<AlarmDoc> getAlarmDocumentation(String alarmName) {
        List<AlarmDoc> docs = new ArrayList<>();
        for (Integer version : versions(alarmName)) {
            docs.add(doc(alarmName, null, version));
        }
        return docs;
    }

    public AlarmDoc getAlarmDocumentation(String alarmName, String alarmType, Integer version) {
        return doc(alarmName, alarmType, version);
    }

    public AlarmDoc getAlarmDocumentation(TagItem item, Integer version) {
        return doc(item.getName(), null, version);
    }

    public List<AlarmDoc> getAlarmDocumentationAllVersion(TagItem item) {
        return getAlarmDocumentation(item.getName());
    }

    public List<String> listAlarmTypes(TagItem item) {
        return docRows(item.getName(), null).stream().map(row -> (String) row.get("ALARM_TYPE")).distinct().sorted().collect(Collectors.toList());
    }

    public Set<Integer> listVersions(TagItem item) {
        return versions(item.getName());
    }
}
