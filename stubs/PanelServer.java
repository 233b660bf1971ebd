// Stand-in for the outside servers the app talks to, none of which can be had here: the IPTV panel
// (Xtream-style player_api.php, xmltv.php, get.php playlists and the live/movie/series/timeshift
// media paths), the app's config host (xplayer/dns.json) and its activation host
// (index.php/api/key_activation), which stands for a licence server and so always refuses.
// Also the poster, logo and backdrop images it hands out (one placeholder image) and TMDB's API
// (3/movie/{id}, 3/tv/{id} with credits, 3/person/{id}) from stubs/data/tmdb_*.tsv.
// And the VPN library's server list (vpn_dns.json; under down/ a server that doesn't answer).
// JDK only; it answers from the files in stubs/data. Start: java stubs/PanelServer.java [port]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.TimeZone;

public class PanelServer {
    static Path data = Path.of(System.getProperty("stub.data", "stubs/data"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PanelServer::handle);
        server.start();
        System.out.println("panel stand-in on http://127.0.0.1:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                q.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/fail/")) { // base URL .../fail/: a panel that fails every action
                send(exchange, 500, "text/plain", "panel error");
                return;
            }
            if (path.endsWith("/player_api.php")) {
                send(exchange, 200, "application/json", playerApi(q, base));
            } else if (path.endsWith("/xmltv.php")) {
                send(exchange, user(q) == null ? 401 : 200, "application/xml", user(q) == null ? "" : xmltv());
            } else if (path.endsWith("/get.php")) {
                send(exchange, user(q) == null ? 401 : 200, "audio/x-mpegurl", user(q) == null ? "" : m3u(base, q));
            } else if (path.equals("/newer/xplayer/dns.json")) { // base URL .../newer/: a config host offering a newer build
                Properties app = new Properties();
                app.load(Files.newBufferedReader(data.resolve("app.properties")));
                send(exchange, 200, "application/json", "{\"dns\":" + str(base) + ",\"apkUrl\":"
                        + str(base + app.getProperty("apkUrl").substring(1)) + ",\"vn\":" + str(app.getProperty("newer.vn"))
                        + ",\"vc\":" + app.getProperty("newer.vc") + "}");
            } else if (path.endsWith("/xplayer/dns.json")) {
                Properties app = new Properties();
                app.load(Files.newBufferedReader(data.resolve("app.properties")));
                send(exchange, 200, "application/json", "{\"dns\":" + str(base) + ",\"apkUrl\":"
                        + str(base + app.getProperty("apkUrl").substring(1)) + ",\"vn\":" + str(app.getProperty("vn"))
                        + ",\"vc\":" + app.getProperty("vc") + "}");
            } else if (path.endsWith("/index.php/api/key_activation")) {
                send(exchange, 200, "application/json", "{\"message\":\"Invalid activation code\",\"data\":null}");
            } else if (path.startsWith("/poster/") || path.startsWith("/logo/") || path.startsWith("/backdrop/")) {
                byte[] image = Files.readAllBytes(data.resolve("placeholder.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            } else if (path.endsWith("/vpn_dns.json")) {
                send(exchange, 200, "application/json", vpnServers(path.substring(1, path.length() - 12).replace("/", ""),
                        exchange.getLocalAddress()));
            } else if (path.startsWith("/3/")) {
                String body = tmdb(path.substring(3).split("/"));
                // Unlike TMDB, this stub ignores api_key and every query parameter, and its 404
                // body has no status_code or status_message.
                send(exchange, body == null ? 404 : 200, "application/json", body == null ? "{\"success\":false}" : body);
            } else if (media(path)) {
                // Every accepted media path gets the same sample.ts bytes, whatever the stream id
                // or extension. A .m3u8 or timeshift request also gets raw MPEG-TS rather than the
                // playlist or archive a panel would serve.
                Path sample = data.resolve("sample.ts");
                exchange.getResponseHeaders().set("Content-Type", "video/mp2t");
                exchange.sendResponseHeaders(200, Files.size(sample));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(sample, out);
                }
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    /** live/u/p/id.ext, movie/u/p/id.ext, series/u/p/id.ext, timeshift/u/p/min/start/id.ts, u/p/id. */
    static boolean media(String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        int first = switch (parts[0]) {
            case "live", "movie", "series", "timeshift" -> 1;
            default -> 0;
        };
        if (parts.length < first + 3) return false;
        String[] user = find("users.tsv", 0, parts[first]);
        return user != null && user[1].equals(parts[first + 1]) && "Active".equals(user[2]);
    }

    static String playerApi(Map<String, String> q, String base) throws IOException {
        String[] user = find("users.tsv", 0, q.get("username"));
        if (user == null || !user[1].equals(q.get("password"))) {
            return q.containsKey("action") ? "[]" : "{\"user_info\":{\"auth\":0}}";
        }
        String action = q.getOrDefault("action", "");
        switch (action) {
            case "":
                return "{\"user_info\":{\"username\":" + str(user[0]) + ",\"password\":" + str(user[1])
                        + ",\"message\":\"\",\"auth\":1,\"status\":" + str(user[2]) + ",\"exp_date\":"
                        + str(user[3].isEmpty() ? null : user[3]) + ",\"is_trial\":" + str(user[4])
                        + ",\"active_cons\":\"0\",\"created_at\":" + str(user[6]) + ",\"max_connections\":"
                        + str(user[5]) + "},\"server_info\":{\"url\":" + str(base) + "}}";
            case "get_live_categories":
                return categories("live");
            case "get_vod_categories":
                return categories("movie");
            case "get_series_categories":
                return categories("series");
            case "get_live_streams":
                return streams("live", q.get("category_id"), base);
            case "get_vod_streams":
                return streams("movie", q.get("category_id"), base);
            case "get_series":
                return streams("series", q.get("category_id"), base);
            case "get_vod_info": {
                String[] s = find("streams.tsv", 1, q.get("vod_id"));
                return s == null ? "{\"info\":[]}" : "{\"info\":" + info(s).replace("\"backdrop_path\":[]",
                        "\"backdrop_path\":[" + str(base + "backdrop/" + s[1] + ".png") + "]") + ",\"movie_data\":{\"stream_id\":"
                        + s[1] + ",\"name\":" + str(s[2]) + ",\"container_extension\":" + str(s[4]) + "}}";
            }
            case "get_series_info":
                return seriesInfo(q.get("series_id"));
            case "get_short_epg":
                return epg(q.get("stream_id"), q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4, false);
            case "get_simple_data_table":
                return epg(q.get("stream_id"), Integer.MAX_VALUE, true);
            default:
                return "[]";
        }
    }

    /** The servers of one list, as VpnModel reads them; an empty host or port is this stand-in's own. */
    static String vpnServers(String list, InetSocketAddress self) throws IOException {
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String[] v : rows("vpn_servers.tsv")) {
            if (!v[0].equals(list)) continue;
            out.add("{\"serverId\":" + v[1] + ",\"serverName\":" + str(v[2]) + ",\"countryCode\":" + str(v[3])
                    + ",\"ipAddress\":" + str(v[4].isEmpty() ? self.getAddress().getHostAddress() : v[4])
                    + ",\"port\":" + (v[5].isEmpty() ? self.getPort() : v[5]) + ",\"configName\":" + str(v[6])
                    + ",\"username\":" + str(v[7]) + ",\"flagUrl\":" + str(v[8]) + "}");
        }
        return out.toString();
    }

    static String categories(String type) throws IOException {
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String[] c : rows("categories.tsv")) {
            if (c[0].equals(type)) {
                out.add("{\"category_id\":" + str(c[1]) + ",\"category_name\":" + str(c[2]) + ",\"parent_id\":0}");
            }
        }
        return out.toString();
    }

