/*
 * Supplies Rx transformers that run work on the IO scheduler and deliver results on the Android
 * main thread.
 */
package com.fenvolin.basemodule.network

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object NetworkScheduler {

    fun <T : Any> compose(): ObservableTransformer<T, T> =
        ObservableTransformer { observable ->
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Placed after observeOn, so ExceptionUtil runs on the main thread; doOnError
                    // only observes, and the error still reaches the subscriber.
                    ExceptionUtil.catchException(it)
                }
        }

    /**
     * Unlike compose, errors here are not passed to ExceptionUtil.
     */
    fun <T : Any> composeSingle(): SingleTransformer<T, T> =
        SingleTransformer { single ->
            single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
}
