/*
 * Checks the alarm documentation server against a running collector: lookups by alarm name, by
 * name with type and version, and by tag with a version, where null asks for the newest.
 * Documentation is compared through the typeName and description1 text of each type. A second test
 * covers undocumented alarms, missing versions and types, and browsing and searching that see only
 * documented alarms.
 */
package br.ufrn.lii.brcollector.connection;

import br.ufrn.lii.brcollector.connection.rmi.RequestAD;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmDoc;
import br.ufrn.lii.commonsdomain.alarm.alarmdoc.AlarmTypeDoc;
import br.ufrn.lii.commonsdomain.process.TagItem;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class AlarmDocTest {

    private static final TagItem LEVEL = new TagItem("Area1.Tank1.Level");
    private static final TagItem PRESSURE = new TagItem("Area2.Boiler.Pressure");

    /**
     * Turns each type's documentation into "typeName: description1", in list order, so whole
     * documents compare as one list of strings.
     */
    private static List<String> descriptions(AlarmDoc doc) {
        return doc.getAlarmTypeDocs().stream().map(type -> type.getTypeName() + ": " + type.getDescription1()).collect(Collectors.toList());
    }

    @Test
    void documentationIsFoundByNameByTypeAndVersionAndByTag() throws Exception {
        RequestAD documentation = RunningCollector.request().connectServerAD("PlantAD");

        // Lookup by name returns every version, oldest first, each a separate AlarmDoc.
        List<AlarmDoc> all = documentation.getAlarmDocumentation(LEVEL.getName());
        assertEquals(List.of(1, 2), all.stream().map(AlarmDoc::getVersion).collect(Collectors.toList()));
        assertEquals(List.of("HI: Level above 80%"), descriptions(all.get(0)));
        // Index 1 is version 2, whose threshold text differs from version 1.
        assertEquals(List.of("HI: Level above 85%"), descriptions(documentation.getAlarmDocumentationAllVersion(LEVEL).get(1)));

        // With a type and a null version, the single returned type is HIHI from the newest
        // version.
        AlarmTypeDoc trip = documentation.getAlarmDocumentation(PRESSURE.getName(), "HIHI", null).getAlarmTypeDocs().get(0);
        assertEquals("Burner control failed", trip.getRootCause());
        assertEquals("Trip the burner and open the relief line", trip.getManualAction());
        assertEquals(900, trip.getPriorityValue());
        assertEquals(List.of("HI: Level above 80%"), descriptions(documentation.getAlarmDocumentation(LEVEL.getName(), "HI", 1)));

        // With a null version the tag lookup returns the newest version, listing its types in
        // order, HI before HIHI.
        assertEquals(List.of("HI: Pressure above 13 bar", "HIHI: Pressure above 15 bar"), descriptions(documentation.getAlarmDocumentation(PRESSURE, null)));
        assertEquals(List.of("HI: Level above 80%"), descriptions(documentation.getAlarmDocumentation(LEVEL, 1)));
        assertEquals(2, documentation.getAlarmDocumentation(LEVEL, null).getVersion());
        assertEquals(List.of("HI", "HIHI"), documentation.listAlarmTypes(PRESSURE));
        // Versions come back as a set, so only membership is checked, not order.
        assertEquals(Set.of(1, 2), documentation.listVersions(LEVEL));
    }

    @Test
    void anAlarmWithoutDocumentationGivesNothingAndOnlyDocumentedAlarmsAreBrowsed() throws Exception {
        RequestAD documentation = RunningCollector.request().connectServerAD("PlantAD");
        TagItem speed = new TagItem("Area1.Pump1.Speed");

        // An undocumented alarm gives an empty list by name but null from the tag and version
        // lookup.
        assertEquals(List.of(), documentation.getAlarmDocumentation(speed.getName()));
        assertNull(documentation.getAlarmDocumentation(speed, null));
        // Version 3 and type LO do not exist, and both give null rather than an exception.
        assertNull(documentation.getAlarmDocumentation(LEVEL, 3));
        assertNull(documentation.getAlarmDocumentation(LEVEL.getName(), "LO", null));

        // Area1 also has a pump on the real-time server, but only the documented tank shows up
        // here.
        assertEquals(List.of(new TagItem("Area1.Tank1")), documentation.browseNode(new TagItem("Area1")));
        assertEquals(List.of(PRESSURE), documentation.searchTagItems("*Press*"));
    }
}