    static String streams(String type, String category, String base) throws IOException {
        StringJoiner out = new StringJoiner(",", "[", "]");
        int num = 0;
        for (String[] s : rows("streams.tsv")) {
            if (!s[0].equals(type) || (category != null && !category.equals(s[3]))) continue;
            StringBuilder b = new StringBuilder("{\"num\":").append(++num).append(",\"name\":").append(str(s[2]))
                    .append(",\"stream_type\":").append(str(type)).append(",\"category_id\":").append(str(s[3]))
                    .append(",\"category_ids\":[").append(s[3]).append("],\"added\":\"1700000000\"");
            if (type.equals("series")) {
                b.append(",\"series_id\":").append(s[1]).append(",\"cover\":").append(str(base + "poster/" + s[1] + ".png"))
                        .append(",\"plot\":").append(str(s[8]))
                        .append(",\"genre\":").append(str(s[9])).append(",\"rating\":").append(str(s[7]))
                        .append(",\"youtube_trailer\":").append(str(s[10])).append(",\"backdrop_path\":[")
                        .append(str(base + "backdrop/" + s[1] + ".png")).append("]");
            } else {
                b.append(",\"stream_id\":").append(s[1]).append(",\"stream_icon\":")
                        .append(str(base + (type.equals("live") ? "logo/" : "poster/") + s[1] + ".png"));
            }
            if (type.equals("live")) {
                b.append(",\"epg_channel_id\":").append(str(s[5])).append(",\"tv_archive\":").append(s[6]);
            }
            if (type.equals("movie")) {
                b.append(",\"container_extension\":").append(str(s[4])).append(",\"rating\":").append(str(s[7]));
            }
            out.add(b.append("}").toString());
        }
        return out.toString();
    }

