/*
 * Builds view models from the dependency graph and provides the factory that view model lookups go
 * through. Each of the fifteen ViewModelSupplier fields carries an id, and the matching case in
 * get builds one view model from the shared AppComponent's factories plus newly created
 * DispatcherHolder and helper objects. getHiltViewModelMap keys those suppliers by fully qualified
 * class name. GraphFactory is returned by getActivityFactory or getFragmentFactory. On each create
 * it builds a view model component, looks the requested class up in that component's map, and
 * passes any miss to the default factory.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.history.HistoryRepository;
import app.local.LocalDataSource;
import app.net.ApiHelper;
import app.provider.ContentResolverSource;
import app.repository.ApiRepository;
import app.repository.AppRepository;
import app.repository.StreamRepository;
import app.repository.BackUpRepository;
import app.repository.EpgRepository;
import app.repository.ExternalPlayerRepository;
import app.scheduling.DispatcherHolder;
import com.player.devplayer.players.viewmodels.AutoPlayViewModel;
import com.player.devplayer.players.viewmodels.ExternalPlayerViewModel;
import com.player.devplayer.players.viewmodels.PlayerViewModel;
import com.player.devplayer.viewmodels.BackUpViewModel;
import com.player.devplayer.viewmodels.CatchUpViewModel;
import com.player.devplayer.viewmodels.EditProfileViewModel;
import com.player.devplayer.viewmodels.ImportViewModel;
import com.player.devplayer.viewmodels.LogViewModel;
import com.player.devplayer.viewmodels.MovieSeriesViewModel;
import com.player.devplayer.viewmodels.MultiUserViewModel;
import com.player.devplayer.viewmodels.SeriesViewModel;
import com.player.devplayer.viewmodels.StreamAdapterViewModel;
import com.player.devplayer.viewmodels.StreamCatViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import playlist.NetworkHelper;
import playlist.PlaylistDialogHelper;
import playlist.PlaylistExporter;
import playlist.PlaylistHelper;

/**
 * GraphFactory reads the view model map through the ActivityStateBase type, whose
 * getHiltViewModelMap this class overrides.
 */
public final class ViewModelFactory extends ActivityStateBase {
    /**
     * The graph that every supplier and provide method draws its factory objects and application
     * context from.
     */
    public final AppComponent component;
    /**
     * The suppliers are raw-typed. Each one hands out the view model for the id it was built with,
     * and the map exposes them as Provider<ViewModel>.
     */
    public ViewModelSupplier appViewModel;
    public ViewModelSupplier autoPlayViewModel;
    public ViewModelSupplier backUpViewModel;
    public ViewModelSupplier catchUpViewModel;
    public ViewModelSupplier editProfileViewModel;
    public ViewModelSupplier externalPlayerViewModel;
    public ViewModelSupplier importViewModel;
    public ViewModelSupplier logViewModel;
    public ViewModelSupplier movieSeriesViewModel;
    public ViewModelSupplier multiUserViewModel;
    public ViewModelSupplier playerViewModel;
    public ViewModelSupplier ndPlayerViewModel;
    public ViewModelSupplier seriesViewModel;
    public ViewModelSupplier streamAdapterViewModel;
    public ViewModelSupplier streamCatViewModel;

    /**
     * Provider that builds a new view model on every get, picking the class by viewModelId.
     */
    public static final class ViewModelSupplier<T> implements Provider<T> {
        public final AppComponent component;
        public final ViewModelFactory owner;
        /**
         * Must be 0 to 14 to match a case in get. Any other id fails only when get is called, with
         * an AssertionError, not at construction.
         */
        public final int viewModelId;

        public ViewModelSupplier(AppComponent appComponent, ViewModelFactory viewModelFactory, int i) {
            this.component = appComponent;
            this.owner = viewModelFactory;
            this.viewModelId = i;
        }

