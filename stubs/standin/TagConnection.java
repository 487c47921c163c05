package standin;

import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.Quality;
import br.ufrn.lii.commonsdomain.Server;
import br.ufrn.lii.commonsdomain.TagItemGroup;
import br.ufrn.lii.commonsdomain.exception.PasskeyMismatchException;
import br.ufrn.lii.commonsdomain.exception.UnregisteredGroupException;
import br.ufrn.lii.commonsdomain.process.ProcessData;
import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.process.history.TagInfo;

import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for what the collector's process data connections share (the collector is not
 * rebuilt): the tag store, browsing and searching dotted names, and groups of tags held by the
 * server and changed through their passkeys.
 */
abstract class TagConnection extends StandInConnection {

    record Held(TagItemGroup group, double passkey) {
    }

    private static final SecureRandom KEYS = new SecureRandom();
    private final Map<TagItemGroup, Held> groups = new ConcurrentHashMap<>();

    TagConnection(StandInCollector collector, Server server) throws RemoteException {
        super(collector, server);
    }

    /** The direct children of a node of dotted names (null: the top level), as full names. */
    static List<TagItem> browse(List<String> names, TagItem node) {
        String prefix = node == null ? "" : node.getName() + ".";
        Set<String> children = new LinkedHashSet<>();
        for (String name : names) {
            if (name.startsWith(prefix)) {
                int dot = name.indexOf('.', prefix.length());
                children.add(dot < 0 ? name : name.substring(0, dot));
            }
        }
        return children.stream().map(TagItem::new).collect(Collectors.toList());
    }

    /** The names that match the pattern whole, * standing for any text. */
    static List<TagItem> search(List<String> names, String pattern) {
        Pattern regex = Pattern.compile(Arrays.stream(pattern.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*")));
        return names.stream().filter(name -> regex.matcher(name).matches()).map(TagItem::new).collect(Collectors.toList());
    }

    static GenericData value(String type, String text) {
        switch (GenericData.ValueType.valueOf(type)) {
            case DATE: return new GenericData(new Date(Long.parseLong(text)));
            case FLOAT: return new GenericData(Float.valueOf(text));
            case SHORT: return new GenericData(Short.valueOf(text));
            case DOUBLE: return new GenericData(Double.valueOf(text));
            case BOOLEAN: return new GenericData(Boolean.valueOf(text));
            case INTEGER: return new GenericData(Integer.valueOf(text));
            case CHARACTER: return new GenericData(text.charAt(0));
            case LONG: return new GenericData(Long.valueOf(text));
            default: return new GenericData(text);
        }
    }

    /** A row with value_type, val, quality and stamp as a ProcessData. */
    static ProcessData data(Map<String, Object> row) {
        return new ProcessData((Date) row.get("STAMP"), value((String) row.get("VALUE_TYPE"), (String) row.get("VAL")),
                new Quality(((Number) row.get("QUALITY")).shortValue()));
    }

    List<String> tagNames() {
        return collector.rows("select name from tag order by name").stream().map(row -> (String) row.get("NAME")).collect(Collectors.toList());
    }

    public boolean supportsHierarchialListing() {
        return true;
    }

    public List<TagItem> browseNode(TagItem tag) {
        return browse(tagNames(), tag);
    }

    public List<TagItem> searchTagItems(String branchName) {
        return search(tagNames(), branchName);
    }

    public TagInfo getTagInfos(TagItem tag) {
        List<Map<String, Object>> found = collector.rows("select description from tag where name = ?", tag.getName());
        return found.isEmpty() ? null : new TagInfo(tag, (String) found.get(0).get("DESCRIPTION"));
    }

    /** The tag's current value, or null for an unknown tag. */
    public ProcessData getCurrentValue(TagItem tag) {
        List<Map<String, Object>> found = collector.rows("select value_type, val, quality, stamp from tag where name = ?", tag.getName());
        return found.isEmpty() ? null : data(found.get(0));
    }

    TagItemGroup newGroup(String groupName) {
        double passkey = KEYS.nextDouble();
        TagItemGroup group = new TagItemGroup(groupName, passkey);
        group.setID((int) collector.nextId());
        groups.put(group, new Held(group, passkey));
        return group;
    }

    Stream<String> groupNames() {
        return groups.keySet().stream().map(TagItemGroup::getGroupName);
    }

    /** The server's copy of a group this connection holds, with its passkey. */
    Held held(TagItemGroup group) {
        Held held = group == null ? null : groups.get(group);
        if (held == null) {
            throw new UnregisteredGroupException(String.valueOf(group));
        }
        return held;
    }

    public boolean removeGroup(TagItemGroup tagItemGroup) {
        return groups.remove(tagItemGroup) != null;
    }

    public List<Boolean> addItemsToGroup(TagItemGroup group, TagItem... tagItems) {
        Held held = held(group);
        List<Boolean> added = new ArrayList<>();
        try {
            for (TagItem tag : tagItems) {
                added.add(getTagInfos(tag) != null && !held.group().contains(tag) && held.group().addTag(tag, held.passkey()));
            }
        } catch (PasskeyMismatchException ex) {
            throw new IllegalStateException(ex);
        }
        return added;
    }

    public List<Boolean> removeItemsFromGroup(TagItemGroup grupo, TagItem... tagItems) {
        Held held = held(grupo);
        List<Boolean> removed = new ArrayList<>();
        try {
            for (TagItem tag : tagItems) {
                removed.add(held.group().removeTag(tag, held.passkey()));
            }
        } catch (PasskeyMismatchException ex) {
            throw new IllegalStateException(ex);
        }
        return removed;
    }

    /** The tags of a group this connection holds. */
    List<TagItem> tagsOf(TagItemGroup group) {
        List<TagItem> tags = new ArrayList<>();
        held(group).group().getIterator().forEachRemaining(tags::add);
        return tags;
    }

    public Map<TagItem, ProcessData> getCurrentValues(TagItemGroup group) {
        HashMap<TagItem, ProcessData> values = new HashMap<>();
        for (TagItem tag : tagsOf(group)) {
            values.put(tag, getCurrentValue(tag));
        }
        return values;
    }
}