    static String info(String[] s) {
        return "{\"tmdb_id\":" + s[11] + ",\"name\":" + str(s[2]) + ",\"plot\":" + str(s[8]) + ",\"description\":" + str(s[8])
                + ",\"genre\":" + str(s[9]) + ",\"rating\":" + str(s[7]) + ",\"youtube_trailer\":" + str(s[10])
                + ",\"director\":\"\",\"cast\":\"\",\"actors\":\"\",\"releaseDate\":\"2020-01-01\""
                + ",\"duration\":\"01:30:00\",\"movie_image\":\"\",\"cover_big\":\"\",\"backdrop_path\":[]}";
    }

    static String seriesInfo(String seriesId) throws IOException {
        String[] s = find("streams.tsv", 1, seriesId);
        if (s == null || !s[0].equals("series")) return "{\"info\":[],\"episodes\":[]}";
        Map<String, StringJoiner> seasons = new LinkedHashMap<>();
        for (String[] e : rows("episodes.tsv")) {
            if (!e[0].equals(seriesId)) continue;
            seasons.computeIfAbsent(e[1], k -> new StringJoiner(",", "[", "]")).add("{\"id\":" + str(e[2])
                    + ",\"episode_num\":" + e[3] + ",\"title\":" + str(e[4]) + ",\"container_extension\":"
                    + str(e[5]) + ",\"season\":" + e[1] + ",\"added\":\"1700000000\",\"info\":{\"name\":"
                    + str(e[4]) + ",\"plot\":\"\",\"duration\":\"00:45:00\",\"movie_image\":\"\",\"rating\":\"\"}}");
        }
        StringJoiner episodes = new StringJoiner(",", "{", "}");
        seasons.forEach((season, list) -> episodes.add(str(season) + ":" + list));
        return "{\"info\":" + info(s) + ",\"episodes\":" + episodes + "}";
    }

    /** TMDB's movie/{id} and tv/{id} (with credits, the cast from tmdb_people.tsv) and person/{id}. */
    static String tmdb(String[] parts) throws IOException {
        if (parts.length != 2) return null;
        if (parts[0].equals("person")) {
            String[] p = find("tmdb_people.tsv", 0, parts[1]);
            // The profiles list is always present and always empty here; TMDB adds images only
            // when append_to_response asks for them, and then fills them with the person's
            // pictures.
            return p == null ? null : person(p, ",\"birthday\":" + str(p[4]) + ",\"place_of_birth\":" + str(p[5])
                    + ",\"biography\":" + str(p[7]) + ",\"images\":{\"profiles\":[]}");
        }
        String[] t = null;
        for (String[] row : rows("tmdb_titles.tsv")) if (row[0].equals(parts[0]) && row[1].equals(parts[1])) t = row;
        if (t == null) return null;
        StringJoiner genres = new StringJoiner(",", "[", "]"), cast = new StringJoiner(",", "[", "]");
        for (String genre : t[5].split(",")) if (!genre.isEmpty()) genres.add("{\"name\":" + str(genre) + "}");
        for (String id : t[9].split(",")) {
            String[] p = find("tmdb_people.tsv", 0, id);
            if (p != null) cast.add(person(p, ""));
        }
        // Credits are always included here, whereas TMDB adds them only with
        // append_to_response=credits. A tv title also gets the movie fields release_date and
        // runtime, where TMDB's tv details use first_air_date and episode_run_time.
        return "{\"id\":" + t[1] + ",\"" + (t[0].equals("tv") ? "name" : "title") + "\":" + str(t[2])
                + ",\"release_date\":" + str(t[3]) + ",\"runtime\":" + t[4] + ",\"genres\":" + genres
                + ",\"overview\":" + str(t[6]) + ",\"poster_path\":" + str(t[7].isEmpty() ? null : t[7])
                + ",\"backdrop_path\":" + str(t[8].isEmpty() ? null : t[8]) + ",\"credits\":{\"cast\":" + cast + "}}";
    }

