CREATE TABLE tbl_search_history (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	widget_id INTEGER NOT NULL,
	package_name TEXT NOT NULL DEFAULT '',
	search_word TEXT NOT NULL,
	date_time INTEGER NOT NULL
);
CREATE TABLE tbl_config_info (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	suggest INTEGER NOT NULL DEFAULT 1,
	history_max_count INTEGER NOT NULL DEFAULT 5,
	listview_font_size INTEGER NOT NULL DEFAULT 20
);
CREATE TABLE tbl_listview_image (
	_id INTEGER PRIMARY KEY AUTOINCREMENT,
	delete_image BLOB,
	edit_image BLOB
);
