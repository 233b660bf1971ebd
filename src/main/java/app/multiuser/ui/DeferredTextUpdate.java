package app.multiuser.ui;

/**
 * Runnable posted to run a search later. It checks text for blankness but searches with query, so
 * the two can differ.
 */
public final class DeferredTextUpdate implements Runnable {
    public final StreamFragment fragment;
    public final String text;
    public final CharSequence query;

    public DeferredTextUpdate(StreamFragment fragment, String text, CharSequence query) {
        this.fragment = fragment;
        this.text = text;
        this.query = query;
    }

    @Override
    public final void run() {
        StreamFragment fragment = this.fragment;
        String text = this.text;
        CharSequence query = this.query;
        // Search only while the list has fewer than 5000 entries and the text is not blank.
        if (fragment.getAllStreams().size() < 5000 && !text.trim().isEmpty()) {
            // The search runs with query's string form, not with text.
            fragment.applySearch(query.toString());
        }
    }

}
