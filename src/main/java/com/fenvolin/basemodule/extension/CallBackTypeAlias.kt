/*
 * Function types for callbacks taking one value or a result code with optional data.
 */
package com.fenvolin.basemodule.extension

typealias callBackTypeAlias<T> = (T) -> Unit

typealias resultCallBackTypeAlias<T> = (resultCode: Int, data: T?) -> Unit
