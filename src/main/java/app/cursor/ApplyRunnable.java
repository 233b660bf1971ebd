package app.cursor;

import app.extensions.ViewUtils;
import hd.Intrinsics;
import databinding.PlayerLayoutBinding;

/**
 * Runs one action picked by kind. Every kind except 0 casts the payload to PlayerViews and shows
 * its target view; a payload of another type throws ClassCastException.
 */
public final class ApplyRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public ApplyRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 was a Room query-interceptor lambda (QueryInterceptorStatement, not public)
                // that R8 merged in here; Room runs its own copy and nothing here passes kind 0.
                Intrinsics.f(payload, "this$0");
                throw null;
            default:
                PlayerLayoutBinding playerViews = (PlayerLayoutBinding) payload;
                Intrinsics.f(playerViews, "$this_apply");
                ViewUtils.setVisible(playerViews.targetView, true);
                return;
        }
    }
}
