package com.quaratra.yopro.base;

/**
 * The view side of a screen's contract.
 */
public interface BaseView {
}
