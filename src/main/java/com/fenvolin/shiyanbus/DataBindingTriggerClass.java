/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenvolin.shiyanbus;

public class DataBindingTriggerClass {
}