        /**
         * Nothing is cached here, so two get calls return two separate instances. Reuse across
         * configuration changes comes from the ViewModelStore of the activity or fragment that
         * asked.
         */
        @Override
        public final T get() {
            // The constructor hands the same AppComponent to each supplier and to the owner, so
            // component and owner.component refer to one graph.
            AppComponent appComponent = this.component;
            ViewModelFactory viewModelFactory = this.owner;
            int i = this.viewModelId;
            switch (i) {
                case 0:
                    // Ids 0 and 11 each wrap a HistoryRepository from provideAppRepository, and
                    // each call gets its own new repository.
                    return (T) new com.player.ndplayer.viewmodels.AppViewModel(ViewModelFactory.provideAppRepository(viewModelFactory));
                case 1:
                    // Ids 1 and 13 build view models with no constructor arguments.
                    return (T) new AutoPlayViewModel();
                case 2: {
                    // The backup view model gets a BackUpRepository over five store factories, a
                    // new DispatcherHolder and PlaylistExporter.INSTANCE, plus the content factory
                    // object and the application context's ContentResolver.
                    Context context = viewModelFactory.component.appModule.context;
                    return (T) new BackUpViewModel(new BackUpRepository(viewModelFactory.component.parentalCacheFactory.get(), viewModelFactory.component.seriesDbFactory.get(), viewModelFactory.component.parentalDbFactory.get(), viewModelFactory.component.subtitleFactory.get(), viewModelFactory.component.settingsDbFactory.get(), new DispatcherHolder(), PlaylistExporter.INSTANCE), appComponent.contentFactory.get(), context.getContentResolver());
                }
                case 3:
                    // Ids 3, 6, 8 and 12 each get a new ApiRepository from provideContentUseCase.
                    // Ids 6, 8 and 14 also get a new StreamRepository from provideStreamUseCase.
                    return (T) new CatchUpViewModel(ViewModelFactory.provideContentUseCase(viewModelFactory), appComponent.contentFactory.get());
                case 4:
                    // Ids 4, 7 and 9 each build their settings repository through
                    // AppComponent.createSettingsRepository.
                    return (T) new EditProfileViewModel(AppComponent.createSettingsRepository(appComponent));
                case 5:
                    // The external player repository reads only the settings store and gets its
                    // own DispatcherHolder.
                    return (T) new ExternalPlayerViewModel(new ExternalPlayerRepository(viewModelFactory.component.settingsDbFactory.get(), new DispatcherHolder()), appComponent.contentFactory.get());
                case 6: {
                    // The stream repository is built before the content one, although
                    // ImportViewModel takes the content repository first.
                    StreamRepository streamUseCase = ViewModelFactory.provideStreamUseCase(viewModelFactory);
                    ApiRepository contentUseCase = ViewModelFactory.provideContentUseCase(viewModelFactory);
                    return (T) new ImportViewModel(contentUseCase, streamUseCase, appComponent.contentFactory.get());
                }
                case 7:
                    return (T) new LogViewModel(AppComponent.createSettingsRepository(appComponent), appComponent.contentFactory.get());
                case 8:
                    return (T) new MovieSeriesViewModel(ViewModelFactory.provideContentUseCase(viewModelFactory), ViewModelFactory.provideStreamUseCase(viewModelFactory), appComponent.contentFactory.get());
                case 9:
                    return (T) new MultiUserViewModel(AppComponent.createSettingsRepository(appComponent), appComponent.contentFactory.get());
                case 10:
                    // Id 10 builds the largest graph. It creates an AppRepository with its own
                    // PlaylistHelper, an EpgRepository built from the same kinds of arguments
                    // provideContentUseCase passes to ApiRepository, and a PlaylistDialogHelper.
                    // These objects are created anew for this view model.
                    return (T) new PlayerViewModel(new AppRepository(viewModelFactory.component.parentalCacheFactory.get(), viewModelFactory.component.seriesDbFactory.get(), viewModelFactory.component.parentalDbFactory.get(), viewModelFactory.component.playbackFactory.get(), viewModelFactory.component.cacheDbFactory.get(), viewModelFactory.providePlaybackUseCase(), new DispatcherHolder(), viewModelFactory.component.contentFactory.get()), new EpgRepository(new AppConfig(), new DispatcherHolder(), viewModelFactory.component.createRepository(), new ApiHelper(viewModelFactory.component.contentFactory.get()), new NetworkHelper(viewModelFactory.component.subtitleFactory.get())), new PlaylistDialogHelper(viewModelFactory.component.parentalCacheFactory.get(), viewModelFactory.component.contentFactory.get()), appComponent.contentFactory.get());
                case 11:
                    // This is the PlayerViewModel in com.player.ndplayer, separate from the
                    // com.player.devplayer one at id 10; the map keys keep the two apart by
                    // package.
                    return (T) new com.player.ndplayer.viewmodels.PlayerViewModel(ViewModelFactory.provideAppRepository(viewModelFactory));
                case 12:
                    return (T) new SeriesViewModel(ViewModelFactory.provideContentUseCase(viewModelFactory), appComponent.contentFactory.get());
                case 13:
                    return (T) new StreamAdapterViewModel();
                case 14:
                    // The stream category view model gets its own PlaylistDialogHelper, separate
                    // from the one built for id 10.
                    return (T) new StreamCatViewModel(ViewModelFactory.provideStreamUseCase(viewModelFactory), appComponent.contentFactory.get(), new PlaylistDialogHelper(viewModelFactory.component.parentalCacheFactory.get(), viewModelFactory.component.contentFactory.get()));
                default:
                    // Reached only by a supplier built with an id outside 0 to 14.
                    throw new AssertionError(i);
            }
        }
    }

