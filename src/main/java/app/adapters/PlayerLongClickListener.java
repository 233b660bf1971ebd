/*
 * Handles a long press on an external-player row by opening a popup with the remove-player menu,
 * anchored on the pressed view. The popup is wired to PlayerMenuItemClickListener with the row's
 * package name and current position. It builds the same popup as case 0 of
 * ButtonActionClickListener, but returns true so the long press is consumed.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.player.devplayer.models.ExternalPlayerModelClass;
import com.fenbetix.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final ExternalPlayerAdapter adapter;
    public final ExternalPlayerAdapter.AppViewHolder holder;
    public final ExternalPlayerModelClass model;

    public PlayerLongClickListener(ExternalPlayerAdapter externalPlayerAdapter, ExternalPlayerModelClass externalPlayerModelClass, ExternalPlayerAdapter.AppViewHolder appViewHolder) {
        this.adapter = externalPlayerAdapter;
        this.model = externalPlayerModelClass;
        this.holder = appViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ExternalPlayerAdapter externalPlayerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(externalPlayerAdapter, "this$0");
        ExternalPlayerModelClass externalPlayerModelClass = this.model;
        Intrinsics.checkNotNullParameter(externalPlayerModelClass, "$model");
        ExternalPlayerAdapter.AppViewHolder appViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(appViewHolder, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        String packageName = externalPlayerModelClass.getPackageName();
        // Read at press time; RecyclerView returns -1 (NO_POSITION) if the holder is no longer
        // bound to a row, and that value is passed on unchanged.
        int position = appViewHolder.getBindingAdapterPosition();
        PopupMenu popupMenu = new PopupMenu(externalPlayerAdapter.getContext(), view);
        popupMenu.inflate(R.menu.menu_remove_player);
        popupMenu.setOnMenuItemClickListener(new PlayerMenuItemClickListener(externalPlayerAdapter, position, packageName, popupMenu));
        popupMenu.show();
        // Returning true consumes the long press, so the framework does not also treat it as a
        // click.
        return true;
    }

}
