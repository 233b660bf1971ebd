/*
 * Builds SQLite statement strings for a local stream catalogue: a CREATE TABLE statement, plus
 * SELECT queries for a four-row preview, a full sorted list or a row count. The builders map a
 * content type to a table through getTableName, and the sorted builder reads the stored sort
 * choice through getSortOrder. Both the sort choice and the current user id come from
 * AppPreferences each time a query is built. Before any caller value is placed inside quotes, the
 * builders pass it through escapeSqlLiteral. Sort codes "1" to "5" mean newest, name ascending,
 * name descending, number ascending and number descending; any other code falls back to an
 * unordered or id-descending query.
 */
package app.parental

/**
 * The table name is inserted as given, without quotes. Every column except the integer id is TEXT,
 * so the queries below that order by number have to use cast(num as REAL).
 */
fun createTableSql(tableName: String): String =
    "CREATE TABLE IF NOT EXISTS $tableName(" +
        "id INTEGER PRIMARY KEY,num TEXT,userid TEXT,name TEXT,stream_type TEXT," +
        "stream_id TEXT,series_id TEXT,last_modified TEXT,stream_icon TEXT," +
        "added TEXT,category_id TEXT,category_name TEXT,container_extension TEXT," +
        "plot TEXT,casts TEXT,director TEXT,genre TEXT,releaseDate TEXT," +
        "rating TEXT,rating_based_star TEXT,youtube_trailer TEXT,actors TEXT," +
        "cover TEXT,cover_big TEXT,movie_image TEXT,backdrop_path TEXT," +
        "description TEXT,epg_channel_id TEXT,tv_archive TEXT ,duration TEXT)"


/**
 * This is read again on every access, so a changed userId shows up in the next query built. When
 * preferences are null or the key is absent, the id is "-1".
 */
private val currentUserId: String
    get() = escapeSqlLiteral(AppPreferences.preferences?.getString("userId", "-1") ?: "-1")

/**
 * Doubles each single quote so the value can sit inside a '...' SQL literal; for example, O'Neil
 * becomes O''Neil. A null argument becomes the four-character text null through toString.
 */
private fun escapeSqlLiteral(value: String?): String = value.toString().replace("'", "''")

/**
 * Returns a preview query capped at four rows. Favourites are filtered by user, and also by
 * stream_type for live, movie or series. tv_archive keeps only archived rows that have an EPG
 * channel id. playlist filters by user and playlist category. Any other type reads the table from
 * getTableName, where "-1" means no category filter.
 */
fun buildCategoryQuery(categoryId: String?, type: String, streamType: String): String {
   // This shadows the parameter, so every branch below sees the escaped text. A null id becomes
   // "null" and therefore never matches "-1".
   val categoryId = escapeSqlLiteral(categoryId)
   return when (type) {
        "favourite" -> {
            // Only these three exact values reach the stream_type literal; any other streamType,
            // such as "all", previews the user's favourites of every kind.
            if(streamType=="live"|| streamType=="movie"|| streamType=="series"){
                return  "SELECT * FROM table_favorite WHERE userid='${currentUserId}' AND stream_type='${streamType}' LIMIT 4"
            }else {
                return  "SELECT * FROM table_favorite WHERE userid='${currentUserId}' LIMIT 4"
            }
        }
        "tv_archive" -> if (categoryId == "-1")
            "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL LIMIT 4"
        else
            "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL LIMIT 4"
        "playlist" -> "SELECT * FROM table_playlist_stream WHERE userid='${currentUserId}' AND playlist_category_id='${categoryId}' LIMIT 4"
        else -> if (categoryId == "-1")
            "SELECT * FROM ${getTableName(type)} LIMIT 4"
        else
            "SELECT * FROM ${getTableName(type)} WHERE category_id='$categoryId' LIMIT 4"
    }
}

/**
 * Returns the full list query, ordered by the code that getSortOrder returns for streamType. For
 * example, streamType "movie" with no saved VODSort gives "1", so a movie category is listed by
 * added DESC.
 */