    /**
     * Creates one supplier per view model up front; getHiltViewModelMap only hands out these same
     * objects.
     */
    public ViewModelFactory(AppComponent appComponent, AppComponentImpl appComponentImpl) {
        this.component = appComponent;
        // The ids here must match the cases in ViewModelSupplier.get and the keys in
        // getHiltViewModelMap. Changing one without the others makes a name return the wrong
        // class, and the cast fails later at the caller.
        this.appViewModel = new ViewModelSupplier(appComponent, this, 0);
        this.autoPlayViewModel = new ViewModelSupplier(appComponent, this, 1);
        this.backUpViewModel = new ViewModelSupplier(appComponent, this, 2);
        this.catchUpViewModel = new ViewModelSupplier(appComponent, this, 3);
        this.editProfileViewModel = new ViewModelSupplier(appComponent, this, 4);
        this.externalPlayerViewModel = new ViewModelSupplier(appComponent, this, 5);
        this.importViewModel = new ViewModelSupplier(appComponent, this, 6);
        this.logViewModel = new ViewModelSupplier(appComponent, this, 7);
        this.movieSeriesViewModel = new ViewModelSupplier(appComponent, this, 8);
        this.multiUserViewModel = new ViewModelSupplier(appComponent, this, 9);
        this.playerViewModel = new ViewModelSupplier(appComponent, this, 10);
        this.ndPlayerViewModel = new ViewModelSupplier(appComponent, this, 11);
        this.seriesViewModel = new ViewModelSupplier(appComponent, this, 12);
        this.streamAdapterViewModel = new ViewModelSupplier(appComponent, this, 13);
        this.streamCatViewModel = new ViewModelSupplier(appComponent, this, 14);
    }

    /**
     * Builds a new HistoryRepository on each call from the application context. It pairs a
     * LocalDataSource over the context with a ContentResolverSource over its ContentResolver.
     */
    public static final HistoryRepository provideAppRepository(ViewModelFactory factory) {
        AppComponent appComponent = factory.component;
        // context and context2 read the same field, so both sources share one context.
        Context context = appComponent.appModule.context;
        Context context2 = appComponent.appModule.context;
        ContentResolver contentResolver = context2.getContentResolver();
        // Throws before any repository is built if the resolver is null.
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        return new HistoryRepository(new LocalDataSource(context), new DispatcherHolder(), new ContentResolverSource(contentResolver));
    }

    public static final ApiRepository provideContentUseCase(ViewModelFactory factory) {
        // Each call creates a new ApiRepository with newly built AppConfig, DispatcherHolder,
        // ApiHelper and NetworkHelper. Whether the objects taken from the component's factories
        // are shared depends on those factories.
        return new ApiRepository(new AppConfig(), new DispatcherHolder(), factory.component.createRepository(), new ApiHelper(factory.component.contentFactory.get()), new NetworkHelper(factory.component.subtitleFactory.get()));
    }

