package app.listeners;

import app.fragments.FragmentEntryPoint;
import app.fragments.FragmentMembersInjector;
import app.multiuser.ui.ActivityInjector;
import app.multiuser.ui.DialogInjector;
import app.multiuser.ui.FragmentInjector;
import app.multiuser.ui.ServiceInjector;
import app.multiuser.ui.ToolbarInjector;
import app.multiuser.ui.ViewInjector;
import app.folder.HostCallback;

/**
 * Gathers the injector and entry point interfaces one component type must satisfy; it adds no
 * members.
 */
public abstract class ActivityMixinBase implements ActivityInjector,
        DialogInjector,
        ServiceInjector,
        ToolbarInjector,
        FragmentInjector,
        ViewInjector,
        FragmentEntryPoint,
        FragmentMembersInjector,
        HostCallback,
        yb.a_2.b_2,
        bc.a_2 {

}
