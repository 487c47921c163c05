/*
 * Decodes a quality word into a State and a Substate. The constructor first takes the state from
 * bits 6–7, then chooses that state's substate table and matches bits 2–5 against it. Both results
 * are stored and never changed, and bits outside these two masks do not affect them. State bits 10
 * give state UNKNOWN and substate UNKNOWN, while a substate pattern missing from the chosen table
 * gives a null substate. Example: 0xD8 (11011000) has state bits 11, which is GOOD, and substate
 * bits 0110, which is LOCAL_OVERRIDE.
 */
package br.ufrn.lii.commonsdomain;

import java.io.Serializable;

/** This class is a definition OPC of the Quality that encompasses
 * state (GOOD, UNCERTAIN, or BAD), and substate (as defined in the
 * specification). */
public class Quality implements Serializable
{
	/**
	 * Each code equals the two state bits shifted down (00, 01, 11), and UNKNOWN uses -1. Decoding
	 * compares masks and never reads these codes.
	 */
	public enum State {
		BAD(0,"BAD"), UNCERTAIN(1,"UNCERTAIN"), GOOD(3,"GOOD"), UNKNOWN(-1,"Unknown");
		private int code;
		private String description;
		private State(int code, String description) {
			this.code = code;
			this.description = description;
		}

        public int getCode() {
            return code;
        }
        public String getDescription() {
            return description;
        }
	}
	/**
	 * Grouped by state: BAD first, then UNCERTAIN, then GOOD. Each code equals the substate bits
	 * shifted right by two, so codes repeat across states. For example, CONFIGURATION_ERROR and
	 * LAST_USABLE_VALUE are both 1, so a code alone does not identify a constant.
	 */
	public enum Substate {
		UNKNOWN(-1,"Unknown"),
		NON_SPECIFIC(0,"Non-specific"),
			CONFIGURATION_ERROR(1,"Configuration Error"),
			NOT_CONNECTED(2,"Not Connected"),
			DEVICE_FAILURE(3,"Device Failure"),
			SENSOR_FAILURE(4,"Sensor Failure"),
			LAST_KNOWN_VALUE(5,"Last Known Value "),
			COMM_FAILURE(6,"Comm Failure"),
			OUT_OF_SERVICE(7,"Out of Service"),
			WAITING_FOR_INITIAL_DATA(8,"Waiting for Initial Data"),
		LAST_USABLE_VALUE(1,"Last Usable Value"),
			SENSOR_NOT_ACCURATE(4,"Sensor Not Accurate"),
			ENGINNERING_UNITS_EXCEEDED(5,"Engineering Units Exceeded"),
			SUB_NORMAL(6,"Sub-Normal"),
		LOCAL_OVERRIDE(6,"Local Override");
		private int code;
		private String description;
		private Substate(int code, String description) {
			this.code = code;
			this.description = description;
		}
        public int getCode() {
            return code;
        }
        public String getDescription() {
            return description;
        }
	}

	/**
	 * The state has to be decoded first, because the substate lookup picks its table from it. The
	 * masks are static and set when the class loads, so declaring them below the constructor is
	 * harmless.
	 */
	public Quality(short q)
	{
		state = getQualityState(q);
		substate = getQualitySubstate(state, q);
	}

	private State state;
	private Substate substate;

    /**
     * @return the state
     */
    public State getState() {
        return state;
    }

    /**
     * @return the substate
     */
    public Substate getSubstate() {
        return substate;
    }


	private final static short MASK_QUALITY = Short.parseShort( "0000000011111111" , 2);
	/**
	 * Selects bits 6–7 (0xC0), and the result is compared with MASK_GOOD, MASK_BAD and
	 * MASK_UNCERTAIN.
	 */
	private final static short MASK_STATE = Short.parseShort( "0000000011000000" , 2);
	/**
	 * Selects bits 2–5 (0x3C). The substate constants below are values of these bits to compare
	 * against, not masks to apply.
	 */
	private final static short MASK_SUBSTATE = Short.parseShort( "0000000000111100" , 2);

	//////////////////////////////////////////////////////////////////////////////////////
	// The masks to get/set the state.
	//////////////////////////////////////////////////////////////////////////////////////
	private final static short MASK_GOOD = Short.parseShort( "11000000" , 2);
	/**
	 * Being zero, this makes the BAD test true exactly when both state bits are clear.
	 */
	private final static short MASK_BAD = Short.parseShort( "00000000" , 2);
	private final static short MASK_UNCERTAIN = Short.parseShort( "01000000" , 2);

	//////////////////////////////////////////////////////////////////////////////////////
	// The masks to get/set the sub-states of BAD QUALITY.
	//////////////////////////////////////////////////////////////////////////////////////
	private final static short MASK_NON_SPECIFIC = Short.parseShort( "000000" , 2);
	private final static short MASK_CONFIGURATION_ERROR = Short.parseShort( "000100" , 2);
	private final static short MASK_NOT_CONNECTED = Short.parseShort( "001000" , 2);
	private final static short MASK_DEVICE_FAILURE = Short.parseShort( "001100" , 2);
	private final static short MASK_SENSOR_FAILURE = Short.parseShort( "010000" , 2);
	private final static short MASK_LAST_KNOWN_VALUE = Short.parseShort( "010100" , 2);
	private final static short MASK_COMM_FAILURE = Short.parseShort( "011000" , 2);
	private final static short MASK_OUT_OF_SERVICE = Short.parseShort( "011100" , 2);
	private final static short MASK_WAITING_FOR_INITIAL_DATA = Short.parseShort( "100000" , 2);

