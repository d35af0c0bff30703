/*
 * Declares an empty public class with no fields or methods.
 */
package com.melmelin;

@SuppressWarnings({"EmptyClass", "CanBeFinal"})
public class DataBindingTriggerClass {
}
