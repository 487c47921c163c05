package standin;

import br.ufrn.lii.brcollector.connection.rmi.RequestHDA;
import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the collector's process history (the collector is not rebuilt): a tag's history
 * within a DateFilter, oldest first, up to maxSize values.
 */
class ProcessHistoryConnection extends TagConnection implements RequestHDA {

    ProcessHistoryConnection(StandInCollector collector, Server server) throws RemoteException {
        super(collector, server);
    }

    public TagItemGroup createGroup(String groupName) {
        return newGroup(groupName);
    }

    /** A maxSize under 1 sets no limit. */
    public ArrayList<ProcessData> getHistoricalValues(TagItem tag, DateFilter dateFilter, int maxSize) {
        List<Object> values = new ArrayList<>(List.of(tag.getName()));
        StringBuilder sql = new StringBuilder("select t.value_type, h.val, h.quality, h.stamp from tag_history h"
                + " join tag t on t.name = h.tag where h.tag = ?");
        StandInCollector.appendBounds(sql, values, "h.stamp", dateFilter);
        sql.append(" order by h.stamp");
        if (maxSize > 0) {
            sql.append(" limit ?");
            values.add(maxSize);
        }
        ArrayList<ProcessData> history = new ArrayList<>();
        for (Map<String, Object> row : collector.rows(sql.toString(), values.toArray())) {
            history.add(data(row));
        }
        return history;
    }

    public Map<TagItem, ArrayList<ProcessData>> getHistoricalValues(TagItemGroup group, DateFilter dateFilter, int maxSize) {
        HashMap<TagItem, ArrayList<ProcessData>> histories = new HashMap<>();
        for (TagItem tag : tagsOf(group)) {
            histories.put(tag, getHistoricalValues(tag, dateFilter, maxSize));
        }
        return histories;
    }
}
