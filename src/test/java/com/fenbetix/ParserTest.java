/*
 * Feeds short M3U and XMLTV texts straight to the import's parsers and checks the models they
 * build. The view model comes from a fully set-up ImportActivity. It supplies the API service that
 * M3uParseTask takes and the repository whose EPG database the XMLTV test writes to and reads
 * back.
 */
package com.fenbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.epg.EpgXmlHandler;
import app.epg.Programme;
import app.repository.M3uParseTask;
import app.repository.SaveEpgCoroutine;
import com.player.devplayer.activities.ImportActivity;
import com.player.devplayer.models.EpgListing;
import com.player.devplayer.models.StreamDataModel;
import com.player.devplayer.viewmodels.ImportViewModel;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

/** The M3U parser's and the XMLTV handler's rules, as the import uses them. */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {
    /**
     * A field initializer runs once per test method, because JUnit creates a new test object for
     * each test, so every test gets its own activity.
     */
    private final ImportViewModel viewModel =
            Robolectric.buildActivity(ImportActivity.class).setup().get().getViewModel();

    private List<StreamDataModel> m3u(String text) {
        // The progress callback ignores each step. run() parses on the calling thread and returns
        // the stream list.
        return new M3uParseTask(viewModel.getApiService(), text, step -> { }).run();
    }

    @Test
    public void m3uGroupsBecomeCategoriesAndMissingAttributesStayEmpty() {
        List<StreamDataModel> streams = m3u("#EXTM3U\n"
                + "#EXTINF:-1 tvg-id=\"a.one\" tvg-logo=\"http://l/a.png\" group-title=\"News, World\",A One\nhttp://h/live/u/p/1.ts\n"
                + "#EXTINF:-1 group-title=\"Films\",Big Film\nhttp://h/movie/u/p/2.mkv\n"
                + "#EXTINF:-1 tvg-name=\"Named\" group-title=\"News, World\",\nhttp://h/live/u/p/3.ts\n"
                + "#EXTINF:-1,\n#EXTGRP:Extra\nhttp://h/4\n");
        assertEquals(4, streams.size());
        StreamDataModel first = streams.get(0), film = streams.get(1), named = streams.get(2), bare = streams.get(3);
        assertEquals("A One", first.getName());
        assertEquals("a.one", first.getEpgChannelId());
        assertEquals("http://l/a.png", first.getStreamIcon());
        assertEquals("http://h/live/u/p/1.ts", first.getStreamId());
        assertEquals("live", first.getStreamType());
        assertEquals("1", first.getCategoryId());
        assertEquals("News, World", first.getCategoryName());
        assertEquals("movie", film.getStreamType());
        assertEquals("mkv", film.getContainerExtension());
        assertEquals("2", film.getCategoryId());
        // When the title after the comma is empty, the name falls back to tvg-name. The fourth
        // entry has neither, so its URL becomes its name.
        assertEquals("Named", named.getName());
        assertEquals("1", named.getCategoryId());
        assertNull(named.getStreamIcon());
        assertNull(named.getEpgChannelId());
        assertEquals("http://h/4", bare.getName());
        assertEquals("Extra", bare.getCategoryName());
        assertEquals("3", bare.getCategoryId());
        // A text with no EXTINF line yields null, not an empty list.
        assertNull(m3u("#EXTM3U\nhttp://h/no-info\n"));
    }

    @Test
    public void xmltvProgrammesAreReadAndBadTimesAreSkippedOnReading() throws Exception {
        // Integer division by 3,600,000 and the multiply back drop minutes, seconds and
        // milliseconds. For example, 10:37:12.5 becomes 10:00:00.0, so the saved start can be
        // compared exactly with hour. The programme then runs from this hour to two hours later,
        // which is current when the database is queried.
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        java.text.SimpleDateFormat xmltv = new java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.US);
        String now = xmltv.format(new java.util.Date(hour)), later = xmltv.format(new java.util.Date(hour + 7_200_000L));
        EpgXmlHandler handler = new EpgXmlHandler();
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader("<tv>"
                + "<channel id=\"c1\"><display-name>Channel</display-name></channel>"
                + "<programme start=\"" + now + "\" stop=\"" + later + "\" channel=\"c1\"><title>Good</title><desc>Fine</desc></programme>"
                + "<programme start=\"tomorrow\" stop=\"" + later + "\" channel=\"c1\"><title>Bad</title></programme>"
                + "<programme start=\"" + now + "\" stop=\"" + later + "\"><title>No channel</title></programme></tv>")), handler);
        ArrayList<Programme> programmes = handler.getResult();
        // The handler keeps all three programmes: the one with the unparsable start and the one
        // without a channel are read like the good one.
        assertEquals(3, programmes.size());
        assertEquals("Good", programmes.get(0).getTitle());
        assertEquals("Fine", programmes.get(0).getDescription());
        assertEquals(now, programmes.get(0).getStart());
        // The handler keeps the bad start as raw text. A programme without a desc element keeps a
        // null description.
        assertEquals("tomorrow", programmes.get(1).getStart());
        assertNull(programmes.get(1).getDescription());

        // Saving is where start times get parsed. The "tomorrow" programme is dropped there, which
        // leaves channel c1 with one listing.
        new SaveEpgCoroutine(viewModel.getRepository(), programmes).execute();
        StreamDataModel stream = new StreamDataModel();
        stream.setEpgChannelId("c1");
        List<EpgListing> listings = viewModel.getRepository().getEpgDatabase().getExternalEpg(0, stream);
        assertEquals(1, listings.size());
        assertEquals("Good", listings.get(0).getTitle());
        // The stored start is the parsed epoch time in milliseconds, equal to the truncated hour.
        assertEquals((Long) hour, listings.get(0).getExternalStartTimeStamp());
        // The programme saved without a channel attribute is returned for the channel id "No
        // channel", which is its own title.
        stream.setEpgChannelId("No channel");
        assertEquals(1, viewModel.getRepository().getEpgDatabase().getExternalEpg(0, stream).size());
    }
}
