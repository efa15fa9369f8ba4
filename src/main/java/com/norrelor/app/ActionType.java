package com.norrelor.app;

/**
 * What a message or a jump card opens: b speaks its items with the given voice and speed, MEMO shows a memo under each page.
 */
public enum ActionType
{
	b, MEMO;

	/**
	 * The server's action word, in any case; null when it names none.
	 */
	public static ActionType fromAction(String action)
	{ for(ActionType type : values()) { if(type.toString().equalsIgnoreCase(action)) return type; }
	  return null; }
}
