package app.listeners;

import com.player.devplayer.activities.ImportEPGActivity;

public final class ImportEpgInjectCallback implements a.b_2 {
    public final ImportEpgActivityBase activity;

    public ImportEpgInjectCallback(ImportEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        ImportEpgActivityBase base = this.activity;
        // The injected flag limits this to one run per activity, so loadEpg is not called again if
        // the callback fires twice.
        if (!base.injected) {
            base.injected = true;
            EpgLoader loader = (EpgLoader) base.g();
            ImportEPGActivity activity = (ImportEPGActivity) base;
            loader.loadEpg();
        }
    }
}
