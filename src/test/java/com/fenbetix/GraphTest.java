/*
 * Checks by identity that a Robolectric-built MultiUserActivity gets its view model and repository
 * dependencies from the running Application's generatedComponent(). It compares the toast and both
 * repository databases with what the AppComponent factories return.
 */
package com.fenbetix;

import static org.junit.Assert.assertSame;

import app.listeners.AppComponent;
import app.listeners.InjectableApplication;
import app.repository.LogRepositoryImp;
import com.player.devplayer.activities.MultiUserActivity;
import com.player.devplayer.viewmodels.MultiUserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    @Test
    public void aScreensViewModelAndRepositoryComeFromTheApplicationsGraph() {
        MultiUserActivity screen = Robolectric.buildActivity(MultiUserActivity.class).setup().get();
        AppComponent graph = (AppComponent)
                ((InjectableApplication) RuntimeEnvironment.getApplication()).generatedComponent();

        MultiUserViewModel viewModel = screen.getViewModel();
        // assertSame compares references, so this passes only if contentFactory.get() returns the
        // very instance the view model holds.
        assertSame(graph.contentFactory.get(), viewModel.getToast());
        // The cast fails with ClassCastException unless the view model's repository is a
        // LogRepositoryImp.
        LogRepositoryImp repository = (LogRepositoryImp) viewModel.getRepository();
        assertSame(graph.subtitleFactory.get(), repository.getMultiUserDb());
        assertSame(graph.parentalCacheFactory.get(), repository.getStreamDatabase());
    }
}