fun buildSortedQuery(categoryId: String?, type: String, streamType: String?): String {
    // A null streamType becomes "", which getSortOrder maps to "0", the fallback case in each when
    // below.
    val sort = getSortOrder(streamType ?: "")
    val uid = currentUserId
    val categoryId = escapeSqlLiteral(categoryId)
    // type is escaped before matching. A type containing a quote therefore matches no named branch
    // and takes the default table path.
    val type = escapeSqlLiteral(type)

    when (type) {

        "backdrop" ->
            return "SELECT * FROM table_back_drop"

        "favourite" -> {
            // "all" lists the favourites of every user, newest id first, and ignores the sort
            // setting.
            if (streamType== "all"){
                return "SELECT * FROM table_favorite ORDER BY id  DESC"
            }

            // For these three types, the user's favourites are also narrowed to the matching
            // stream_type before the sort code is applied.
            if (streamType == "live" || streamType == "movie" || streamType == "series") {
                return when (sort) {
                    "1" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${streamType}' ORDER BY id DESC"
                    "2" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${streamType}' ORDER BY name ASC"
                    "3" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${streamType}' ORDER BY name DESC"
                    "4" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${streamType}' ORDER BY cast(num as REAL) ASC"
                    "5" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${streamType}' ORDER BY cast(num as REAL) DESC"
                    else -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${streamType}' ORDER BY id DESC"
                }
            } else {
                // Any other streamType lists all of the user's favourites; unknown sort codes fall
                // back to id DESC, the same as code "1".
                return when (sort) {
                    "1" -> "SELECT * FROM table_favorite WHERE userid='${uid}' ORDER BY id DESC"
                    "2" -> "SELECT * FROM table_favorite WHERE userid='${uid}' ORDER BY name ASC"
                    "3" -> "SELECT * FROM table_favorite WHERE userid='${uid}' ORDER BY name DESC"
                    "4" -> "SELECT * FROM table_favorite WHERE userid='${uid}' ORDER BY cast(num as REAL) ASC"
                    "5" -> "SELECT * FROM table_favorite WHERE userid='${uid}' ORDER BY cast(num as REAL) DESC"
                    else -> "SELECT * FROM table_favorite WHERE userid='${uid}' ORDER BY id DESC"
                }
            }

        }
        "recent_watch_series" -> {
            // categoryId "all" drops the userid filter for recently watched series. Any other
            // value, including "-1", limits the list to the current user.
            if (categoryId == "all") {
                return "SELECT * FROM table_series_recent_watch ORDER BY id DESC"
            } else {
                return "SELECT * FROM table_series_recent_watch WHERE userid='${uid}' ORDER BY id DESC"
            }
        }
        "recent_watch_movie" -> {
            // This follows the same rule for recently watched movies: "all" means every user, and
            // anything else means the current user only.
            if (categoryId == "all") {
                return "SELECT * FROM table_recent_watches ORDER BY id DESC"
            } else {
                return "SELECT * FROM table_recent_watches WHERE userid='${uid}' ORDER BY id DESC"
            }
        }
        "playlist" -> {
            // Three cases: "all" lists every user's playlist rows, "-1" lists the current user's
            // rows across all playlist categories, and any other id lists one category. Sort codes
            // 4 and 5 have no case here and fall back to id DESC.
            if (categoryId == "all") {
                return "SELECT * FROM table_playlist_stream ORDER BY id DESC"
            } else if (categoryId == "-1") {
                return when (sort) {
                    "1" -> "SELECT * FROM table_playlist_stream WHERE userid='${uid}' ORDER BY id DESC"
                    "2" -> "SELECT * FROM table_playlist_stream WHERE userid='${uid}' ORDER BY name ASC"
                    "3" -> "SELECT * FROM table_playlist_stream  WHERE userid='${uid}' ORDER BY name DESC"
                    else -> "SELECT * FROM table_playlist_stream WHERE userid='${uid}' ORDER BY id DESC"
                }
            } else {
                return when (sort) {
                    "1" -> "SELECT * FROM table_playlist_stream WHERE userid='${uid}' AND playlist_category_id='${categoryId}' ORDER BY id DESC"
                    "2" -> "SELECT * FROM table_playlist_stream WHERE userid='${uid}' AND playlist_category_id='${categoryId}' ORDER BY name ASC"
                    "3" -> "SELECT * FROM table_playlist_stream  WHERE userid='${uid}' AND playlist_category_id='${categoryId}' ORDER BY name DESC"
                    else -> "SELECT * FROM table_playlist_stream WHERE userid='${uid}' AND playlist_category_id='${categoryId}' ORDER BY id DESC"
                }
            }
        }
        "tv_archive" -> {
            // Archived channels must have a non-null and non-empty epg_channel_id. Code "1" orders
            // by added, and unknown codes leave the order to SQLite.
            if (categoryId == "-1") {
                return when (sort) {
                    "1" -> "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  added DESC"
                    "2" -> "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  name ASC"
                    "3" -> "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  name DESC"
                    "4" -> "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  cast(num as REAL) ASC"
                    "5" -> "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  cast(num as REAL) DESC"
                    else -> "SELECT * FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!=''"
                }
            } else {
                // This is the same filter, narrowed to a single category_id; some strings end in a
                // trailing space, which SQLite ignores.
                return when (sort) {
                    "1" -> "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!=''  ORDER BY  added DESC "
                    "2" -> "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!=''  ORDER BY  name ASC "
                    "3" -> "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  name DESC "
                    "4" -> "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  cast(num as REAL) ASC "
                    "5" -> "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!='' ORDER BY  cast(num as REAL) DESC "
                    else -> "SELECT * FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL AND epg_channel_id!=''"
                }
            }
        }
        else -> {
            // The table comes from getTableName; for example, "live" maps to table_live_stream.
            // Series tables order newest-first by last_modified, and every other table orders by
            // added.
            val table = getTableName(type)
            val orderCol = if (type == "series") "last_modified" else "added"
            // "-1" selects every category, "-3" the user's favourites of this type
            if (categoryId == "-1") {
                return when (sort) {
                    "1" -> "SELECT * FROM $table ORDER BY $orderCol DESC"
                    "2" -> "SELECT * FROM $table ORDER BY name ASC"
                    "3" -> "SELECT * FROM $table ORDER BY name DESC"
                    "4" -> "SELECT * FROM $table ORDER BY cast(num as REAL) ASC "
                    "5" -> "SELECT * FROM $table ORDER BY cast(num as REAL) DESC "
                    else -> "SELECT * FROM $table "
                }
            } else if (categoryId == "-3") {
                // Reads favourites whose stream_type equals the escaped type, rather than reading
                // the type's own table, so code "1" orders by id instead of by orderCol.
                return when (sort) {
                    "1" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${type}' ORDER BY id  DESC"
                    "2" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${type}' ORDER BY name  ASC"
                    "3" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${type}' ORDER BY name  DESC"
                    "4" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${type}' ORDER BY  cast(num as REAL) ASC "
                    "5" -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${type}' ORDER BY  cast(num as REAL) DESC "
                    else -> "SELECT * FROM table_favorite WHERE userid='${uid}' AND stream_type='${type}' ORDER BY id  DESC"
                }
            } else {
                // A specific category id filters by category_id. For example, type "movie",
                // categoryId "12" and sort "2" give SELECT * FROM table_movies_stream WHERE
                // category_id='12' ORDER BY name ASC.
                return when (sort) {
                    "1" -> "SELECT * FROM $table WHERE category_id='$categoryId' ORDER BY $orderCol DESC "
                    "2" -> "SELECT * FROM $table WHERE category_id='$categoryId' ORDER BY name ASC "
                    "3" -> "SELECT * FROM $table WHERE category_id='$categoryId' ORDER BY name DESC "
                    "4" -> "SELECT * FROM $table WHERE category_id='$categoryId' ORDER BY cast(num as REAL) ASC "
                    "5" -> "SELECT * FROM $table WHERE category_id='$categoryId' ORDER BY cast(num as REAL) DESC "
                    else -> "SELECT * FROM $table WHERE category_id='$categoryId'"
                }
            }
        }
    }
}

