/*
 * Builds one shared registry, created on first access, that maps command names to functions
 * discovered on every INativeMethods implementation found by ServiceLoader. The constructor
 * reflects over each implementation's declared Kotlin functions, keeps only those carrying
 * ApiMethod, and stores a NativeMethodModel holding the name, the function and the owning
 * instance. Callers reach it through getInstance or instance, then read commands or ask hasMethod.
 */
package com.fenvolin.basemodule.bridge

import com.fenvolin.basemodule.annotation.ApiMethod
import com.fenvolin.basemodule.autoservice.INativeMethods
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.model.NativeMethodModel
import java.util.HashMap
import java.util.ServiceLoader
import kotlin.reflect.full.declaredFunctions

/**
 * 创建一个方法池，记录所有创建的方法，里面存放Command名字和函数
 */
class NativeMethods private constructor() {

    private val TAG = javaClass.simpleName

    companion object {
        @Volatile
        private var sInstance: NativeMethods? = null

        /**
         * Double-checked locking: the volatile field lets the unsynchronized first read see a
         * finished instance, so the scan in init runs once.
         */
        fun getInstance() = sInstance ?: synchronized(NativeMethods::class.java) {
            sInstance ?: NativeMethods().also { sInstance = it }
        }

        /**
         * The same singleton read as a property (NativeMethods.instance).
         */
        val instance: NativeMethods
            @JvmName("instanceValue") get() = getInstance()
    }

    /**
     * [mCommands]返回的是该Map集合
     */
    private val mCommands: HashMap<String, NativeMethodModel> = hashMapOf()

    /**
     * 初始化，获取所有的模块对应functions
     */
    init {
        ServiceLoader.load(INativeMethods::class.java).forEach { method ->
            method.javaClass.kotlin.declaredFunctions.forEach { function ->
                val annotationObj = function.annotations.filterIsInstance<ApiMethod>().firstOrNull()
                if (annotationObj != null) {
                    // An empty apiName falls back to the Kotlin function name; for example, a
                    // function named scan annotated with ApiMethod() registers as "scan".
                    val methodName = if (annotationObj.apiName.isEmpty()) {
                        function.name
                    } else {
                        annotationObj.apiName
                    }
                    d("初始化native方法池-------$methodName", TAG)
                    val nativeMethodModel = NativeMethodModel(methodName, function, method)
                    // The first function seen for a name is kept, and later duplicates are dropped
                    // without notice.
                    if (!mCommands.containsKey(methodName)) {
                        mCommands[methodName] = nativeMethodModel
                    }

                }
            }
        }
    }

    val commands: HashMap<String, NativeMethodModel>
        get() {
        return getInstance().mCommands
    }

    fun hasMethod(methodName: String): Boolean {
        return mCommands.containsKey(methodName)
    }
}