    static String person(String[] p, String more) {
        return "{\"id\":" + p[0] + ",\"name\":" + str(p[1]) + ",\"gender\":" + p[2] + ",\"known_for_department\":"
                + str(p[3]) + ",\"profile_path\":" + str(p[6].isEmpty() ? null : p[6]) + more + "}";
    }

    /** Listings of the stream's channel; titles and descriptions Base64 as a panel sends them. */
    static String epg(String streamId, int limit, boolean archive) throws IOException {
        String[] s = find("streams.tsv", 1, streamId);
        StringJoiner out = new StringJoiner(",", "{\"epg_listings\":[", "]}");
        if (s == null) return out.toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        int n = 0;
        for (String[] e : rows("epg.tsv")) {
            long start = hour + Long.parseLong(e[1]) * 60_000L, end = start + Long.parseLong(e[2]) * 60_000L;
            if (!e[0].equals(s[5]) || n >= limit || (!archive && end < System.currentTimeMillis())) continue;
            n++;
            boolean hasArchive = archive && "1".equals(s[6]) && end < System.currentTimeMillis();
            out.add("{\"id\":\"" + n + "\",\"epg_id\":\"" + n + "\",\"title\":" + str(b64(e[3]))
                    + ",\"description\":" + str(b64(e[4])) + ",\"lang\":\"en\",\"start\":"
                    + str(format.format(new Date(start))) + ",\"end\":" + str(format.format(new Date(end)))
                    + ",\"start_timestamp\":\"" + start / 1000 + "\",\"stop_timestamp\":\"" + end / 1000
                    + "\",\"channel_id\":" + str(e[0]) + ",\"has_archive\":" + (hasArchive ? 1 : 0) + "}");
        }
        return out.toString();
    }

    static String xmltv() throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (String[] e : rows("epg.tsv")) {
            long start = hour + Long.parseLong(e[1]) * 60_000L, end = start + Long.parseLong(e[2]) * 60_000L;
            b.append("  <programme start=\"").append(format.format(new Date(start))).append("\" stop=\"")
                    .append(format.format(new Date(end))).append("\" channel=\"").append(xml(e[0]))
                    .append("\">\n    <title>").append(xml(e[3])).append("</title>\n    <desc>").append(xml(e[4]))
                    .append("</desc>\n  </programme>\n");
        }
        return b.append("</tv>\n").toString();
    }

    static String m3u(String base, Map<String, String> q) throws IOException {
        String ext = "m3u8".equals(q.get("output")) ? ".m3u8" : ".ts";
        Map<String, String> names = new LinkedHashMap<>();
        for (String[] c : rows("categories.tsv")) names.put(c[0] + c[1], c[2]);
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        for (String[] s : rows("streams.tsv")) {
            if (s[0].equals("series")) continue;
            String url = s[0].equals("live")
                    ? base + "live/" + q.get("username") + "/" + q.get("password") + "/" + s[1] + ext
                    : base + "movie/" + q.get("username") + "/" + q.get("password") + "/" + s[1] + "." + s[4];
            b.append("#EXTINF:-1 tvg-id=\"").append(s[5]).append("\" tvg-name=\"").append(s[2])
                    .append("\" tvg-logo=\"\" group-title=\"").append(names.get(s[0] + s[3])).append("\",")
                    .append(s[2]).append('\n').append(url).append('\n');
        }
        return b.toString();
    }

    static String[] user(Map<String, String> q) throws IOException {
        String[] user = find("users.tsv", 0, q.get("username"));
        return user != null && user[1].equals(q.get("password")) && "Active".equals(user[2]) ? user : null;
    }

    static String[] find(String file, int column, String value) throws IOException {
        for (String[] row : rows(file)) if (row[column].equals(value)) return row;
        return null;
    }

    static List<String[]> rows(String file) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(file))) {
            if (!line.isBlank() && !line.startsWith("#")) out.add(line.split("\t", -1));
        }
        return out;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String str(String s) {
        if (s == null) return "null";
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