    public static final StreamRepository provideStreamUseCase(ViewModelFactory factory) {
        AppComponent appComponent = factory.component;
        // Like provideContentUseCase, this returns a new StreamRepository on each call, including
        // a new PlaylistHelper from providePlaybackUseCase.
        return new StreamRepository(appComponent.parentalCacheFactory.get(), appComponent.seriesDbFactory.get(), appComponent.parentalDbFactory.get(), appComponent.cacheDbFactory.get(), factory.providePlaybackUseCase(), new DispatcherHolder(), appComponent.contentFactory.get());
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 15 matches the number of entries put below. Guava's builder throws
        // on a duplicate key at build, so two suppliers cannot share a name.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
        // Each key must equal Class.getName() of the view model, because GraphFactory looks
        // suppliers up by modelClass.getName(). A key that does not match sends the request to the
        // fallback factory without any error.
        builder.put("com.player.ndplayer.viewmodels.AppViewModel", this.appViewModel);
        builder.put("com.player.devplayer.players.viewmodels.AutoPlayViewModel", this.autoPlayViewModel);
        builder.put("com.player.devplayer.viewmodels.BackUpViewModel", this.backUpViewModel);
        builder.put("com.player.devplayer.viewmodels.CatchUpViewModel", this.catchUpViewModel);
        builder.put("com.player.devplayer.viewmodels.EditProfileViewModel", this.editProfileViewModel);
        builder.put("com.player.devplayer.players.viewmodels.ExternalPlayerViewModel", this.externalPlayerViewModel);
        builder.put("com.player.devplayer.viewmodels.ImportViewModel", this.importViewModel);
        builder.put("com.player.devplayer.viewmodels.LogViewModel", this.logViewModel);
        builder.put("com.player.devplayer.viewmodels.MovieSeriesViewModel", this.movieSeriesViewModel);
        builder.put("com.player.devplayer.viewmodels.MultiUserViewModel", this.multiUserViewModel);
        builder.put("com.player.devplayer.players.viewmodels.PlayerViewModel", this.playerViewModel);
        // The same simple name as the entry above it, kept apart only by its package.
        builder.put("com.player.ndplayer.viewmodels.PlayerViewModel", this.ndPlayerViewModel);
        builder.put("com.player.devplayer.viewmodels.SeriesViewModel", this.seriesViewModel);
        builder.put("com.player.devplayer.viewmodels.StreamAdapterViewModel", this.streamAdapterViewModel);
        builder.put("com.player.devplayer.viewmodels.StreamCatViewModel", this.streamCatViewModel);
        return builder.build();
    }

    /**
     * An instance method, unlike the static provide methods, but it likewise creates a new
     * PlaylistHelper on each call, with its own ApiHelper.
     */
    public final PlaylistHelper providePlaybackUseCase() {
        return new PlaylistHelper(this.component.cacheDbFactory.get(), new DispatcherHolder(), this.component.contentFactory.get(), new ApiHelper(this.component.contentFactory.get()));
    }

    /**
     * Implemented by the activity and fragment components: hands out the builder of the view model
     * component, whose map holds every view model above.
     */
    public interface ViewModelBuilderEntryPoint {
        ViewModelComponentBuilder getViewModelComponentBuilder();
    }

    /**
     * The default view model factory of an injected activity: view models named in the map are
     * built from the graph, any other class goes to the activity's own default factory.
     */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // EntryPoints.get casts the activity's component to ViewModelBuilderEntryPoint, so it
        // fails if the component does not implement it.
        return new GraphFactory(EntryPoints.get(activity, ViewModelBuilderEntryPoint.class), delegate);
    }

    /**
     * The default view model factory of an injected fragment; the same as its activity's.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Works like the activity form but reads the fragment's component.
        return new GraphFactory(EntryPoints.get(fragment, ViewModelBuilderEntryPoint.class), delegate);
    }

    /**
     * A plain ViewModelProvider.Factory over the graph: each create builds a view model
     * component and takes the view model from its map by the class's full name.
     */
    public static final class GraphFactory implements ViewModelProvider.Factory {
        /**
         * entryPoint supplies a new component builder on each create, and delegate handles any
         * class missing from the map.
         */
        public final ViewModelBuilderEntryPoint entryPoint;
        public final ViewModelProvider.Factory delegate;

        public GraphFactory(ViewModelBuilderEntryPoint entryPoint, ViewModelProvider.Factory delegate) {
            this.entryPoint = entryPoint;
            this.delegate = delegate;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Each create builds a whole new view model component, so nothing from an earlier
            // create is reused.
            ViewModelComponentBuilder builder = this.entryPoint.getViewModelComponentBuilder();
            // The component receives a new, empty SavedStateHandle and a new
            // RetainedLifecycleImpl, so view models built here start with no saved state in that
            // handle.
            Object component = builder.savedStateHandle(new SavedStateHandle())
                    .viewModelLifecycle(new RetainedLifecycleImpl())
                    .build();
            // The built component must extend ActivityStateBase, or this cast throws
            // ClassCastException.
            Map<String, Provider<ViewModel>> map = ((ActivityStateBase) component).getHiltViewModelMap();
            Provider<ViewModel> provider = map.get(modelClass.getName());
            // Example: asking for LogViewModel finds the supplier with id 7, while a class with no
            // key in the map is built by delegate instead.
            if (provider == null) {
                return this.delegate.create(modelClass);
            }
            // The unchecked cast relies on each key's supplier returning an instance of the class
            // that the key names.
            return (T) provider.get();
        }
    }
}
