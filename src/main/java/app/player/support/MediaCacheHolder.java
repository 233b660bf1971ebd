package app.player.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import app.parental.AppPreferences;

import org.chromium.net.CronetEngine;

/**
 * These are process-wide, lazily created singletons. The getters lock on the class, so concurrent
 * first calls still create only one instance.
 */
public final class MediaCacheHolder {
    public static n6.a0_2 dataSourceFactory;
    public static o6.c_2.a_2 cacheEvictor;
    public static o6.q_2 downloadCache;
    public static File cacheDirectory;
    public static m4.c_2 databaseProvider;

    public static synchronized m4.b_2 getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new m4.c_2(context);
        }
        return databaseProvider;
    }


    /**
     * Download content goes in "downloads" under the cache directory and shares the database
     * provider.
     */
    public static synchronized o6.a_2 getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(
                    getCacheDirectory(context),
                    "downloads");
            downloadCache = new o6.q_2(
                    downloadContentDirectory,
                    new o6.n_2(),
                    getDatabaseProvider(context)
            );
        }
        return downloadCache;
    }

    /**
     * This prefers app-specific external storage and falls back to internal files when
     * getExternalFilesDir returns null. Whichever is chosen first stays cached for the process.
     */
    public static synchronized File getCacheDirectory(Context context) {
        if (cacheDirectory == null) {
            cacheDirectory = context.getExternalFilesDir(null);
            if (cacheDirectory == null) {
                cacheDirectory = context.getFilesDir();
            }
        }
        return cacheDirectory;
    }


    /**
     * When a Cronet engine is available, each call builds a new factory and overwrites the stored
     * one. The HTTP path runs only while no factory has ever been stored.
     */
    public static synchronized n6.l.a_2 getDataSourceFactory(Context context) {
        CronetEngine cronetEngine = q4.d_2.a(
                context.getApplicationContext()
        );

        if (cronetEngine != null) {
            // Every Cronet factory built here gets its own new single-thread executor.
            q4.c_2.a_2 cronetFactory = new q4.c_2.a_2(
                    cronetEngine,
                    Executors.newSingleThreadExecutor()
            );
            // "X player" is used when preferences are not loaded or hold no stored user agent.
            String userAgent = "X player";
            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences != null) {
                String storedUserAgent = preferences.getString("userAgent", "X player");
                if (storedUserAgent != null) {
                    userAgent = storedUserAgent;
                }
            }
            cronetFactory.d = userAgent;
            dataSourceFactory = cronetFactory;
        }

        if (dataSourceFactory == null) {
            // No factory yet: use the HTTP data source factory with an ACCEPT_ORIGINAL_SERVER cookie policy
            CookieManager cookieManager = new CookieManager();
            // CookieHandler.setDefault is process-wide, and this policy accepts cookies only from
            // the server that set them.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            n6.u_2.a_2 httpFactory = new n6.u_2.a_2();
            SharedPreferences preferences = AppPreferences.preferences;
            // Redirection is treated as enabled when preferences are not loaded.
            httpFactory.e = preferences != null ? preferences.getBoolean("isRedirectionCastEnable", true) : true;
            String userAgent = "X player";
            SharedPreferences userAgentPreferences = AppPreferences.preferences;
            if (userAgentPreferences != null) {
                String storedUserAgent = userAgentPreferences.getString("userAgent", "X player");
                if (storedUserAgent != null) {
                    userAgent = storedUserAgent;
                }
            }
            httpFactory.b = userAgent;
            dataSourceFactory = httpFactory;
        }
        return dataSourceFactory;
    }
}
