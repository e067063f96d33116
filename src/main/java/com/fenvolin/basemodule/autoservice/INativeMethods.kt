/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.fenvolin.basemodule.autoservice

interface INativeMethods {
}
