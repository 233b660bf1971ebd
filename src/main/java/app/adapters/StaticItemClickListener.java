/*
 * Reports a tap on a settings row to the SettingsBoxAdapter listener, passing only the item id
 * from the StaticItemModel captured at construction rather than the model itself.
 */
package app.adapters;

import android.view.View;

import com.player.devplayer.models.StaticItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class StaticItemClickListener implements View.OnClickListener {
    public final SettingsBoxAdapter adapter;
    public final StaticItemModel model;

    public StaticItemClickListener(SettingsBoxAdapter settingsBoxAdapter, StaticItemModel staticItemModel) {
        this.adapter = settingsBoxAdapter;
        this.model = staticItemModel;
    }

    @Override
    public final void onClick(View view) {
        SettingsBoxAdapter settingsBoxAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(settingsBoxAdapter, "this$0");
        StaticItemModel staticItemModel = this.model;
        Intrinsics.checkNotNullParameter(staticItemModel, "$model");
        // The id is read from the model when the click happens, not when the listener is made.
        settingsBoxAdapter.getListener().onSettingClick(staticItemModel.getItemId());
    }

}
