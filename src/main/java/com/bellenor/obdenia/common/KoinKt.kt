/*
 * Sets up Koin dependency injection. A single module registers the repository, API, preferences
 * and Gson as singletons, and declares each screen's view model. startDi starts Koin with the
 * application as its Android context, so it must run before anything resolves these types.
 */
@file:JvmName("KoinKt")
package com.bellenor.obdenia.common

import android.app.Application
import com.bellenor.obdenia.activity.base.BaseViewModel
import com.bellenor.obdenia.activity.comments.CommentsViewModel
import com.bellenor.obdenia.activity.order.BaggageViewModel
import com.bellenor.obdenia.activity.order.ChangeOrderViewModel
import com.bellenor.obdenia.activity.order.NewOrderViewModel
import com.bellenor.obdenia.activity.order.OnBoardViewModel
import com.bellenor.obdenia.activity.seats.SeatViewModel
import com.bellenor.obdenia.activity.seats.WagonViewModel
import com.bellenor.obdenia.repo.Api
import com.bellenor.obdenia.repo.ApiImpl
import com.bellenor.obdenia.repo.Prefs
import com.bellenor.obdenia.repo.PrefsImpl
import com.bellenor.obdenia.repo.Repo
import com.bellenor.obdenia.repo.RepoImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

val appModule = module {
    // Both get() calls are resolved by the RepoImpl constructor's parameter types, so each needs a
    // matching definition in this module.
    single<Repo> { RepoImpl(androidContext(), get(), get()) }
    single<Api> { ApiImpl(androidContext()) }
    single<Prefs> { PrefsImpl(androidContext()) }
    // Lenient parsing accepts JSON that strict mode would reject.
    single<Gson> { GsonBuilder().setLenient().create() }

    // Each view model's get() is resolved by its constructor parameter type.
    viewModel { BaseViewModel(get()) }
    viewModel { OnBoardViewModel(get()) }
    viewModel { SeatViewModel(get()) }
    viewModel { WagonViewModel(get()) }
    viewModel { NewOrderViewModel(get()) }
    viewModel { CommentsViewModel(get()) }
    viewModel { BaggageViewModel(get()) }
    viewModel { ChangeOrderViewModel(get()) }
}

fun startDi(app: Application) {
    // startKoin throws if Koin is already running, so call this only once. Level.NONE turns off
    // Koin's own logging.
    startKoin {
        androidLogger(Level.NONE)
        androidContext(app)
        modules(appModule)
    }
}