/**
 * Each screen type has its own preference key, but "live" and "tv_archive" share LiveSort. series
 * and movie default to "1" and the rest default to "0". Null preferences give the same defaults,
 * and unknown types always give "0".
 */
fun getSortOrder(type: String): String {

    return when (type) {
        "movie_category" -> AppPreferences.preferences?.getString("movieCatSort", "0") ?: "0"
        "series_category" -> AppPreferences.preferences?.getString("seriesCatSort", "0") ?: "0"
        "playlist_category" -> AppPreferences.preferences?.getString("playListCatSort", "0") ?: "0"
        "live_category" -> AppPreferences.preferences?.getString("liveCatSort", "0") ?: "0"
        "series" -> AppPreferences.preferences?.getString("SeriesSort", "1") ?: "1"
        "movie" -> AppPreferences.preferences?.getString("VODSort", "1") ?: "1"
        "live", "tv_archive" -> AppPreferences.preferences?.getString("LiveSort", "0") ?: "0"
        "type_EPISODE" -> AppPreferences.preferences?.getString("episodeSort", "0") ?: "0"
        "playlist" -> AppPreferences.preferences?.getString("playListSubCatSort", "0") ?: "0"
        "favourite" -> AppPreferences.preferences?.getString("favoriteSort", "0") ?: "0"

        else -> "0"
    }
}

