/*
 * Declares a public class that has no fields or methods.
 */
package com.quaratra.yopro.ui.adapter;

public class StringTagView {
}
