package com.teltator.italiandictionary.openapp

import android.app.Application

import ads.AppOpenAdManager

/**
 * The application: gives the dictionary holder its context and keeps the app-open ad manager that
 * the splash shows before MainActivity.
 */
class MyApplication : Application() {
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        g4.DictionaryHolder.context = this
        appOpenAdManager = AppOpenAdManager(this)
        com.teltator.italiandictionary.notification.MyNotificationPublisher.scheduleDaily(this)
    }
}
