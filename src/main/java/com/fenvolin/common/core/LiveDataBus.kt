/*
 * Keeps one process-wide map from string keys to live data, so separate screens can post and
 * observe through a shared key. The with methods create a MutableLiveDataX on first use, and its
 * observe hook stops a new observer from receiving the value set before it subscribed. withSticky
 * creates a plain MutableLiveData that replays the latest value. All map access is synchronized on
 * the single instance.
 */
package com.fenvolin.common.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass

class LiveDataBus private constructor() {

    /**
     * A key maps to whichever kind of live data first created it, and its type argument is not
     * recorded.
     */
    private val mLiveDataHashMap: MutableMap<String, MutableLiveData<*>> = HashMap<String, MutableLiveData<*>>()

    /**
     * The class argument only fixes T. The cast is unchecked, so two callers using one key with
     * different types share one object, and a key first created by withSticky fails the cast to
     * MutableLiveDataX.
     */
    @Synchronized
    fun <T> with(key: String, clazz: Class<T>): MutableLiveDataX<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveDataX<T>()
        }
        return (mLiveDataHashMap[key] as MutableLiveDataX<T>?)!!
    }

    @Synchronized
    fun <T : Any> with(key: String, clazz: KClass<T>): MutableLiveDataX<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveDataX<T>()
        }
        return (mLiveDataHashMap[key] as MutableLiveDataX<T>?)!!
    }

    @Synchronized
    fun <T : Any> withSticky(key: String, clazz: KClass<T>): MutableLiveData<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveData<T>()
        }
        return (mLiveDataHashMap[key] as MutableLiveData<T>?)!!
    }

    /**
     * A later with call for the same key creates a fresh object, so holders of the old one stop
     * seeing values posted through the key.
     */
    @Synchronized
    fun remove(key:String){
        if(mLiveDataHashMap.containsKey(key)){
            mLiveDataHashMap.remove(key)
        }
    }

    class MutableLiveDataX<T> : MutableLiveData<T>() {

        /**
         * Only this observe overload is hooked; observers registered any other way keep the
         * default replay of the current value.
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, observer)
            hook(observer)
        }

        /**
         * Looks up the observer's wrapper in LiveData's internal observer map, whose get returns a
         * map entry, and copies the live data's current version into the wrapper's last-seen
         * version. LiveData dispatches only when the wrapper's version is below its own, so the
         * value already held is not delivered to this observer, while later setValue or postValue
         * calls still are.
         */
        private fun hook(observer: Observer<in T>) {
            //get wrapper's version and assign it to the caller's wrapper
            try {
                val classLiveData = LiveData::class.java
                val fieldObservers = classLiveData.getDeclaredField("mObservers")
                fieldObservers.isAccessible = true
                val objectObservers = fieldObservers.get(this)
                val classObservers: Class<*> = objectObservers!!.javaClass
                val methodGet = classObservers.getDeclaredMethod("get", Any::class.java)
                methodGet.isAccessible = true
                val objectWrapperEntry = methodGet.invoke(objectObservers, observer)
                var objectWrapper: Any? = null
                if (objectWrapperEntry != null && objectWrapperEntry is Map.Entry<*, *>) {
                    objectWrapper = objectWrapperEntry.value
                }
                if (objectWrapper == null) {
                    throw NullPointerException("observerWrapper is null")
                }
                val classObserverWrapper: Class<*>? = objectWrapper.javaClass.superclass
                val fieldLastVersion: Field? = classObserverWrapper?.getDeclaredField("mLastVersion")
                fieldLastVersion?.isAccessible = true
                val fieldVersion = classLiveData.getDeclaredField("mVersion")
                fieldVersion.isAccessible = true
                val objectVersion = fieldVersion.get(this)
                fieldLastVersion?.set(objectWrapper, objectVersion)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        // Read both as instance and as getInstance(); the property's getter gets another JVM name.
        @get:JvmName("instanceValue")
        val instance = LiveDataBus()
        fun getInstance() = instance
    }

}
