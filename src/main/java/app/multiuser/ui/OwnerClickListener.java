/*
 * Forwards every click, whatever view it came from, to submitForm on the owning
 * MultiUserAddFragment.
 */
package app.multiuser.ui;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final MultiUserAddFragment owner;

    public OwnerClickListener(MultiUserAddFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        MultiUserAddFragment fragment = this.owner;
        fragment.submitForm();
    }

}
