/*
 * Declares an empty public class with no fields or methods.
 */
package com.melmelin;

public class DataBindingInfo {

}
