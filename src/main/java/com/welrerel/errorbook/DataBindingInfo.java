/*
 * Declares no fields or methods, so it holds no binding data.
 */
package com.welrerel.errorbook;

public class DataBindingInfo {
}