/**
 * Radio types share the live table, and "recent_added_movie" maps to table_recent_watches. Any
 * unlisted type, including "movie", falls through to table_movies_stream.
 */
fun getTableName(type: String): String {
    return when (type) {
        "live",  "radio","radio_streams"-> "table_live_stream"
        "playlist" -> "table_playlist_stream"
        "series" -> "table_series_stream"
        "favourite" -> "table_favorite"
        "recent_added_movie" -> "table_recent_watches"
        "backdrop" -> "table_back_drop"

        else -> "table_movies_stream"
    }
}

/**
 * The filters here mirror buildCategoryQuery without the LIMIT, so the count covers the same row
 * set that the preview draws its four rows from.
 */
fun buildCountQuery(categoryId: String?, type: String, streamType: String): String {
    val categoryId = escapeSqlLiteral(categoryId)

    when (type) {

        "favourite" -> {

            // The favourites count is always scoped to the current user, whatever streamType is.
            val uid = currentUserId

            val streamCheck =
                (streamType == "live" || streamType == "movie" || streamType == "series")

           // For streamType live, movie or series the count is narrowed to that stream_type;
           // otherwise it counts all of the user's favourites.
           return if (streamCheck) {
                ("SELECT COUNT(*) FROM table_favorite " +
                        "WHERE userid='${uid}' " +
                        "AND stream_type='${streamType}'")
            } else {
                ("SELECT COUNT(*) FROM table_favorite " +
                        "WHERE userid='${uid}'")
            }

        }
        "tv_archive" -> {
            // "-1" counts archived channels in every category; any other id, including the text
            // null, becomes a category_id filter.
            return if (categoryId == "-1")
                "SELECT COUNT(*) FROM table_live_stream WHERE tv_archive='1' AND epg_channel_id IS NOT NULL"
            else
                "SELECT COUNT(*) FROM table_live_stream WHERE category_id='${categoryId}' AND tv_archive='1' AND epg_channel_id IS NOT NULL"
        }
        "playlist" -> {
            val  uid = currentUserId
            // This is built by plain concatenation, which is equivalent to a template here because
            // uid and categoryId are both already escaped.
            return  "SELECT COUNT(*) FROM table_playlist_stream WHERE userid='" + uid + "' AND playlist_category_id='" + categoryId + "'"
        }
        else -> {
           // "-1" counts every row in the type's table; otherwise only rows whose category_id
           // equals the escaped id are counted.
           return if (categoryId == "-1")
                "SELECT COUNT(*) FROM ${getTableName(type)}"
            else
                "SELECT COUNT(*) FROM ${getTableName(type)} WHERE category_id='$categoryId'"
        }
    }
}
