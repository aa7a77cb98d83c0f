package jp.co.belvevo.android.zuckswidget.search.jar.util;

/**
 * This interface class include constant parameters.
 * 
 */
public interface Constant {

	/** Constant to identify the request ID. */
	int REQUEST_CODE = 0;
	/** Pattern matching leading whitespace, including full-width spaces. */
	String TWO_BYTE_CHARACTER_TRIM = "^[\\s　]*";
	/** Pattern matching trailing whitespace, including full-width spaces. */
	String TWO_BYTE_CHARACTER_TRIM2 = "[\\s　]*$";
	/** Constant to identify unit of voice recognition to get search results. */
	boolean TYPE_VOICE_RESULTS = false;
	/** Constant to identify unit of search history. */
	boolean TYPE_SEARCH_HISTORY = true;
	/** Constant to identify keyword do get results in voice recognition. */
	String RECOGNIZE_SPEECH_WORD = "Voice Search";
	/** Search type for text input. */
	String INPUT_SEARCH_TYPE_SEARCH = "search";
	/** Search type for voice input. */
	String INPUT_SEARCH_TYPE_VOICE = "voice";
	/** Key of the search type. */
	String KEY_SEARCH_TYPE = "SearchType";
	/** Key of the ref value. */
	String KEY_REF_VALUE = "RefValue";

	/** Character encoding. */
	String CHARACTER_CODE = "UTF-8";
	/** Constant to identify separator of DB. */
	String UNDER_LINE = "_";
	/** DB table name. */
	String TABLE_NAME = "history";
	/** Column ID. */
	String COL_ID = android.provider.BaseColumns._ID;
	/** Column search word. */
	String COL_SEARCH_WORD = "searchword";
	/** Column search date info. */
	String COL_DATETIME = "datetime";
	/** Format of time. */
	String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** Max number of search history. */
	int SEARCH_HISTORY_MAX_COUNT = 20;
	/** Max number of search history of String type. */
	String SEARCH_HISTORY_MAX_COUNT_STRING = "20";

	/** Flag of logging. */
	boolean DEBUG_LOG = false;
	/** Version of the jar file. */
	String JAR_VERSION = "2.2.0";

}// end Constant
