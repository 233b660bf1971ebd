/*
 * Reads the raw terms_condition resource into a string, parses it into Terms with GsonHelper, and
 * compares two of its fields with fixed values, writing false to isActive on any mismatch.
 * Preferences hold the shared state: p5Check gates the whole check and is set after a pass that
 * throws nothing. The worker returns success whether the checks pass, fail or throw.
 */
package com.player.devplayer.utils

import android.content.Context
import android.content.res.Resources
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.epg.Terms
import app.parental.AppPreferences
import com.fenbetix.R
import app.logging.ErrorLogger
import json.GsonHelper
import java.io.InputStream
import java.io.StringWriter

/**
 * Checks the bundled terms_condition resource once, until "p5Check" is saved, and clears isActive
 * when its pack or p0 fields differ from the expected values.
 */
class P5Json(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {


    /**
     * This is set once in init from appContext, so doWork can reach the app resources.
     */
    val context: Context

    init {
        context = appContext
    }

    override fun doWork(): Result { // Do the work here

        // Logged on every run, before the p5Check gate is tested.
        ErrorLogger.log(this, "P5 testing done")

        if (AppPreferences.preferences == null || !(AppPreferences.preferences?.getBoolean("p5Check", false)?: false)) {

            try {

                var jsonString: String? = null
                val resources : Resources? = context?.resources
                val inputStream: InputStream? = resources?.openRawResource(R.raw.terms_condition)
                if (inputStream != null) {
                    val writer = StringWriter()
                    // The resource is copied in chunks of up to 8192 chars. read returns -1 at end
                    // of stream, which ends the loop, and use closes the reader even if reading
                    // fails.
                    val buffer = CharArray(8192)

                    inputStream.bufferedReader().use { reader ->
                        var n: Int
                        while (reader.read(buffer).also { n = it } >= 0) {
                            writer.write(buffer, 0, n)
                        }
                    }
                    jsonString = writer.toString()
                }
                // An empty or missing resource skips the comparisons but still reaches the p5Check
                // write below.
                if (jsonString != null && jsonString.isNotEmpty()) {
                    val terms = GsonHelper().fromJson(Terms::class.java, jsonString) as Terms?

                    if (terms != null){
                        // A null or empty pack is not a mismatch. Only a non-empty value without
                        // the expected prefix clears isActive.
                        var data = terms.pack
                        if(!data.isNullOrEmpty()){
                            if (!data.startsWith("com.fenbetix")){
                                AppPreferences.editor?.let {
                                    it.putBoolean("isActive", false)
                                    it.apply() }
                            }
                        }

                        // p0 must match exactly, case included. As with pack, a null or empty
                        // value is left alone.
                        data = terms.p0
                        if(!data.isNullOrEmpty()){
                            if (data != "X player"){
                                AppPreferences.editor?.let {
                                    it.putBoolean("isActive", false)
                                    it.apply() }
                            }
                        }

                    }

                }

                // This is only reached when nothing above threw. An exception skips this write, so
                // the check runs again next time.
                AppPreferences.editor?.let {
                    it.putBoolean("p5Check", true)
                    it.apply() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

}