	//////////////////////////////////////////////////////////////////////////////////////
	// The masks to get/set the sub-states of UNCERTAIN QUALITY.
	//////////////////////////////////////////////////////////////////////////////////////
	private final static short MASK_LAST_USABLE_VALUE = Short.parseShort( "000100" , 2);
	private final static short MASK_SENSOR_NOT_ACCURATE = Short.parseShort( "010000" , 2);
	private final static short MASK_ENGINNERING_UNITS_EXCEEDED = Short.parseShort( "010100" , 2);
	private final static short MASK_SUB_NORMAL = Short.parseShort( "011000" , 2);

	//////////////////////////////////////////////////////////////////////////////////////
	// The masks to get/set the sub-states of GOOD QUALITY.
	//////////////////////////////////////////////////////////////////////////////////////
	private final static short MASK_LOCAL_OVERRIDE = Short.parseShort( "011000" , 2);


	/**
	 * Gives UNKNOWN only for state bits 10, the one pattern of the four that none of the tests
	 * matches; for example, 0x80 gives UNKNOWN.
	 */
	private State getQualityState( short qual )
	{
	    State state = State.UNKNOWN;
		if ( (qual & MASK_STATE) == MASK_GOOD )
	    {
	        state = State.GOOD;
	    }
	    else if ( (qual & MASK_STATE) == MASK_BAD )
	    {
	        state = State.BAD;
	    }
	    else if ( (qual & MASK_STATE) == MASK_UNCERTAIN )
	    {
	        state = State.UNCERTAIN;
	    }

	  return state;
	}

	private Substate getQualitySubstate( State state , short qual )
	{
	  Substate substate = Substate.UNKNOWN;
	  // UNKNOWN has no case here, so the substate stays UNKNOWN rather than becoming null.
	  switch( state ) {
		  case GOOD:
		    substate = getGoodSubstate( qual );
		    break;
		  case BAD:
		    substate = getBadSubstate( qual );
		    break;
		  case UNCERTAIN:
		    substate = getUncertainSubstate( qual );
		    break;
	  }
	  return substate;
	}

	/**
	 * Only 0000 and 0110 in bits 2–5 are recognised; GOOD with 0001 there returns null.
	 */
	private Substate getGoodSubstate( short qual )
	{
	  Substate substate = null;

	  if ( (qual & MASK_SUBSTATE) == MASK_NON_SPECIFIC )
	    substate = Substate.NON_SPECIFIC;
	  else if ( (qual & MASK_SUBSTATE) == MASK_LOCAL_OVERRIDE )
	    substate = Substate.LOCAL_OVERRIDE;

	  return substate;
	}

	/**
	 * One bit pattern means different things per state. 000100 is LAST_USABLE_VALUE here but
	 * CONFIGURATION_ERROR in getBadSubstate, which is why the table is chosen by state.
	 */
	private Substate getUncertainSubstate( short qual )
	{
	  Substate substate = null;

	  if ( (qual & MASK_SUBSTATE) == MASK_NON_SPECIFIC )
	    substate = Substate.NON_SPECIFIC;
	  else if ( (qual & MASK_SUBSTATE) == MASK_LAST_USABLE_VALUE )
	    substate = Substate.LAST_USABLE_VALUE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_SENSOR_NOT_ACCURATE )
	    substate = Substate.SENSOR_NOT_ACCURATE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_ENGINNERING_UNITS_EXCEEDED )
	    substate = Substate.ENGINNERING_UNITS_EXCEEDED;
	  else if ( (qual & MASK_SUBSTATE) == MASK_SUB_NORMAL )
	    substate = Substate.SUB_NORMAL;

	  return substate;
	}

	/**
	 * Recognises the nine patterns 0000 through 1000 in bits 2–5; patterns 1001 to 1111 return
	 * null.
	 */
	private Substate getBadSubstate( short qual )
	{
	  Substate substate = null;

	  if ( (qual & MASK_SUBSTATE) == MASK_NON_SPECIFIC )
	    substate = Substate.NON_SPECIFIC;
	  else if ( (qual & MASK_SUBSTATE) == MASK_CONFIGURATION_ERROR )
	    substate = Substate.CONFIGURATION_ERROR;
	  else if ( (qual & MASK_SUBSTATE) == MASK_NOT_CONNECTED )
	    substate = Substate.NOT_CONNECTED;
	  else if ( (qual & MASK_SUBSTATE) == MASK_DEVICE_FAILURE )
	    substate = Substate.DEVICE_FAILURE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_SENSOR_FAILURE )
	    substate = Substate.SENSOR_FAILURE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_LAST_KNOWN_VALUE )
	    substate = Substate.LAST_KNOWN_VALUE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_COMM_FAILURE )
	    substate = Substate.COMM_FAILURE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_OUT_OF_SERVICE )
	    substate = Substate.OUT_OF_SERVICE;
	  else if ( (qual & MASK_SUBSTATE) == MASK_WAITING_FOR_INITIAL_DATA )
	    substate = Substate.WAITING_FOR_INITIAL_DATA;

	  return substate;
	}

    /**
     * These compare against the decoded state, so for state bits 10 all three return false.
     */
    public boolean isGoodQuality() {
        return this.getState() == State.GOOD;
    }
    
    public boolean isBadQuality() {
        return this.getState() == State.BAD;
    }
    
    public boolean isUncertainQuality() {
        return this.getState() == State.UNCERTAIN;
    }

    /**
     * For 0xD8 this gives "GOOD (Local Override)"; the part in brackets is left out when the
     * substate is null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("");

        if( this.state == null ) {
            builder.append(super.toString());

        } else {
            builder.append(this.state.getDescription());
            if( this.getSubstate() != null ) {
                builder.append(" (");
                builder.append(this.getSubstate().getDescription());
                builder.append(")");
            }
        }
        return builder.toString();
    }
}
