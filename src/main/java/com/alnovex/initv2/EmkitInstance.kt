package com.alnovex.initv2

import android.content.Context

/** The SDK's application context, kept by EmkitMaster.getInstance(context) for the SDK's parts that get none. */
class EmkitInstance private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var appContext: Context? = null

        @Volatile
        private var instance: EmkitInstance? = null

        @JvmStatic
        fun setContext(context: Context) {
            appContext = context.applicationContext ?: context
        }

        /** The context EmkitMaster was made with; throws before EmkitMaster.getInstance(context). */
        @JvmStatic
        fun getContext(): Context =
            appContext ?: throw IllegalStateException("EmkitMaster.getInstance(context) has not been called")

        @JvmStatic
        fun getInstance(context: Context): EmkitInstance =
            instance ?: synchronized(this) {
                instance ?: EmkitInstance(context.applicationContext ?: context).also { instance = it }
            }
    }
}
