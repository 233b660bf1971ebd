/*
 * Holds lazily built media helpers in static fields shared across the process: a database
 * provider, a cache directory, a download cache built on those two, and an HTTP data source
 * factory. Each getter is static synchronized, so they all lock on the class, and the first caller
 * builds the object that every later call returns. getDownloadCache calls getCacheDirectory and
 * getDatabaseProvider itself, so callers need no particular call order.
 */
package app.player.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import app.parental.AppPreferences;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class MediaCacheHolder {
    public static HttpDataSource.Factory dataSourceFactory;
    /** The cache-backed factory the exo player reads media through; ExoPlayerControl builds it. */
    public static CacheDataSource.Factory cacheDataSourceFactory;
    public static SimpleCache downloadCache;
    public static File cacheDirectory;
    public static StandaloneDatabaseProvider databaseProvider;

    /**
     * Later calls return the first provider even when given a different Context.
     */
    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }


    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(
                    getCacheDirectory(context),
                    "downloads");
            // NoOpCacheEvictor never evicts, so this class puts no size limit on the cache.
            downloadCache = new SimpleCache(
                    downloadContentDirectory,
                    new NoOpCacheEvictor(),
                    getDatabaseProvider(context)
            );
        }
        return downloadCache;
    }

    public static synchronized File getCacheDirectory(Context context) {
        if (cacheDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, and the
            // internal files dir is then used.
            cacheDirectory = context.getExternalFilesDir(null);
            if (cacheDirectory == null) {
                cacheDirectory = context.getFilesDir();
            }
        }
        return cacheDirectory;
    }


    /**
     * The HTTP data source factory, built once: the Cronet extension is not part of this build, so
     * the plain HTTP stack is used.
     */
    public static synchronized HttpDataSource.Factory getDataSourceFactory(Context context) {
        // Preferences are read only on this first build, so later changes to them do not reach the
        // returned factory.
        if (dataSourceFactory == null) {
            // No factory yet: use the HTTP data source factory with an ACCEPT_ORIGINAL_SERVER cookie policy
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            // Setting the default CookieHandler is process-wide and affects every java.net
            // connection, not only this factory.
            CookieHandler.setDefault(cookieManager);
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            SharedPreferences preferences = AppPreferences.preferences;
            // Cross-protocol redirects, such as http to https, follow the isRedirectionCastEnable
            // preference and are allowed when preferences are not loaded.
            httpFactory.setAllowCrossProtocolRedirects(preferences != null ? preferences.getBoolean("isRedirectionCastEnable", true) : true);
            // The user agent falls back to "X player" both when preferences are absent and when
            // the stored value is null.
            String userAgent = "X player";
            SharedPreferences userAgentPreferences = AppPreferences.preferences;
            if (userAgentPreferences != null) {
                String storedUserAgent = userAgentPreferences.getString("userAgent", "X player");
                if (storedUserAgent != null) {
                    userAgent = storedUserAgent;
                }
            }
            httpFactory.setUserAgent(userAgent);
            dataSourceFactory = httpFactory;
        }
        return dataSourceFactory;
    }
}
