/*
 * Hand-built dependency graph for the application, created from a ContextHolder that supplies the
 * Android context. The constructor wraps one ProviderFactory per database or helper in
 * DoubleCheck, so each dependency is built on its first get() and that instance is returned
 * afterwards. ProviderFactory.get switches on its id and reads back into the component's fields,
 * which is how StreamDatabase and RecentWatchDbHelper share one ParentalControlDatabase.
 * createSettingsRepository assembles a LogRepositoryImp from a freshly built HTTP stack plus the
 * cached databases.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.context.ContextHolder;
import app.net.RequestInterceptor;
import app.net.RetrofitFactory;
import app.parental.DownloadsDatabase;
import app.parental.EpgDatabase;
import app.parental.ExternalPlayerDatabase;
import app.parental.MultiUserDatabase;
import app.parental.ParentalControlDatabase;
import app.parental.RecentWatchDbHelper;
import app.parental.StreamDatabase;
import app.repository.LogRepositoryImp;
import app.scheduling.DispatcherHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import playlist.NetworkHelper;
import playlist.ToastHelper;

public final class AppComponent extends ActivityComponentBase {
    @Override
    public final SubComponentBuilder retainedComponentBuilder() {
        // A new builder is made on every call, holding this component.
        return new SubComponentBuilder(this.self);
    }

    /**
     * Field initializers run before the constructor body, so self is already set when the
     * constructor hands it to each ProviderFactory.
     */
    public final AppComponent self = this;

    public final ContextHolder appModule;

    /**
     * Each provider is assigned once in the constructor and wrapped by DoubleCheck, so repeated
     * get() calls return one shared instance per field.
     */
    public Provider<ExternalPlayerDatabase> settingsDbFactory;
    public Provider<ParentalControlDatabase> parentalDbFactory;
    public Provider<StreamDatabase> parentalCacheFactory;
    public Provider<RecentWatchDbHelper> seriesDbFactory;
    public Provider<EpgDatabase> cacheDbFactory;
    public Provider<ToastHelper> contentFactory;
    public Provider<MultiUserDatabase> subtitleFactory;
    public Provider<DownloadsDatabase> playbackFactory;

    @Override
    public final void load() {
    }

    public AppComponent(ContextHolder appModule) {
        this.appModule = appModule;

        this.settingsDbFactory = DoubleCheck.provider(
                new ProviderFactory<ExternalPlayerDatabase>(self, 0)
        );
        // Ids do not follow field order: id 2 builds ParentalControlDatabase and id 1 builds
        // StreamDatabase, matching the switch in ProviderFactory.get.
        this.parentalDbFactory = DoubleCheck.provider(
                new ProviderFactory<ParentalControlDatabase>(self, 2)
        );
        // StreamDatabase's factory reads parentalDbFactory only inside get(), so it relies on that
        // field being set by the time the first get() happens.
        this.parentalCacheFactory = DoubleCheck.provider(
                new ProviderFactory<StreamDatabase>(self, 1)
        );
        this.seriesDbFactory = DoubleCheck.provider(
                new ProviderFactory<RecentWatchDbHelper>(self, 3)
        );
        this.cacheDbFactory = DoubleCheck.provider(
                new ProviderFactory<EpgDatabase>(self, 4)
        );
        this.contentFactory = DoubleCheck.provider(
                new ProviderFactory<ToastHelper>(self, 5)
        );
        this.subtitleFactory = DoubleCheck.provider(
                new ProviderFactory<MultiUserDatabase>(self, 6)
        );
        this.playbackFactory = DoubleCheck.provider(
                new ProviderFactory<DownloadsDatabase>(self, 7)
        );
    }

    /**
     * Builds a new RetrofitFactory and OkHttpClient on each call; nothing here caches them, so
     * each repository from createSettingsRepository gets its own client.
     */
    public final RetrofitFactory createRepository() {
        Context context = appModule.context;
        Preconditions.checkNotNull(context);
        RequestInterceptor requestInterceptor = new RequestInterceptor(context);
        Context context2 = appModule.context;
        Preconditions.checkNotNull(context2);
        // Two separate RequestInterceptor instances are made from the same context: this one joins
        // the OkHttp chain, while the first is handed to RetrofitFactory directly.
        RequestInterceptor contentLength = new RequestInterceptor(context2);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when the installed app has
        // FLAG_DEBUGGABLE set; otherwise nothing is logged.
        loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read each get one minute; write and call timeouts keep OkHttp's defaults.
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        // Interceptors run in the order added, so the logging interceptor sees each request after
        // RequestInterceptor has handled it.
        builder.addInterceptor(contentLength);
        builder.addInterceptor(loggingInterceptor);

        OkHttpClient httpClient = builder.build();
        return new RetrofitFactory(requestInterceptor, httpClient);
    }

    /**
     * subtitleFactory.get() is called twice, but DoubleCheck returns the same MultiUserDatabase
     * both times, so LogRepositoryImp and NetworkHelper share one instance.
     */
    public static LogRepositoryImp createSettingsRepository(AppComponent component) {
        RetrofitFactory retrofitFactory = component.createRepository();
        return new LogRepositoryImp(
                retrofitFactory,
                component.subtitleFactory.get(),
                component.parentalCacheFactory.get(),
                component.seriesDbFactory.get(),
                new NetworkHelper(component.subtitleFactory.get()),
                new AppConfig(),
                new DispatcherHolder()
        );
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Builds one dependency per id; the DoubleCheck wrapper set up in the constructor keeps the
     * result, so this get() runs at most once per wrapped provider.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public ProviderFactory(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    return (T) new ExternalPlayerDatabase(ctx);
                }
                case 2: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    return (T) new ParentalControlDatabase(ctx);
                }
                // Cases 1 and 3 fetch ParentalControlDatabase through the component's cached
                // provider instead of constructing one, so both share the instance built by case
                // 2.
                case 1: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    ParentalControlDatabase db = component.parentalDbFactory.get();
                    return (T) new StreamDatabase(ctx, db);
                }
                case 3: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    ParentalControlDatabase db = component.parentalDbFactory.get();
                    return (T) new RecentWatchDbHelper(ctx, db);
                }
                case 4: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    return (T) new EpgDatabase(ctx);
                }
                case 5: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    return (T) new ToastHelper(ctx);
                }
                case 6: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    return (T) new MultiUserDatabase(ctx);
                }
                case 7: {
                    Context ctx = component.appModule.context;
                    Preconditions.checkNotNull(ctx);
                    return (T) new DownloadsDatabase(ctx);
                }
                default:
                    // An id outside 0 to 7 fails fast with an AssertionError carrying the id; for
                    // example, id 8 throws AssertionError(8).
                    throw new AssertionError(id);
            }
        }
    }
}
