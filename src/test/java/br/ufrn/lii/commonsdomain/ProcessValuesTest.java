/*
 * Unit tests for common value classes, built directly without any collector. They cover decoding
 * an OPC quality byte into a state and substate, GenericData's conversions from string, boolean
 * and character values, and TagItemGroup refusing changes made with the wrong passkey. They also
 * cover DateFilter refusing null dates.
 */
package br.ufrn.lii.commonsdomain;

import br.ufrn.lii.commonsdomain.Quality.State;
import br.ufrn.lii.commonsdomain.Quality.Substate;
import br.ufrn.lii.commonsdomain.exception.PasskeyMismatchException;
import br.ufrn.lii.commonsdomain.process.TagItem;
import org.junit.jupiter.api.Test;

import java.util.Date;

import static org.junit.jupiter.api.Assertions.*;

class ProcessValuesTest {

    /**
     * Checks both parts of the decoded quality and labels any failure with the byte in hex.
     */
    private static void assertQuality(int opcByte, State state, Substate substate) {
        Quality quality = new Quality((short) opcByte);
        assertEquals(state, quality.getState(), Integer.toHexString(opcByte));
        assertEquals(substate, quality.getSubstate(), Integer.toHexString(opcByte));
    }

    @Test
    void qualityIsDecodedFromTheOpcQualityByte() {
        // Under the OPC quality layout the top two bits give the state and the next four the
        // substate. For example 0xD8 is 11 0110 00, which is GOOD with substate 6, LOCAL_OVERRIDE.
        // 0x80 has state bits 10, which map to UNKNOWN.
        assertQuality(0xC0, State.GOOD, Substate.NON_SPECIFIC);
        assertQuality(0xD8, State.GOOD, Substate.LOCAL_OVERRIDE);
        assertQuality(0x44, State.UNCERTAIN, Substate.LAST_USABLE_VALUE);
        assertQuality(0x54, State.UNCERTAIN, Substate.ENGINNERING_UNITS_EXCEEDED);
        assertQuality(0x18, State.BAD, Substate.COMM_FAILURE);
        assertQuality(0x1C, State.BAD, Substate.OUT_OF_SERVICE);
        assertQuality(0x80, State.UNKNOWN, Substate.UNKNOWN);
        // toString renders the state followed by the substate's readable name in parentheses.
        assertTrue(new Quality((short) 0xC0).isGoodQuality());
        assertEquals("BAD (Comm Failure)", new Quality((short) 0x18).toString());
    }

    @Test
    void genericDataGivesEveryViewOfAStringABooleanAndACharacter() {
        // A numeric string gives each numeric view, and its character view is the first character,
        // '4'.
        GenericData number = new GenericData("42");
        assertEquals(GenericData.ValueType.STRING, number.getValueType());
        assertEquals(42, number.getIntegerValue());
        assertEquals(42.0, number.getDoubleValue());
        assertEquals((short) 42, number.getShortValue());
        assertEquals('4', number.getCharacterValue());
        assertTrue(number.getBooleanValue());

        // The string "3.5" gives integer 0 rather than 3 or 4, and it reads as false, whereas "42"
        // reads as true.
        GenericData decimal = new GenericData("3.5");
        assertEquals(3.5, decimal.getDoubleValue());
        assertEquals(0, decimal.getIntegerValue());
        assertFalse(decimal.getBooleanValue());
        // An empty string gives the character '0'.
        assertEquals('0', new GenericData("").getCharacterValue());

        // Boolean true reads as integer 1 and as character 'T'.
        GenericData yes = new GenericData(Boolean.TRUE);
        assertEquals(1, yes.getIntegerValue());
        assertEquals('T', yes.getCharacterValue());
        assertEquals("true", yes.toString());

        // A character converts to its code, 120 for 'x', both as short and as int, and reads as
        // true.
        GenericData letter = new GenericData('x');
        assertEquals((short) 'x', letter.getShortValue());
        assertEquals((int) 'x', letter.getIntegerValue());
        assertTrue(letter.getBooleanValue());
    }

    @Test
    void tagItemGroupChangesOnlyWithItsPasskey() throws PasskeyMismatchException {
        // The second argument is the group's passkey. Adding or removing with any other value, 0.5
        // here, throws and leaves the group unchanged.
        TagItemGroup group = new TagItemGroup("g", 0.25);
        TagItem level = new TagItem("Area1.Tank1.Level");

        assertThrows(PasskeyMismatchException.class, () -> group.addTag(level, 0.5));
        assertEquals(0, group.getTagGroupSize());

        assertTrue(group.addTag(level, 0.25));
        // Membership is decided by equality, so a new TagItem with the same name matches, both
        // here and in the removal below.
        assertTrue(group.contains(new TagItem("Area1.Tank1.Level")));
        assertThrows(PasskeyMismatchException.class, () -> group.removeTag(level, 0.5));
        assertEquals(1, group.getTagGroupSize());
        // The group's iterator is read-only: remove throws IllegalAccessError.
        assertThrows(IllegalAccessError.class, () -> group.getIterator().remove());

        assertTrue(group.removeTag(new TagItem("Area1.Tank1.Level"), 0.25));
        assertFalse(group.contains(level));
    }

    @Test
    void dateFilterRefusesNullAndLeavesAMissingBoundOpen() {
        // Null is refused for the single-date form and for either bound of the two-date form.
        assertThrows(IllegalArgumentException.class, () -> new DateFilter(null, true));
        assertThrows(IllegalArgumentException.class, () -> new DateFilter(null, new Date()));
        assertThrows(IllegalArgumentException.class, () -> new DateFilter(new Date(), null));

        // With false, the single date becomes the final bound and the initial bound stays null,
        // leaving that side open.
        DateFilter until = new DateFilter(new Date(5), false);
        assertNull(until.getInitialDate());
        assertEquals(new Date(5), until.getFinalDate());
    }
}
