/*
 * Central table of stream ids: each constant holds a long that serializable classes read through
 * getSerialID into their serialVersionUID. All listed numbers are distinct. Changing one changes
 * the id of every class that uses it, so objects serialized earlier can no longer be read.
 */
package br.ufrn.lii.commonsdomain.util;

public enum Serial {
	
	DATE_FILTER(711L),
	GENERIC_DATA(712L),
	SERVER(713L),
	ALARM(400L), 
	ALARM_EVENT(500L),
	ALARM_FIED(716L),
	EVENT(717L),
	EVENT_FIELD(718L),
	FIELD(900L),
	PROCESSED_ALARM(720L),
	ALARM_DOC(721L),
	ALARM_TYPE_DOC(722L),
	PROCESSED_ALARM_FIELD(723L),
	REALTIME_ALARM_CALLBACK(724L),
	NO_SUCH_SERVER_EXCEPTION(725L),
	PASSKEY_MISMATH_EXCEPTION(726L),
	UNREGISTERED_GROUP_EXCEPTION(727L),
	PROCESS_DATA(728L),
	TAG_ITEM(729L),
	TAG_INFO(730L),
	REALTIME_PROCESS_CALLBACK(731L),
	ALARM_EVENT_PARAMETERS(732L),
	ATTRIBUTE(733L),
	EVENT_ITEM(734L),
	VARIABLE_PARAMETERS(735L),
	ALARM_HISTORY_PARAMETERS(736L),
	FILTER(737L),
	ALARM_CATEGORY(738L),
	ALARM_FILTER(739L),
	EVENT_TYPE(740L),
	CATEGORY_ATTRIBUTES(741L),
	CATEGORY_GROUP(742L),
	SUBCSCRIPTION_PARAMETERS(743L),
	ALARM_SUBSCRIPTION(744L),
	PROCESS_VARIABLE_SUBSCRIPTION(745L),
	FIELD_FILTER(746L);
	
	private final long serialID;
	
	/**
	 * Takes a boxed Long and unboxes it into the primitive field; the long literals above are
	 * autoboxed to match.
	 */
	private Serial(Long serialID) {
		this.serialID = serialID;
	}
	
	public long getSerialID() {
		return serialID;
	}

}
