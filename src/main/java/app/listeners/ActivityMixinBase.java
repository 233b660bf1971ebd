/*
 * Abstract base that gathers injector interfaces for activities, dialogs, services, toolbars,
 * fragments and views with a host callback, a view model builder entry point and Hilt's fragment
 * component contract.
 */
package app.listeners;

import app.fragments.FragmentMembersInjector;
import app.multiuser.ui.ActivityInjector;
import app.multiuser.ui.DialogInjector;
import app.multiuser.ui.FragmentInjector;
import app.multiuser.ui.ServiceInjector;
import app.multiuser.ui.ToolbarInjector;
import app.multiuser.ui.ViewInjector;
import app.folder.HostCallback;

/**
 * The class body is empty, so every member comes from the listed interfaces.
 */
public abstract class ActivityMixinBase implements ActivityInjector,
        DialogInjector,
        ServiceInjector,
        ToolbarInjector,
        FragmentInjector,
        ViewInjector,
        app.fragment.base.FragmentInjector,
        FragmentMembersInjector,
        HostCallback,
        ViewModelFactory.ViewModelBuilderEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent {

}
